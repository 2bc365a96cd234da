/*
 * Shows the same recharge price rows as the list adapter, but selection is a single index kept in
 * the adapter instead of flags on the items. setSelectIndex records the chosen row, and binding
 * highlights only the row whose position equals that index. getSelectData turns the index back
 * into an item for the caller. Neither setter notifies the adapter, so the caller refreshes it
 * after changing the list or the index.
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

public class RechargeVideoListAdapter extends RecyclerView.Adapter<RechargeVideoListAdapter.ViewHolder> {

    public List<RechargeListBean.Data> datas;
    public Context context;
    /**
     * -1 means nothing is chosen. Any other value is treated as a position in datas.
     */
    private int selectIndex=-1;

    public RechargeVideoListAdapter(Context context, List<RechargeListBean.Data> datas) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * selectIndex is left unchanged, so after the swap it refers to a position in the new list.
     */
    public void setDatas(List<RechargeListBean.Data> datas) {
        this.datas = datas;
    }

    public List<RechargeListBean.Data> getDatas() {
        return datas;
    }

    /**
     * Returns null for a null or empty list and when selectIndex is -1. Otherwise it returns the
     * item at selectIndex, e.g. index 2 gives the third price option. selectIndex must be below
     * datas.size() at that point.
     */
    public RechargeListBean.Data getSelectData(){

        if(datas==null||datas.size()==0){
            return null;
        }

        if(selectIndex==-1){
            return null;
        }

        return datas.get(selectIndex);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the same row layout as the list adapter, inflated with a null parent.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recharge_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        RechargeListBean.Data d = datas.get(position);

        //是否赠送，如果有赠送显示，如果没有赠送隐藏
        if (d.giftId != 0) {
            // Any nonzero giftId becomes the bonus label text. Zero hides the label in the else
            // branch.
            holder.mGiveMoney.setText(String.valueOf(d.giftId));
            holder.mGiveMoney.setVisibility(View.VISIBLE);
        } else {
            holder.mGiveMoney.setVisibility(View.GONE);
        }


        //如果当前Item是被点中的状态，显示打钩
        holder.mMoney.setText(String.valueOf(d.status));
        // Comparing against the position highlights at most one row. With selectIndex at -1, every
        // row is drawn with the normal background and no check mark.
        if (selectIndex==position) {
            holder.mSelect.setVisibility(View.VISIBLE);
            holder.mItemBg.setBackgroundResource(R.drawable.recharge_item_kinds_select);
        } else {
            holder.mSelect.setVisibility(View.GONE);
            holder.mItemBg.setBackgroundResource(R.drawable.recharge_item_kinds_normal);
        }

        // The diamond field shows rechargeMoney as a plain number.
        holder.mDiamonds.setText(String.valueOf(d.rechargeMoney));
    }

    @Override
    public int getItemCount() {

        return datas.size();
    }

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

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Only stores the index. The check mark moves after the caller notifies the adapter, either
     * for the old and new positions or for the whole data set.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
