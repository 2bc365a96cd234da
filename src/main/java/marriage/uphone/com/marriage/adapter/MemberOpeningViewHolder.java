/*
 * Shows one VIP plan row with the plan name and its price prefixed by ￥. Tapping the open button
 * posts a MemberBus carrying the bound plan to the default EventBus. The holder registers itself
 * as the click listener once, in the constructor, and setMemberOpeningView changes which plan that
 * listener reports.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.MemberBus;
import marriage.uphone.com.marriage.entitiy.Member;

import org.greenrobot.eventbus.EventBus;

public class MemberOpeningViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private TextView mTvDate;
    private TextView mTvMoney;
    private Member.DataBean.VipListBean vipListBean;

    public MemberOpeningViewHolder(View itemView) {
        super(itemView);

        try {
            mTvDate = itemView.findViewById(R.id.id_tv_date);
            mTvMoney = itemView.findViewById(R.id.id_tv_money);
            itemView.findViewById(R.id.id_tv_opening).setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public void setMemberOpeningView(Member.DataBean.VipListBean vipListBean) {

        try {
            // The plan is stored before the text is set, so a later click posts the plan most
            // recently bound to this row.
            this.vipListBean = vipListBean;
            mTvDate.setText(vipListBean.getName());
            mTvMoney.setText("￥"+vipListBean.getPrice());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // A tap before any bind posts a MemberBus built from a null plan.
        EventBus.getDefault().post(new MemberBus(vipListBean));
    }
}
