/*
 * Lists price options from PriceListBean.Data. The row whose isCheck is 0 is drawn as the current
 * price with the selected background; every other row shows a limit hint built from its grade.
 * Binding also records the checked row for getCurrentItem. A tap only forwards the position to an
 * optional listener; the adapter changes no selection itself, so the caller must update isCheck in
 * the data and notify the adapter.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.PriceListBean;

public class PriceListAdapter extends RecyclerView.Adapter<PriceListAdapter.ViewHolder> {

    private List<PriceListBean.Data> dataList;
    private Context context;
    /**
     * Set only during binding and never cleared, so it stays null until a checked row has been
     * bound, and with several rows at 0 the one bound last wins.
     */
    private PriceListBean.Data selectItem;

    public PriceListAdapter(Context context, List<PriceListBean.Data> dataList) {
        this.dataList = dataList;
        this.context = context;

    }

    @Override
    public PriceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_price_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final PriceListAdapter.ViewHolder holder, final int position) {

        PriceListBean.Data bean = dataList.get(position);


        // The price is shown with String.valueOf and no formatting; for example 30 is shown as
        // "30".
        holder.priceItemPrice.setText(String.valueOf(bean.getPrice()));

        // Only 0 counts as checked; any other isCheck value takes the unselected branch.
        if (bean.getIsCheck() == 0) {
            holder.priceItemCurrentPrice.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.price_item_bg_select);
            holder.priceItemLimit.setVisibility(View.GONE);
            selectItem = bean;
        } else {
            holder.priceItemCurrentPrice.setVisibility(View.GONE);
            holder.priceItemLimit.setVisibility(View.VISIBLE);
            // The grade fills the argument of the unit_price_setting_tips format string.
            holder.priceItemLimit.setText(context.getString(R.string.unit_price_setting_tips, bean.getGrade()));
            holder.itemView.setBackgroundResource(R.drawable.price_item_bg_unselect);
        }

        // A new listener is set on every bind and captures that bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }

            }
        });
    }

    public PriceListBean.Data getCurrentItem() {
        return selectItem;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView priceItemPrice;
        TextView priceItemLimit;
        TextView priceItemCurrentPrice;


        public ViewHolder(View itemView) {
            super(itemView);
            priceItemPrice = itemView.findViewById(R.id.price_item_price);
            priceItemCurrentPrice = itemView.findViewById(R.id.price_item_current_price);
            priceItemLimit = itemView.findViewById(R.id.price_item_limit);


        }
    }

    /**
     * Optional; set through setOnItemClickListener and read at tap time.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
