/*
 * Declares checkBurse, which takes userId and token and answers only through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface ICheckBurseModel extends IModel{
    void checkBurse(String userId,String token,IPresenter.ICallback callback);
}
