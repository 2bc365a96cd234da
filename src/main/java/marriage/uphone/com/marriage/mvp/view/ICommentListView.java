/*
 * Delivers a CommentReply when the comment list loads, otherwise an error string.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.CommentReply;

public interface ICommentListView extends IView {

    void commentListCorrect(CommentReply commentReply);

    void commentListError(String str);
}
