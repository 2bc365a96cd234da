/*
 * Binds one top-level comment row: the commenter's round avatar, nickname, a gender-styled age
 * badge, creation time and text. Below them sits a nested vertical RecyclerView of that comment's
 * replies, driven by CommentListRecyclerAdapter. Views are looked up once in the constructor and
 * reused each time RecyclerView rebinds the holder to another entry. Every bind builds a fresh
 * layout manager and nested adapter over that entry's comment_list, so the inner list matches the
 * comment shown.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.CommentList;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    private ImageView            mIvHeadPhoto;
    private TextView             mTvNickname;
    private TextView             mTvAge;
    private TextView             mTvCreateTime;
    private TextView             mTvContent;
    private RecyclerView         mRecyclerViewCommentList;
    /**
     * Kept from the constructor and used for image loading, badge drawables and building the
     * nested list.
     */
    private Context              mContext;
    public CommentViewHolder(View itemView, Context context) {
        super(itemView);
        try {
            mContext = context;

            mIvHeadPhoto = itemView.findViewById(R.id.id_iv_head_photo);
            mIvHeadPhoto = itemView.findViewById(R.id.id_iv_head_photo);
            mTvNickname = itemView.findViewById(R.id.id_tv_nickname);
            mTvAge = itemView.findViewById(R.id.id_tv_age);
            mTvCreateTime = itemView.findViewById(R.id.id_tv_create_time);
            mTvContent = itemView.findViewById(R.id.id_tv_content);
            // The inner list of replies; its layout manager and adapter are replaced on every
            // bind.
            mRecyclerViewCommentList = itemView.findViewById(R.id.id_recycler_view_comment_list);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty fields are cleared, so a recycled row does not keep the previous item's
     * avatar, nickname, time or content. A null user throws and skips everything below.
     */
    public void setCommentListDataBeanListBean(CommentList.DataBean.ListBean listBean) {
        try {
            CommentList.DataBean.ListBean.UserBean user = listBean.getUser();
            if (StringUtils.isNotEmpty(user.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(mContext,user.getHead_photo(),mIvHeadPhoto,200);
            } else {
                mIvHeadPhoto.setImageDrawable(null);
            }
            if (StringUtils.isNotEmpty(user.getNickname())) {
                mTvNickname.setText(user.getNickname());
            } else {
                mTvNickname.setText("");
            }
            int gender = user.getGender();
            int age = user.getAge();
            // Only gender 1 and 2 set the badge background and age. Any other value clears both.
            if (gender == 1) {
                // Example: gender 1 with age 28 puts the R.mipmap.nan drawable behind the text 28;
                // gender 2 uses R.mipmap.nv instead.
                mTvAge.setBackground(mContext.getResources().getDrawable(R.mipmap.nan));
                mTvAge.setText(String.valueOf(age));
            } else if (gender == 2) {
                mTvAge.setBackground(mContext.getResources().getDrawable(R.mipmap.nv));
                mTvAge.setText(String.valueOf(age));
            } else {
                mTvAge.setBackground(null);
                mTvAge.setText("");
            }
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
            // Installing a new vertical manager on each bind drops the previous one, so the nested
            // list starts from the top for the newly bound comment.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewCommentList.setLayoutManager(linearLayoutManager);
            // The nested adapter receives only this comment's own comment_list, so replies from
            // one row never appear under another after recycling.
            CommentListRecyclerAdapter commentListRecyclerAdapter = new CommentListRecyclerAdapter(mContext, listBean.getComment_list());
            mRecyclerViewCommentList.setAdapter(commentListRecyclerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
