/*
 * Shows each badge's name and one of two images, chosen by whether the badge is finished, in a
 * BaseQuickAdapter list built from item_my_badge.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.MyTreasureBadgeBean;

public class TreasureBadgeAdapter extends BaseQuickAdapter<MyTreasureBadgeBean.TreasureBadge, BaseViewHolder> {


    private Context context;

    public TreasureBadgeAdapter(Context context, List<MyTreasureBadgeBean.TreasureBadge> data) {
        super(R.layout.item_my_badge, data);
        this.context = context;


    }

    @Override
    protected void convert(BaseViewHolder helper, MyTreasureBadgeBean.TreasureBadge item) {

        SimpleDraweeView view = (SimpleDraweeView) helper.itemView.findViewById(R.id.itemMyBadgeImg);
        // Only finishType 1 counts as finished and shows finishUrl; any other value, for example 0
        // or 2, shows unFinishUrl.
        if (item.finishType == 1) {
            //完成
            view.setImageURI(item.finishUrl);
        } else {
            view.setImageURI(item.unFinishUrl);
        }
        helper.setText(R.id.itemBadgeName, item.name);


    }
}
