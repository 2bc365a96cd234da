/*
 * Holds the three text views of a capital-details row and fills them from one list entry: the
 * time, the title, and the amount prefixed by its mark and the ￥ sign.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.CapitalDetails;

public class CapitalDetailsViewHolder extends RecyclerView.ViewHolder {

    private TextView mTvMoney;
    private TextView mTvInformation;
    private TextView mTvTime;

    public CapitalDetailsViewHolder(View view) {
        super(view);
        try {
            mTvMoney = (TextView) view.findViewById(R.id.id_tv_money);
            mTvInformation = (TextView) view.findViewById(R.id.id_tv_information);
            mTvTime = (TextView) view.findViewById(R.id.id_tv_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: mark "+" and amount 50 give "+￥50". A null entry throws inside the try and is
     * caught, leaving the views with their old text.
     */
    public void  setCapitalDetailsDataBeanListBean(CapitalDetails.DataBean.ListBean capitalDetailsDataBeanListBean){
        try {
            mTvTime.setText(capitalDetailsDataBeanListBean.getCreate_time());
            mTvInformation.setText(capitalDetailsDataBeanListBean.getTitle());
            mTvMoney.setText(capitalDetailsDataBeanListBean.getMark()+ "￥" +capitalDetailsDataBeanListBean.getAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
