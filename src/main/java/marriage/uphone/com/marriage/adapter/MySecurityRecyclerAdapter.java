/*
 * Feeds a list of security entries into a RecyclerView. onCreateViewHolder inflates one row layout
 * and wraps it in MySecutityViewHolder, onBindViewHolder hands the entry at a position to that
 * holder, and getItemCount reports the list size. The list is stored by reference, so changes made
 * to the caller's list appear once the adapter is notified.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.MySecurity;

public class MySecurityRecyclerAdapter extends BaseRecyclerViewAdapter<MySecutityViewHolder> {

    private Context context;
    private List<MySecurity.DataBean.ListBean> listBeans;

    public MySecurityRecyclerAdapter(Context context, List<MySecurity.DataBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public MySecutityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate=null;
        try {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_my_security_show, parent, false);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The context goes to the holder, which uses it to resolve background drawables.
        return new MySecutityViewHolder(inflate,context);
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw. The catch leaves size at 0, so the list shows as empty
        // instead of crashing.
        int size=0;
        try {
           size=listBeans.size();
        }catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull MySecutityViewHolder holder, int position) {
        // The base class binding runs before the row's own data is set.
        super.onBindViewHolder(holder,position);
        try {
            // A position past the end of the list is caught and printed, and the row keeps
            // whatever it showed before.
            holder.setMySecurityView(listBeans.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
