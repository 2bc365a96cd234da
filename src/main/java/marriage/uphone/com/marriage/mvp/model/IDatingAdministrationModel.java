/*
 * Declares three void calls that all take userId and token. myJoin adds a type string and
 * datingOthers a datingId, with results delivered via the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IDatingAdministrationModel extends IModel{
    void myJoin(String userId, String token,String type,IPresenter.ICallback callback);

    void datingMe(String userId, String token,IPresenter.ICallback callback);

    void datingOthers(String userId, String token,String datingId,IPresenter.ICallback callback);
}
