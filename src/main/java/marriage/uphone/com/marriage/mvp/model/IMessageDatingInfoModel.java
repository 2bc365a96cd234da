/*
 * Declares seven void calls on one dating, each keyed by datingId and answering through the
 * callback. joinList is the only one that takes no token.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IMessageDatingInfoModel extends IModel{
    void datingInfo(String userId, String token,String datingId, IPresenter.ICallback callback);

    void joinList(String userId,String datingId, IPresenter.ICallback callback);

    void datingClose(String userId, String token, String datingId, IPresenter.ICallback callback);

    /**
     * The two punchClock overloads differ only by the content argument, so callers pick one by
     * argument count.
     */
    void punchClock(String userId, String token, String datingId, IPresenter.ICallback callback);

    void punchClock(String userId, String token, String datingId, String content, IPresenter.ICallback callback);

    void datingAccept(String userId, String token, String datingId, String mobile, String content, IPresenter.ICallback callback);

    void datingHer(String userId, String token, String datingId, String sex, IPresenter.ICallback callback);
}
