/*
 * Declares security and paySecurity. Unlike security, paySecurity takes token before userId, and
 * both answer through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface ISecurityModel extends IModel{
    void security(String userId, String token,String number, IPresenter.ICallback callback);

    void paySecurity(String token, String userId, String billPackageId, String type, IPresenter.ICallback callback);
}
