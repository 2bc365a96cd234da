/*
 * Lists profile record entries from ProfileRecordBean.Data: a portrait with grade frame, a level
 * icon, a display name, a formatted time and a VIP marker. The name prefers a locally kept remark
 * for the other user over their nickname.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.ProfileRecordBean;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.widget.CustomStrokeRoundView;

public class ProfileRecordAdapter extends BaseQuickAdapter<ProfileRecordBean.Data, BaseViewHolder> {

    private Context context;

    public ProfileRecordAdapter(Context context, List<ProfileRecordBean.Data> data) {
        super(R.layout.item_profile_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileRecordBean.Data item) {
        CustomStrokeRoundView portrait = helper.itemView.findViewById(R.id.profile_record_portrait);
        SimpleDraweeView level = helper.itemView.findViewById(R.id.profile_record_level);

        // Users of type 1 pass "0" to setAllPic and all other types pass "1", with the same two
        // image URLs in both cases.
        if (UserDataUtils.getUserType(context) == 1) {
            portrait.setAllPic("0", item.gradeHeadUrl, item.overUserIdHeadUrl);
        } else {
            portrait.setAllPic("1", item.gradeHeadUrl, item.overUserIdHeadUrl);
        }

        level.setImageURI(item.gradeIcon);

        String nickname = item.nickName;

        // The remark is looked up by overUserId; a missing or empty remark, such as "", falls back
        // to nickName.
        String remarks = RemarksUtil.remarkMap.get(item.overUserId);
        if (remarks != null && remarks.length() > 0) {
            nickname = remarks;
        } else {
            nickname = item.nickName;
        }

        helper.setText(R.id.profile_record_nickname, nickname);
        // createTime is unboxed with longValue, so it must not be null; NimUtil.imTime turns it
        // into the shown text.
        helper.setText(R.id.profile_record_time, "" + NimUtil.imTime(item.createTime.longValue()));

        // A null isSupperVip counts as not VIP; setVisible(false) makes the marker INVISIBLE, so
        // it still keeps its space in the layout.
        if (item.isSupperVip != null && item.isSupperVip.intValue() == 1) {
            helper.setVisible(R.id.profile_record_vip, true);
        } else {
            helper.setVisible(R.id.profile_record_vip, false);
        }

    }


}
