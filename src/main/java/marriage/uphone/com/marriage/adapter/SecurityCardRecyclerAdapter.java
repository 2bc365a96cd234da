/*
 * Shows MySecurity user security card entries in a RecyclerView through SecurityCardViewHolder, on
 * top of BaseRecyclerViewAdapter. Each override wraps its work in try/catch and prints the stack
 * trace. A null list therefore counts as zero rows, and a failed bind leaves the row as it was.
 * The nested onRecyclerViewItemClick interface lets callers implement one
 * OnItemClickListener(View, int) method, which the default onItemClick forwards to.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.MySecurity;

public class SecurityCardRecyclerAdapter extends BaseRecyclerViewAdapter<SecurityCardViewHolder> {
    private Context context;
    private List<MySecurity.DataBean.ListBean.UserSecurityListBean> securityCardList;

    public SecurityCardRecyclerAdapter(Context context , List<MySecurity.DataBean.ListBean.UserSecurityListBean> securityCardList) {
        this.context = context;
        this.securityCardList = securityCardList;
    }

    @Override
    public SecurityCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_sercurity_card, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SecurityCardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        int size = 0;
        try {
            size = securityCardList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public void onBindViewHolder(SecurityCardViewHolder holder, int position) {
        // BaseRecyclerViewAdapter's bind runs before the row is filled.
        super.onBindViewHolder(holder, position);
        try {
            holder.setSetMySecurityDataBeanListBeanUserSecurityListBeanView(securityCardList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapts the base OnItemClickListener: implementers supply OnItemClickListener(view,
     * position), and the default onItemClick calls it with the same arguments.
     */
    public interface onRecyclerViewItemClick extends OnItemClickListener {
        void OnItemClickListener(View view, int position);

        @Override
        default void onItemClick(View view, int position) {
            OnItemClickListener(view, position);
        }
    }
}
