/*
 * Renders one VIP plan row with the plan name and its price as a whole number after a yuan sign.
 * The plan's show flag picks red or gray styling for the background and both texts.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.QuickMatchVip;

public class ScreenPayViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout mRlPay;
    private TextView mTvMonth;
    private TextView mTvPrice;

    public ScreenPayViewHolder(View itemView) {
        super(itemView);
        // Views are found once per holder, so setVipListBean only changes their content and
        // colors.
        mRlPay=itemView.findViewById(R.id.id_rl_pay);
        mTvMonth=itemView.findViewById(R.id.id_tv_month);
        mTvPrice=itemView.findViewById(R.id.id_tv_price);
    }

    public void setVipListBean(QuickMatchVip.DataBean.ListBean bean){

        // When show is true, the row gets the red rounded background and red texts. Otherwise it
        // gets the gray background and gray texts. Both branches set all three views, so a
        // recycled row never keeps old styling.
        if (bean.getShow()){
            mRlPay.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.shape_red_radius_5));
            mTvMonth.setTextColor(itemView.getContext().getResources().getColor(R.color.colorRedFd));
            mTvPrice.setTextColor(itemView.getContext().getResources().getColor(R.color.colorRedFd));
        }else {
            mRlPay.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.shape_gray_radius_5));
            mTvMonth.setTextColor(itemView.getContext().getResources().getColor(R.color.grayB0));
            mTvPrice.setTextColor(itemView.getContext().getResources().getColor(R.color.grayB0));
        }

        mTvMonth.setText(bean.getName());
        // The price string is parsed as a double and cut to an int, so "30.9" shows as ¥30. A
        // non-numeric string throws NumberFormatException.
        int price = (int) Double.valueOf(bean.getPrice()).doubleValue();
        mTvPrice.setText("￥"+price);
    }
}
