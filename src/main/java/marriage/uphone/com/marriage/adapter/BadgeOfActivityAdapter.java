/*
 * Shows earned badges, each cell with the badge image from finishUrl, its name, and a count label.
 * The count label's visibility is set by whether num is above 1.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.ProfileBadgeBean;

public class BadgeOfActivityAdapter extends BaseQuickAdapter<ProfileBadgeBean, BaseViewHolder> {

    private Context context;

    public BadgeOfActivityAdapter(Context context, List<ProfileBadgeBean> badges) {
        super(R.layout.layout_badge_item, badges);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileBadgeBean item) {
        SimpleDraweeView simpleDraweeView = helper.itemView.findViewById(R.id.itemBadgeImg);
        simpleDraweeView.setImageURI(item.finishUrl);
        helper.setText(R.id.itemBadgeText,item.name);
        // A badge earned once shows no count; e.g. num 3 takes the first branch and formats "3"
        // into the badge_honor_num string.
        if(item.num>1){
            helper.setGone(R.id.itemBadgeNum,true);
            // num is converted to a String first, so the resource's placeholder receives text, not
            // an int.
            helper.setText(R.id.itemBadgeNum,context.getString(R.string.badge_honor_num,item.num+""));
        }else{
            helper.setGone(R.id.itemBadgeNum,false);
        }
    }
}
