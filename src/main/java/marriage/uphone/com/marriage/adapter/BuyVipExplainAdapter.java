/*
 * Binds each VIPExplainBean's icon, title and explain text into an item_vip_explain row, and shows
 * the explain_text view on every row but the last.
 */
package marriage.uphone.com.marriage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.VIPExplainBean;

public class BuyVipExplainAdapter extends BaseQuickAdapter<VIPExplainBean, BaseViewHolder> {
    
    public BuyVipExplainAdapter(List<VIPExplainBean> data) {
        super(R.layout.item_vip_explain, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, VIPExplainBean item) {
        // item.icon is used as a drawable resource id, so it must refer to an existing drawable.
        helper.setImageResource(R.id.item_icon, item.icon);
        helper.setText(R.id.item_title, item.title);
        helper.setText(R.id.item_explain, item.explain);
        
        // Only the last row hides explain_text; other rows show it again. With setGone, false means the view is hidden.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.explain_text, false);
        } else {
            helper.setGone(R.id.explain_text, true);
        }
    }
}
