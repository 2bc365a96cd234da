/*
 * Declares four void calls. The first three take a mobile plus another string, and getTimSig takes
 * userId and token; all of them answer through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface ILogInModel extends IModel {
    void logIn(String mobile,String password,String cid,IPresenter.ICallback callback);

    void forgetPassword(String mobile, String password, IPresenter.ICallback callback);

    void codeLogin(String mobile, String code, IPresenter.ICallback callback);

    void getTimSig(String userId, String token, IPresenter.ICallback callback);
}
