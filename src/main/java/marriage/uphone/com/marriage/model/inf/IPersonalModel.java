/*
 * Contract for a user's info, balance and phone binding, each call taking its own request plus a
 * code and presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.BalanceRequest;
import marriage.uphone.com.marriage.request.BindPhoneRequest;
import marriage.uphone.com.marriage.request.UserInfoRequest;

public interface IPersonalModel extends IBaseModel {
    void personalUserInfo(UserInfoRequest request, int requestCode, IBasePresenter iBasePresenter);
    void getBalance(BalanceRequest request, int requestCode, IBasePresenter iBasePresenter);
    void bindPhone(BindPhoneRequest request, int requestCode, IBasePresenter iBasePresenter);
    /**
     * Shares BindPhoneRequest with bindPhone, so the method chosen, not the request, marks the
     * compel variant.
     */
    void bindPhoneOfCompel(BindPhoneRequest request, int requestCode, IBasePresenter iBasePresenter);
}
