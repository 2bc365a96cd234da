/*
 * Shows at most four quick-match VIP plans from the given list. Each row is bound through
 * ScreenPayViewHolder.setVipListBean, which sets the text and the styling. Binding first runs the
 * project base adapter's own onBindViewHolder.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.QuickMatchVip;

public class ScreenPayRecyclerAdapter extends BaseRecyclerViewAdapter<ScreenPayViewHolder> {

    Context context;
    List<QuickMatchVip.DataBean.ListBean> quickMatchVipListBeanList;

    public ScreenPayRecyclerAdapter(Context context,List<QuickMatchVip.DataBean.ListBean> quickMatchVipListBeanList) {
        this.context = context;
        this.quickMatchVipListBeanList = quickMatchVipListBeanList;
    }

    @Override
    public ScreenPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_screen_pay,parent,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The holder is built from whatever the inflation above produced.
        return new ScreenPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScreenPayViewHolder holder, int position) {
        // The base class bind runs before the plan data is applied to the row.
        super.onBindViewHolder(holder, position);
        holder.setVipListBean(quickMatchVipListBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        // The count is capped at four. A list of six plans shows only the first four, and a list
        // of two shows both.
        if (quickMatchVipListBeanList.size()>4){
            return 4;
        }else {
            return quickMatchVipListBeanList.size();
        }
    }
}
