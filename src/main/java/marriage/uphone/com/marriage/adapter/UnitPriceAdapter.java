/*
 * Shows a fixed ten rows inflated from layout_unit_price_item; the adapter holds no data, so each
 * row shows what the layout itself defines.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;

public class UnitPriceAdapter extends RecyclerView.Adapter<UnitPriceAdapter.ViewHolder> {
    private Context mContext;

    public UnitPriceAdapter(Context pContext) {
        mContext = pContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root gets no layout params from the RecyclerView
        // at inflation time.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_unit_price_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A constant count, unrelated to any data, so exactly ten rows are created and bound.
        return 10;
    }

    /**
     * Looks up the row's count, indicator, lock and container views from the item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView unit_price_count = itemView.findViewById(R.id.unit_price_count);
            TextView unit_price_select_indicator = itemView.findViewById(R.id.unit_price_select_indicator);
            TextView unit_price_locking = itemView.findViewById(R.id.unit_price_locking);
            RelativeLayout unit_price_item = itemView.findViewById(R.id.unit_price_item);
        }
    }
}
