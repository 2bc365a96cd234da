/*
 * Shows one reply entry: the replier's round avatar, nickname, time and text, plus a quoted block
 * with the dating post's image and content. Binding stores the entry in a field. Tapping the reply
 * view posts a CommentReplyBus wrapping that stored entry on the default EventBus, so subscribers
 * learn which reply was chosen. Because the field is overwritten on every bind, a recycled holder
 * always refers to the entry it currently displays.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.CommentReplyBus;
import marriage.uphone.com.marriage.entitiy.CommentReply;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

import org.greenrobot.eventbus.EventBus;

public class CommentReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private       Context                 context;
    private       ImageView               mIvHeadPortrait;
    private       TextView                mTvUserName;
    private       TextView                mTvTime;
    private       TextView                mTvContent;
    private       ImageView               mIvReplayHeadPhoto;
    private       TextView                mTvReplayContent;
    private       LinearLayout            mLlReply;
    /**
     * Written by each bind call and read by onClick; it is null until the first bind.
     */
    private       CommentReply.DataBean.ListBean commentReply;

    public CommentReplyViewHolder(View itemView, Context context) {
        super(itemView);
        try {

            this.context = context;
            mIvHeadPortrait = itemView.findViewById(R.id.id_iv_head_photo);
            mTvUserName = itemView.findViewById(R.id.id_tv_nickname);
            mTvTime = itemView.findViewById(R.id.id_tv_time);
            mTvContent = itemView.findViewById(R.id.id_tv_content);
            mIvReplayHeadPhoto = itemView.findViewById(R.id.id_iv_replay_head_photo);
            mTvReplayContent = itemView.findViewById(R.id.id_tv_replay_content);
            mLlReply = itemView.findViewById(R.id.id_ll_reply);
            View reply = itemView.findViewById(R.id.id_tv_reply);
            // Only the id_tv_reply view triggers onClick; taps elsewhere on the row are not
            // handled here.
            reply.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCommentReplyDataBeanListBean(CommentReply.DataBean.ListBean commentReply) {
        this.commentReply = commentReply;
        try {

            // The avatar and the post picture are loaded with different final arguments, 200 here
            // and 10 below, passed straight to ImageLoaderManager.loadRoundImage.
            ImageLoaderManager.loadRoundImage(context, commentReply.getUser().getHead_photo(), mIvHeadPortrait, 200);
            mTvUserName.setText(commentReply.getUser().getNickname());
            mTvTime.setText(commentReply.getCreate_time());
            mTvContent.setText(commentReply.getContent());
            ImageLoaderManager.loadRoundImage(context, commentReply.getDating().getHead_photo(), mIvReplayHeadPhoto, 10);
            mTvReplayContent.setText(commentReply.getDating().getContent());
            // Visibility is restored on every successful bind, because an earlier failed bind on
            // this recycled holder may have hidden the block.
            mLlReply.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, for example a null user or dating object, hides the quoted block.
            // Views set before the failure keep their new values; those after it keep the previous
            // entry's values.
            mLlReply.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The event carries whichever entry was last bound, so the click matches the row as
        // currently displayed.
        CommentReplyBus commentReplyBus = new CommentReplyBus(commentReply);
        EventBus.getDefault().post(commentReplyBus);
    }
}
