/*
 * Fills one row of a comment list: the author's round avatar, nickname and gender-styled age
 * badge, then the comment's creation time and text. The constructor only looks up the child views,
 * so the binder relies on all five having been found. Both methods catch every exception and only
 * print it. A comment with a null user therefore fails before any view changes, and a recycled row
 * keeps the previous comment's content.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.CommentInfo;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

//TASK 个人详情页：查看全部评论
public class CommentInfoListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Needed for the gender drawables and the avatar loader.
     */
    private Context context;

    private ImageView mIvHeadPhoto;
    private TextView mTvNickname;
    private TextView mTvAge;
    private TextView mTvCreateTime;
    private TextView mTvContent;

    public CommentInfoListViewHolder(View itemView, Context context) {
        super(itemView);
        try {
            this.context = context;
            mIvHeadPhoto = itemView.findViewById(R.id.id_iv_head_photo);
            mTvNickname = itemView.findViewById(R.id.id_tv_nickname);
            mTvAge = itemView.findViewById(R.id.id_tv_age);
            mTvCreateTime = itemView.findViewById(R.id.id_tv_create_time);
            mTvContent = itemView.findViewById(R.id.id_tv_content);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 封装信息到viewholder
     *
     * @param listBean
     */
    public void setCommentInfoDataBeanListBeanCommentListBean(CommentInfo.DataBean.InfoBean.CommentListBean listBean) {
        try {

            // A null user makes the next check throw, and the catch then skips every view update
            // for this row.
            CommentInfo.DataBean.InfoBean.CommentListBean.UserBeanX userBeanX = listBean.getUser();

            // Empty values for avatar, name, time or content clear the view's previous content.
            if (StringUtils.isNotEmpty(userBeanX.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(context, userBeanX.getHead_photo(), mIvHeadPhoto, 200);
            } else {
                mIvHeadPhoto.setImageDrawable(null);
            }

            if (StringUtils.isNotEmpty(userBeanX.getNickname())) {
                mTvNickname.setText(userBeanX.getNickname());
            } else {
                mTvNickname.setText("");
            }

            //性别和年龄
            int gender = userBeanX.getGender();
            // Age is read for every comment but shown only for gender 1 or 2.
            int age = userBeanX.getAge();

            // Only gender 1 or 2 sets the badge. Other values clear it; unlike the match
            // card, it is not hidden here.
            if (gender == 1) {//男
                mTvAge.setBackground(context.getResources().getDrawable(R.mipmap.nan));
                mTvAge.setText(String.valueOf(age));
            } else if (gender == 2) {//女
                mTvAge.setBackground(context.getResources().getDrawable(R.mipmap.nv));
                mTvAge.setText(String.valueOf(age));
            } else {
                mTvAge.setBackground(null);
                mTvAge.setText("");
            }

            // The creation time is shown exactly as received; no date formatting is done here.
            if (StringUtils.isNotEmpty(listBean.getCreate_time())) {
                mTvCreateTime.setText(listBean.getCreate_time());
            } else {
                mTvCreateTime.setText("");
            }

            if (StringUtils.isNotEmpty(listBean.getContent())) {
                mTvContent.setText(listBean.getContent());
            } else {
                mTvContent.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
