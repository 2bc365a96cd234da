/*
 * Feeds a list of greeting entries into a RecyclerView. onCreateViewHolder inflates
 * item_layout_greeter and wraps it in a GreeterViewHolder, and onBindViewHolder gives the entry at
 * each position to that holder, which sets every field. The list is kept by reference, so the
 * caller's changes to the same list object appear after the adapter is notified and rows rebind.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.SayHelloList;

public class GreeterRecyclerAdapter extends BaseRecyclerViewAdapter<GreeterViewHolder> {
    private List<SayHelloList.DataBean.ListBean> sayHelloListListBeanList;
    private Context context;

    public GreeterRecyclerAdapter(Context context, List<SayHelloList.DataBean.ListBean> sayHelloListListBeanList) {
        this.context =context;
        this.sayHelloListListBeanList= sayHelloListListBeanList;
    }

    @Override
    public GreeterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null if inflation throws, since the exception is only printed.
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_greeter,parent,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new GreeterViewHolder(view,context);
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw, which is caught, so the count stays 0 and nothing is
        // shown.
        int count = 0;
        try {
            count = sayHelloListListBeanList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public void onBindViewHolder(GreeterViewHolder holder, int position) {
        // The base adapter's bind step runs before the entry is handed over.
        super.onBindViewHolder(holder, position);
        try {
            // An out-of-range position or a null list is caught, leaving that row unbound.
            holder.setSayHelloListDataBeanListBean(sayHelloListListBeanList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
