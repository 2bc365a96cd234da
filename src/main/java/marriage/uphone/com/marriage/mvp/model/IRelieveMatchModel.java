/*
 * Declares relieveMatch, which takes userId, token and a touserId and answers through the
 * callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IRelieveMatchModel extends IModel{
    void relieveMatch(String userId,String token,String touserId,IPresenter.ICallback callback);
}
