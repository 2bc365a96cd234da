/*
 * Shows honor badges in a BaseQuickAdapter list, one item_my_badge row per badge with its image,
 * its name and, when held more than once, a count label.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.MyHonorBadgeBean;

public class HonorBadgeAdapter extends BaseQuickAdapter<MyHonorBadgeBean.HonorBadge, BaseViewHolder> {

    private Context context;

    public HonorBadgeAdapter(Context context, List<MyHonorBadgeBean.HonorBadge> data) {
        super(R.layout.item_my_badge, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHonorBadgeBean.HonorBadge item) {
        SimpleDraweeView honorBadgeImg = helper.itemView.findViewById(R.id.itemMyBadgeImg);

        honorBadgeImg.setImageURI(item.url);

        helper.setText(R.id.itemBadgeName, item.name);

        //荣誉徽章
        if (item.number > 1) {
            // For 3 copies, badge_honor_num is filled with "3"; setGone receives true when the
            // count exceeds 1 and false for 1 or less.
            helper.setText(R.id.itemBadgeNum, context.getString(R.string.badge_honor_num, "" + item.number));
            helper.setGone(R.id.itemBadgeNum, true);
        } else {
            helper.setGone(R.id.itemBadgeNum, false);
        }
    }
}
