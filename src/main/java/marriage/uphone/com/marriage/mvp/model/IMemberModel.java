/*
 * Declares vip and payVip, which both take userId and token plus string options and deliver their
 * results through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IMemberModel extends IModel {

    void vip(String userId, String token, String vip, IPresenter.ICallback callback);

    void payVip(String userId, String token, String Vip_id, String type, IPresenter.ICallback callback);
}
