/*
 * Shows one treasure badge per row of item_my_badge_details, picking the finished image when
 * finishType is 1 and the unfinished image otherwise, and setting the badge name under it.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.MyTreasureBadgeBean;

public class MyBadgeDetailsAdapter extends BaseQuickAdapter<MyTreasureBadgeBean.TreasureBadge, BaseViewHolder> {
     private Context context;
    public MyBadgeDetailsAdapter(Context context, @Nullable List<MyTreasureBadgeBean.TreasureBadge> data) {
        super(R.layout.item_my_badge_details, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTreasureBadgeBean.TreasureBadge item) {
        SimpleDraweeView itemMyBadgeImg = helper.itemView.findViewById(R.id.itemMyBadgeImg);
        // Only a finishType of exactly 1 selects finishUrl. Any other value, such as 0 or 2, falls
        // through to unFinishUrl, so every bind replaces the image a recycled row held.
        if (item.finishType==1) {
            itemMyBadgeImg.setImageURI(item.finishUrl);
        } else {
            itemMyBadgeImg.setImageURI(item.unFinishUrl);
        }
        helper.setText(R.id.itemBadgeName, item.name);
    }
}
