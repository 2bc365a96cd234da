/*
 * Declares four void calls on a dating that answer only through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IDatingDetailsModel extends IModel {
    /**
     * Takes token before userId, unlike join and topComment, so argument order must be watched
     * when calling.
     */
    void datingInfo(  String token, String userId, String datingId,String latitude,String longitude, IPresenter.ICallback callback);

    void join(String userId, String token,String datingId,String content, IPresenter.ICallback callback);

    void commentList(String dating_id, String page, IPresenter.ICallback callback);

    void topComment(String userId, String token,String datingId,String content, IPresenter.ICallback callback);
}
