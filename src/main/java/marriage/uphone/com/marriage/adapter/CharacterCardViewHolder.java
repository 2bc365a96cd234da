/*
 * Binds one quick-match entry onto a card view and turns taps on its like and dislike buttons into
 * CardBus events on the default EventBus. The constructor looks up the child views and registers
 * the holder as click listener for both buttons. setQuickMatchDataBeanListBean then fills, clears
 * or hides each view from the entry's fields. Both methods catch every exception and only print
 * it, so a missing view or a null entry leaves the card partly filled instead of crashing. The
 * posted events carry only like or dislike, not which card or entry was tapped.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.radish.baselibrary.utils.LogUtils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.CardBus;
import marriage.uphone.com.marriage.entitiy.QuickMatch;
import marriage.uphone.com.marriage.utils.BigDecimalUtlis;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

import org.greenrobot.eventbus.EventBus;

//TASK 角色卡片viewholer
public class CharacterCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Used to load the gender drawables and the avatar, so it must be non-null before binding.
     */
    private Context context;

    private ImageView mIvHeadPhoto;
    private ImageView mIvMember;
    private TextView mTvAge;
    private TextView mTvDistance;
    private TextView mTvCredit;
    private TextView mTvHeight;
    private TextView mTvNickname;
    private TextView mTvSimilarity;
    private TextView mTvPhotoCount;

    public CharacterCardViewHolder(View itemView, Context context) {
        super(itemView);
        try {
            this.context = context;
            mIvHeadPhoto = itemView.findViewById(R.id.id_iv_head_photo);
            mIvMember = itemView.findViewById(R.id.id_iv_member);
            mTvAge = itemView.findViewById(R.id.id_tv_age);
            mTvDistance = itemView.findViewById(R.id.id_tv_distance);
            mTvCredit = itemView.findViewById(R.id.id_tv_credit);
            mTvHeight = itemView.findViewById(R.id.id_tv_height);
            mTvNickname = itemView.findViewById(R.id.id_tv_nickname);
            mTvSimilarity = itemView.findViewById(R.id.id_tv_similarity);
            mTvPhotoCount = itemView.findViewById(R.id.id_tv_photo_count);
            View id_iv_matching_dislike = itemView.findViewById(R.id.id_iv_matching_dislike);
            View id_iv_matching_like = itemView.findViewById(R.id.id_iv_matching_like);

            // One listener serves both buttons; onClick tells them apart by view id.
            id_iv_matching_dislike.setOnClickListener(this);
            id_iv_matching_like.setOnClickListener(this);

        } catch (Exception e) {
            // If a lookup fails, for example a button id is missing from the layout, the exception
            // skips the remaining steps, and later binds then fail on those null fields inside
            // their own catch.
            e.printStackTrace();
        }
    }

    /**
     * 为卡片viewholder绑定信息
     *
     * @param listBean
     */
    public void setQuickMatchDataBeanListBean(QuickMatch.DataBean.ListBean listBean) {
        try {
            // A null entry throws here, so the catch skips the whole bind and the recycled card
            // keeps the previous entry's values.
            LogUtils.i(listBean.toString());
            //昵称
            if (StringUtils.isNotEmpty(listBean.getNickname())) {
                mTvNickname.setText(listBean.getNickname());
            } else {
                mTvNickname.setText("");
            }

            //性别和年龄
            int gender = listBean.getGender();
            int age = listBean.getAge();
            // Reset to visible on every bind because an earlier entry with an unset gender may
            // have hidden this recycled view.
            mTvAge.setVisibility(View.VISIBLE);

            if (gender == 1) {//男
                mTvAge.setBackground(context.getResources().getDrawable(R.mipmap.nan));
                mTvAge.setText(String.valueOf(age));
            } else if (gender == 2) {//女
                mTvAge.setBackground(context.getResources().getDrawable(R.mipmap.nv));
                mTvAge.setText(String.valueOf(age));
            } else {//不设置
                mTvAge.setVisibility(View.GONE);
            }

            //小头像
            if (StringUtils.isNotEmpty(listBean.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(context, listBean.getHead_photo(), mIvHeadPhoto, 10);
            } else {
                // Clears the image so a recycled card does not keep the previous entry's avatar.
                mIvHeadPhoto.setImageDrawable(null);
            }

            //会员标识
            int is_vip = listBean.getIs_vip();
            // Only 0, 1 and 2 are handled; any other value changes nothing, so the badge keeps the
            // visibility the view already had.
            if (is_vip == 0) {//非会员
                mIvMember.setVisibility(View.GONE);
            } else if (is_vip == 1) {//普通会员
                mIvMember.setVisibility(View.VISIBLE);
            } else if (is_vip == 2) {//超级会员
                mIvMember.setVisibility(View.VISIBLE);
            }

            //身高
            int height = listBean.getHeight();
            // For example 170 shows "170cm"; zero or a negative height blanks the text.
            if (height > 0) {
                mTvHeight.setText(height + "cm");
            } else {
                mTvHeight.setText("");
            }

            //距离
            double distance = listBean.getDistance();
            // Anything below 0.01, including 0 and negative values, shows the floor "0.01km"; for
            // example 0.004 shows "0.01km", while larger values are cut to two decimals by
            // BigDecimalUtlis.
            if (distance < 0.01) {
                mTvDistance.setText("0.01km");
            } else {
                mTvDistance.setText(BigDecimalUtlis.numberRetainPosition(distance, 2) + "km");
            }

            //信用
            int credit = listBean.getCredit();
            // Zero clears the text; negative values are still shown.
            if (credit != 0) {
                mTvCredit.setText("信用:" + credit);
            } else {
                mTvCredit.setText("");
            }

            //相似度
            if (listBean.getSimilarity() > 0) {
                // A positive value shows as a percentage after the label, for example 85 shows
                // "夫妻相匹配:85%"; zero or less blanks it.
                mTvSimilarity.setText("夫妻相匹配:" + listBean.getSimilarity() + "%");
            } else {
                mTvSimilarity.setText("");
            }

            //照片数
            if (listBean.getPhoto_count() > 0) {
                mTvPhotoCount.setText("" + listBean.getPhoto_count());
            } else {
                // Unlike the other fields, a zero or negative count shows "0" rather than an empty
                // text.
                mTvPhotoCount.setText("0");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 喜欢和不喜欢点击事件
     */
    @Override
    public void onClick(View v) {
        // Posting happens on the default EventBus, so any registered subscriber for CardBus
        // receives it; the event holds only the kind constant.
        switch (v.getId()) {
            case R.id.id_iv_matching_dislike://不喜欢
                LogUtils.i("dislike");
                EventBus.getDefault().post(new CardBus(CardBus.dislike));

                break;
            case R.id.id_iv_matching_like://喜欢
                LogUtils.i("like");
                EventBus.getDefault().post(new CardBus(CardBus.like));
                break;
        }
    }
}
