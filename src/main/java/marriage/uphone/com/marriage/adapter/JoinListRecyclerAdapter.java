/*
 * Adapts the list entries of a JoinList response to RecyclerView rows. Each row is inflated from
 * the join item layout and wrapped in a JoinListViewHolder together with the context. On each
 * bind, the entry at that position is passed to the holder's setter. Inflation, counting and
 * binding each catch and print exceptions rather than throw them.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.JoinList;

public class JoinListRecyclerAdapter extends BaseRecyclerViewAdapter<JoinListViewHolder> {

    private Context context;
    private List<JoinList.DataBean.ListBean> joinListBeanList;

    public JoinListRecyclerAdapter(Context context, List<JoinList.DataBean.ListBean> joinListBeanList) {
        this.context = context;
        this.joinListBeanList = joinListBeanList;
    }

    @Override
    public JoinListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        try {
            // On failure view stays null, and the holder is still built around it.
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_join_layout, parent, false);
        }catch (Exception e){
            e.printStackTrace();
        }

        JoinListViewHolder joinListViewHolder = new JoinListViewHolder(view, context);

        return joinListViewHolder;
    }

    @Override
    public void onBindViewHolder(JoinListViewHolder holder, int position) {
        // The base class binds first; then the entry for this position is passed on, and an
        // out-of-range index is caught.
        super.onBindViewHolder(holder, position);

        try {
            holder.setJoinListDataBeanListBean(joinListBeanList.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // A null list gives a count of 0 because the NullPointerException from size() is caught.
        int size = 0;

        try {
            size = joinListBeanList.size();
        }catch (Exception e){
            e.printStackTrace();
        }

        return size;
    }

}
