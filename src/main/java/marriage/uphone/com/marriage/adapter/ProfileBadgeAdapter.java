/*
 * Shows each ProfileBadgeBean as a badge image, loading its icon URL into the Fresco
 * SimpleDraweeView of item_profile_badge.
 */
package marriage.uphone.com.marriage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.ProfileBadgeBean;

public class ProfileBadgeAdapter  extends BaseQuickAdapter<ProfileBadgeBean, BaseViewHolder> {

    public ProfileBadgeAdapter(List<ProfileBadgeBean> data) {
        super(R.layout.item_profile_badge,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileBadgeBean item) {
        SimpleDraweeView sdv = helper.itemView.findViewById(R.id.itemProfileBadgeImg);

        // Fresco loads the URL itself, so binding only hands the URI over.
        sdv.setImageURI(item.icon);
    }
}
