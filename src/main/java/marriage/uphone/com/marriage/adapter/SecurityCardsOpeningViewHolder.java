/*
 * Shows one security card offer (its name, its price after ￥ and a bonus membership line). Tapping
 * the open button posts a SecurityBus carrying the bound bean on the default EventBus.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.SecurityBus;
import marriage.uphone.com.marriage.entitiy.Security;

import org.greenrobot.eventbus.EventBus;

public class SecurityCardsOpeningViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView mTvCard, mTvPrice, mTvDiscount, mTvOpening;
    /**
     * Set in setSecurityView and read by onClick; null until the first bind.
     */
    private Security.DataBean.ListBean listBean;

    public SecurityCardsOpeningViewHolder(View itemView) {
        super(itemView);
        try {
            mTvCard = (TextView) itemView.findViewById(R.id.id_tv_card);
            mTvPrice = (TextView) itemView.findViewById(R.id.id_tv_price);
            mTvDiscount = (TextView) itemView.findViewById(R.id.id_tv_discount);

            mTvOpening = (TextView) itemView.findViewById(R.id.id_tv_opening);
            mTvOpening.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSecurityView(Security.DataBean.ListBean listBean) {
        try {
            this.listBean = listBean;

            mTvCard.setText(listBean.getName());
            mTvPrice.setText( "￥" + listBean.getPrice());

            // A give_vip_months of 10000 shows permanent membership; any other value shows that
            // many months, so 6 gives 赠送6个月会员.
            if (listBean.getGive_vip_months() == 10000){
                mTvDiscount.setText("赠送永久会员");
            } else {
                mTvDiscount.setText("赠送"+ listBean.getGive_vip_months()+"个月会员");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Posts whichever bean was bound last, for subscribers on the default EventBus.
        EventBus.getDefault().post(new SecurityBus(listBean));
    }
}
