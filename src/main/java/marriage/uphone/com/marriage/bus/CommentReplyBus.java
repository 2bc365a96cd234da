/*
 * Wraps one comment reply item so it can be passed around as a single object.
 */
package marriage.uphone.com.marriage.bus;

import marriage.uphone.com.marriage.entitiy.CommentReply;

public class CommentReplyBus {
    /**
     * May be null if the constructor received null, and a setter can replace it later.
     */
    private CommentReply.DataBean.ListBean commentReply;

    public CommentReplyBus(CommentReply.DataBean.ListBean commentReply) {
        this.commentReply = commentReply;
    }

    public CommentReply.DataBean.ListBean getCommentReply() {
        return commentReply;
    }

    public void setCommentReply(CommentReply.DataBean.ListBean commentReply) {
        this.commentReply = commentReply;
    }
}
