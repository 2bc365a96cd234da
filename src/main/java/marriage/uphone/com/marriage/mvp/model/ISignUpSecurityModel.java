/*
 * Declares mySecurity, which takes userId, token and an id and answers through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface ISignUpSecurityModel extends IModel{
    void mySecurity(String userId, String token,String id, IPresenter.ICallback callback);

}
