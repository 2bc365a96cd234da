/*
 * Fills one row with a person's nickname, age badge, head photo, member icon, height, distance,
 * credit and photo count from a QuickMatchLikeMe.DataBean.ListBean. The constructor looks up the
 * views once, and setQuickMatchDataBeanListBean writes each field on every bind. It clears or
 * hides views when a value is empty, zero or unknown, so recycled rows don't keep old data. Both
 * are wrapped in try/catch, so any failure is printed and not rethrown.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.QuickMatchLikeMe;
import marriage.uphone.com.marriage.utils.BigDecimalUtlis;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

/**
 *  谁喜欢我的 ViewHolder
 */
public class WhoLikesMeViewHolder extends RecyclerView.ViewHolder {
    private ImageView mIvHeadPhoto;
    private ImageView mIvMember;//是否是会员
    private TextView mTvAge;//年龄
    private TextView mTvDistance;//距离
    private TextView mTvCredit;//信用
    private TextView mTvHeight;//身高
    private TextView mTvNickname;//名字
    private TextView mTvPhotoCount;//更多照片记录
    private Context context;


    public WhoLikesMeViewHolder(View itemView, Context context) {
        super(itemView);
        try {
            // The context is kept for loading drawables and head photos in
            // setQuickMatchDataBeanListBean.
            this.context = context;

            mIvHeadPhoto = itemView.findViewById(R.id.id_iv_head_photo);
            mIvMember = itemView.findViewById(R.id.id_iv_member);
            mTvAge = itemView.findViewById(R.id.id_tv_age);
            mTvDistance = itemView.findViewById(R.id.id_tv_distance);
            mTvCredit = itemView.findViewById(R.id.id_tv_credit);
            mTvHeight = itemView.findViewById(R.id.id_tv_height);
            mTvNickname = itemView.findViewById(R.id.id_tv_nickname);
            mTvPhotoCount = itemView.findViewById(R.id.id_tv_photo_count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setQuickMatchDataBeanListBean(QuickMatchLikeMe.DataBean.ListBean quickMatchDataBeanListBean) {
        try {
            // An empty or missing nickname writes an empty string so the recycled row's earlier
            // name is cleared.
            if (StringUtils.isNotEmpty(quickMatchDataBeanListBean.getNickname()))
                mTvNickname.setText(quickMatchDataBeanListBean.getNickname());
            else
                mTvNickname.setText("");
            //性别
            int gender = quickMatchDataBeanListBean.getGender();
            //年龄
            int age = quickMatchDataBeanListBean.getAge();
            // Made visible first because the unknown-gender branch hides it, and a recycled row
            // may still be hidden.
            mTvAge.setVisibility(View.VISIBLE);
            // Gender 1 and 2 differ only in background drawable; both show the age as plain
            // digits, e.g. 25 becomes "25".
            if (gender == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.nan);
                mTvAge.setBackground(drawable);
                mTvAge.setText(String.valueOf(age));
            } else if (gender == 2) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.nv);
                mTvAge.setBackground(drawable);
                mTvAge.setText(String.valueOf(age));
            } else {
                //性别未知
                mTvAge.setVisibility(View.GONE);
            }
            // A non-empty head photo is loaded rounded with a value of 10; otherwise the drawable
            // is cleared.
            if (StringUtils.isNotEmpty(quickMatchDataBeanListBean.getHead_photo()))
                ImageLoaderManager.loadRoundImage(context, quickMatchDataBeanListBean.getHead_photo(), mIvHeadPhoto, 10);
            else
                mIvHeadPhoto.setImageDrawable(null);
            int is_vip = quickMatchDataBeanListBean.getIs_vip();
            // is_vip 1 and 2 both show the member icon and 0 hides it. Other values also hide
            // it.
            if (is_vip == 0) {
                mIvMember.setVisibility(View.GONE);
            } else if (is_vip == 1) {
                mIvMember.setVisibility(View.VISIBLE);
            } else if (is_vip == 2) {
                mIvMember.setVisibility(View.VISIBLE);
            } else {
                mIvMember.setVisibility(View.GONE);
            }
            //身高
            int height = quickMatchDataBeanListBean.getHeight();
            // Height is written only when positive. A value of 0 or less clears the text.
            if (height > 0) {
                mTvHeight.setText(height + "cm");
            } else {
                mTvHeight.setText("");
            }
            double distance = quickMatchDataBeanListBean.getDistance();
            // Anything below 0.01, including 0 and negatives, shows as "0.01km"; e.g. 0.004 shows
            // "0.01km" while 3.456 goes through numberRetainPosition with 2.
            if (distance < 0.01) {
                mTvDistance.setText("0.01km");
            } else {
                //距离
                mTvDistance.setText(BigDecimalUtlis.numberRetainPosition(distance, 2) + "km");
            }
            //信用
            int credit = quickMatchDataBeanListBean.getCredit();
            // A credit of 0 clears the text. Any other value shows as "信用" followed by
            // the number, e.g. "信用85".
            if (credit != 0) {
                mTvCredit.setText("信用" + credit);
            } else {
                mTvCredit.setText("");
            }
            //更多照片
            if (quickMatchDataBeanListBean.getPhoto_count() > 0) {
                // Counts above zero show as bare digits, e.g. 6 becomes "6"; zero or negative
                // clears the text.
                mTvPhotoCount.setText("" + quickMatchDataBeanListBean.getPhoto_count());
            } else {
                mTvPhotoCount.setText("");
            }
        } catch (Exception e) {
            // A failure midway, such as a null bean, leaves the fields not yet reached showing
            // their previous values.
            e.printStackTrace();
        }
    }
}
