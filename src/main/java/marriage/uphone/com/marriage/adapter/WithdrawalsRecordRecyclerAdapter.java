/*
 * Binds a list of withdrawal records to RecyclerView rows. Each row inflates
 * item_layout_withdrawals_record into a WithdrawalsRecordViewHolder, and binding hands the record
 * at that position to the holder, which fills its text views.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.WithdrawalsRecord;

public class WithdrawalsRecordRecyclerAdapter extends BaseRecyclerViewAdapter<WithdrawalsRecordViewHolder> {

    private Context context;
    /**
     * Held by reference as passed to the constructor; a null list shows as zero rows.
     */
    private List<WithdrawalsRecord.DataBean.ListBean> withdrawalsRecordListBeanList;

    public WithdrawalsRecordRecyclerAdapter(Context context,List<WithdrawalsRecord.DataBean.ListBean> listBeanList) {
        this.context=context;
        withdrawalsRecordListBeanList=listBeanList;
    }

    @Override
    public WithdrawalsRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=LayoutInflater.from(context).inflate(R.layout.item_layout_withdrawals_record,parent,false);
        return new WithdrawalsRecordViewHolder(itemView);
    }

    @Override
    public int getItemCount() {

        if (withdrawalsRecordListBeanList==null){
            return 0;
        }
        return withdrawalsRecordListBeanList.size();
    }

    @Override
    public void onBindViewHolder(WithdrawalsRecordViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // An out-of-range position or a failing holder call is printed and skipped, and the row
        // keeps whatever it showed before.
        try {
            holder.setWithdrawalsRecordDataBeanListBean(withdrawalsRecordListBeanList.get(position));
        }catch (Exception e){e.printStackTrace();}
    }

}
