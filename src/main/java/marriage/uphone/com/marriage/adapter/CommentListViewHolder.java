/*
 * Binds one nested reply entry into a single TextView as HTML. The author's nickname and the
 * target user's nickname are each wrapped in a font tag with a fixed color, joined by the literal
 * 回复, and followed by the reply text.
 */
package marriage.uphone.com.marriage.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.CommentList;

public class CommentListViewHolder extends RecyclerView.ViewHolder {

    private TextView  tv;

    public CommentListViewHolder(View itemView) {
        super(itemView);

        tv = itemView.findViewById(R.id.id_tv_content);

    }

    /**
     * Content is appended after the closing font tag without escaping, so any HTML markup in it is
     * interpreted by Html.fromHtml rather than shown as text. If the user or to_user is null, the
     * code throws before setText, prints the error, and the TextView keeps whatever text it showed
     * before.
     */
    public void setCommentListDataBeanListBeanCommentListBean(CommentList.DataBean.ListBean.CommentListBean commentList) {
        try {

            String content = commentList.getContent();
            String nickname = commentList.getTo_user().getNickname();
            StringBuffer sb = new StringBuffer();
            sb.append("<font color='#63CCFD'>");
            sb.append(commentList.getUser().getNickname());
            sb.append("</font>");
            sb.append("回复");
            sb.append("<font color='#63CCFD'>");
            sb.append(nickname);
            sb.append("</font>");
            sb.append(content);
            String s=sb.toString();
            tv.setText(Html.fromHtml(s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
