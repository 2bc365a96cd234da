/*
 * Shows recharge price options as rows. Each row has a yuan-prefixed price taken from status, a
 * diamond count from rechargeMoney and an optional bonus label from giftId. Selection lives in
 * each item's isSelect flag, so the caller changes those flags on the shared list and notifies the
 * adapter. Binding only reflects the flags as a check mark and a selected or normal background.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.RechargeListBean;

/**
 * 充值价格列表adapter
 */

public class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.ViewHolder> {

    /**
     * Public and shared with the caller, which changes isSelect on these entries to move the
     * highlight.
     */
    public List<RechargeListBean.Data> datas;
    public Context context;

    public RechargeListAdapter(Context context, List<RechargeListBean.Data> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recharge_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        RechargeListBean.Data d = datas.get(position);

        //是否赠送，如果有赠送显示，如果没有赠送隐藏
        if (d.giftId != 0) {
            // A giftId of zero hides the bonus label. Any other value, e.g. 50, is shown as the
            // text "50".
            holder.mGiveMoney.setText(String.valueOf(d.giftId));
            holder.mGiveMoney.setVisibility(View.VISIBLE);
        } else {
            // GONE collapses the label's space. Setting visibility on every bind matters because a
            // recycled holder keeps the visibility from its previous row.
            holder.mGiveMoney.setVisibility(View.GONE);
        }


        //如果当前Item是被点中的状态，显示打钩
        holder.mMoney.setText("¥" + String.valueOf(d.status));
        // Both branches set the check mark and the background, so a recycled holder never carries
        // another row's highlight.
        if (d.isSelect) {
            holder.mSelect.setVisibility(View.VISIBLE);
            holder.mItemBg.setBackgroundResource(R.drawable.recharge_item_kinds_select);
        } else {
            holder.mSelect.setVisibility(View.GONE);
            holder.mItemBg.setBackgroundResource(R.drawable.recharge_item_kinds_normal);
        }

        // The diamond field shows rechargeMoney as a plain number with no prefix.
        holder.mDiamonds.setText(String.valueOf(d.rechargeMoney));
    }

    @Override
    public int getItemCount() {

        return datas.size();
    }


    /**
     * Caches the five row views by id once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mMoney;//money
        private TextView mGiveMoney;//赠送money
        private TextView mDiamonds;//钻石数

        private ImageView mSelect;//打钩

        private FrameLayout mItemBg;

        public ViewHolder(View view) {
            super(view);
            mMoney = (TextView) view.findViewById(R.id.recharge_item_money);
            mSelect = (ImageView) view.findViewById(R.id.recharge_item_select);
            mGiveMoney = (TextView) view.findViewById(R.id.recharge_item_give_money);
            mDiamonds = (TextView) view.findViewById(R.id.recharge_item_diamonds);
            mItemBg = (FrameLayout) view.findViewById(R.id.recharge_item_bg);
        }
    }
}
