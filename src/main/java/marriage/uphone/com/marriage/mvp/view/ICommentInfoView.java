/*
 * Two outcome pairs: loading a CommentInfo, and submitting a sub-comment whose success result is
 * untyped.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.CommentInfo;

public interface ICommentInfoView extends IView {

    void commentInfoCorrect(CommentInfo commentInfo);
    void commentInfoError(String str);

    void subCommentCorrect(Object object);
    void subCommentError(String str);

}
