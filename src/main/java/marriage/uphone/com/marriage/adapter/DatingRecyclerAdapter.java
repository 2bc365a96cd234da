/*
 * Feeds a list of dating entries into a RecyclerView. onCreateViewHolder inflates
 * item_layout_dating and wraps it in a DatingViewHolder, and onBindViewHolder hands the entry at
 * each position to that holder, which does all of the field binding. The list is kept by
 * reference, so changes the caller makes to the same list object appear once the adapter is
 * notified and rows rebind.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.DatingOthers;

public class DatingRecyclerAdapter extends BaseRecyclerViewAdapter<DatingViewHolder> {
    private List<DatingOthers.DataBean.ListBean> datingOthersListBeanList;
    private Context context;
    public DatingRecyclerAdapter(Context context, List<DatingOthers.DataBean.ListBean> datingOthersListBeanList) {
        this.context =context;
        this.datingOthersListBeanList= datingOthersListBeanList;
    }

    @Override
    public DatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null if inflation throws, because the exception is only printed.
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_dating,parent,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DatingViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(DatingViewHolder holder, int position) {
        // The base adapter's bind step runs before the entry is handed to the holder.
        super.onBindViewHolder(holder, position);
        try {
            // An out-of-range position or a null list is caught here, so that row is left unbound.
            holder.setDatingOthersDataBeanListBean(datingOthersListBeanList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Starts at 0 so that a null list gives NullPointerException on size(), which is caught,
        // and the list shows as empty.
        int count = 0;
        try {
            count = datingOthersListBeanList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
}
