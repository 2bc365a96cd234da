/*
 * Feeds CapitalDetails list entries into CapitalDetailsViewHolder rows, one row per entry.
 * Inflation, counting and binding each catch and print their exceptions instead of letting them
 * reach the RecyclerView.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.CapitalDetails;

public class CapitalDetailsRecyclerAdapter extends BaseRecyclerViewAdapter<CapitalDetailsViewHolder> {

    private Context context;
    /**
     * Held by reference, so changes the caller makes show up on the next count or bind.
     */
    private List<CapitalDetails.DataBean.ListBean>capitalDetailsListBeanList;

    public CapitalDetailsRecyclerAdapter(Context context,List<CapitalDetails.DataBean.ListBean>capitalDetailsListBeanList) {
        this.context = context;
        this.capitalDetailsListBeanList = capitalDetailsListBeanList;
    }

    @Override
    public CapitalDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = null;
        try {
            // Inflated against the parent without attaching, so the layout's size params apply; an
            // inflation error is printed and root stays null.
            root = LayoutInflater.from(context).inflate(R.layout.item_layout_capital_datails,parent,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new CapitalDetailsViewHolder(root);
    }

    @Override
    public int getItemCount() {
        // With a null list, size() throws and the exception is caught, so the count stays 0 and no
        // rows show.
        int count = 0;
        try {
            count = capitalDetailsListBeanList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public void onBindViewHolder(CapitalDetailsViewHolder holder, int position) {
        // The base class binding runs first, then the entry at this position goes to the holder;
        // an out-of-range position is caught, and the row keeps its previous content.
        super.onBindViewHolder(holder, position);
        try {
            holder.setCapitalDetailsDataBeanListBean(capitalDetailsListBeanList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
