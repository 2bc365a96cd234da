/*
 * Lists diamond bill records, one row per BillListBean.Data. Each row shows the amount string, the
 * transaction type string and the creation time formatted as "yyyy.MM.dd HH:mm:ss" through
 * DateUtil. A tap on a row reports its position to the optional OnItemClickListener. That listener
 * is read at click time, so it can be set before or after the rows are bound.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.BillListBean;
import marriage.uphone.com.marriage.utils.DateUtil;

public class DiamondRecordAdapter extends RecyclerView.Adapter <DiamondRecordAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference; the item count comes straight from this list.
     */
    private List<BillListBean.Data> datas;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DiamondRecordAdapter(Context context, List<BillListBean.Data> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout's root layout_* attributes are not resolved
        // against the RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_diamonds_recorder, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BillListBean.Data data = datas.get(position);
        holder.mNumber.setText(data.moneyString);
        holder.mDesc.setText(data.transactionTypeString);
        holder.mDate.setText(DateUtil.formatDate(data.createTime,"yyyy.MM.dd HH:mm:ss"));
        // A fresh click listener is attached on every bind and captures the position at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Caches the time, description and amount views so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mDate;
        private TextView mDesc;
        private TextView mNumber;
        public ViewHolder(View view) {
            super(view);
            mDate = view.findViewById(R.id.diamonds_record_time);
            mDesc = view.findViewById(R.id.diamonds_record_desc);
            mNumber = view.findViewById(R.id.diamonds_record_num);
        }
    }
}
