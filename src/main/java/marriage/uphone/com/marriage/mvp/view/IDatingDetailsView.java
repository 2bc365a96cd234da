/*
 * Four separate request outcomes: DatingInfo and CommentList loads, plus join and topComment
 * actions whose success values are untyped Object. Each pair ends in either success or an error
 * string.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.CommentList;
import marriage.uphone.com.marriage.entitiy.DatingInfo;

public interface IDatingDetailsView extends IView {

    void datingInfoCorrect(DatingInfo datingInfo);
    void datingInfoError(String str);

    void commentListCorrect(CommentList commentList);
    void commentListError(String str);

    void joinCorrect(Object object);
    void joinError(String str);

    void topCommentCorrect(Object object);
    void topCommentError(String str);

}
