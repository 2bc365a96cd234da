/*
 * Lists report reasons as radio buttons, each checked according to its item's isChecked flag. The
 * adapter only remembers the last clicked position and reports each click to a listener as a pair
 * of previous and current positions. The adapter never changes isChecked, so updating the flags
 * and refreshing the rows is left to the listener.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.ReportReasonBean;

/**
 * 举报理由adapter
 */

public class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ViewHolder> {

    private Context mContext;
    private List<ReportReasonBean.Data> datas;
    private OnClickListener onClickListener;

    /**
     * Position of the previous reported click. It stays -1 until the first one, so the first click
     * reports -1 as lastPosition.
     */
    private int last = -1;

    public ReportReasonAdapter(Context context, List<ReportReasonBean.Data> datas) {
        mContext = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_reprot_reason, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ReportReasonBean.Data data = datas.get(position);

        holder.mReason.setText(data.reason);
        // Checked state is reapplied from the data on every bind, so a recycled button takes the
        // state of its new row.
        holder.mReason.setChecked(data.isChecked);

        holder.mReason.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The listener runs before last is updated, so it receives the old and new
                    // positions. For example, clicking row 3 after row 1 reports (1, 3). Without a
                    // listener, last does not change.
                    onClickListener.onItemClick(last, position);
                    last = position;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    /**
     * Receives the previously clicked position, or -1, and the one just clicked.
     */
    public interface OnClickListener {
        void onItemClick(int lastPosition, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RadioButton mReason;

        public ViewHolder(View view) {
            super(view);
            mReason = (RadioButton) view.findViewById(R.id.report_profile_reason);
        }
    }


}
