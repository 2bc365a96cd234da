/*
 * Row holder for withdrawal records: it looks up two text views once when it is built, and each
 * bind writes the record's title and status into them.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.WithdrawalsRecord;

public class WithdrawalsRecordViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvInformation;

    private TextView mTvState;


    public WithdrawalsRecordViewHolder(View itemView) {

        super(itemView);
        try {
            mTvInformation = itemView.findViewById(R.id.id_tv_information);
            mTvState = itemView.findViewById(R.id.id_tv_state);
        }catch (Exception e){e.printStackTrace();}
    }

    public void setWithdrawalsRecordDataBeanListBean(WithdrawalsRecord.DataBean.ListBean listBean) {

        // Any failure, such as a null record, is printed, and the row keeps its earlier text.
        try {
                mTvInformation.setText(listBean.getTitle());
                mTvState.setText(listBean.getStatus());
        }catch (Exception e){e.printStackTrace();}
    }
}
