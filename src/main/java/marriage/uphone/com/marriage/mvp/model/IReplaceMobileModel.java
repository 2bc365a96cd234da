/*
 * Declares three void calls that each take token before userId. editMobile adds mobileCode and
 * checkNewMobile adds a mobile, and all of them answer through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IReplaceMobileModel extends IModel {
    void getMobile(String token, String userId, IPresenter.ICallback callback);

    void editMobile(String token, String userId, String mobileCode, IPresenter.ICallback callback);

    void checkNewMobile(String token, String userId,String mobile, IPresenter.ICallback callback);
}
