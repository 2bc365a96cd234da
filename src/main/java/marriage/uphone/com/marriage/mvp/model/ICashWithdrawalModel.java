/*
 * Declares six void calls around withdrawal. All of them except withdrawInfo take userId and
 * token, and each result returns through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface ICashWithdrawalModel extends IModel{
    /**
     * page is passed as a string, so the caller formats the page number before calling.
     */
    void myWithdraw(String userId,String token,String page,IPresenter.ICallback callback);

    void withdrawInfo(String userId,IPresenter.ICallback callback);

    void getMobile(String userId,String token,IPresenter.ICallback callback);

    void withdraw(String userId,String token,String mobileCode,IPresenter.ICallback callback);

    void bindAlipay(String userId,String token,String type,String card,IPresenter.ICallback callback);

    void withdrawView(String userId,String token,IPresenter.ICallback callback);
}
