/*
 * Contract for logging in and for requesting SMS codes.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.LoginRequest;
import marriage.uphone.com.marriage.request.SmsRequest;

public interface ILoginModel extends IBaseModel{
    void doLogin(LoginRequest loginRequest, int requestCode, IBasePresenter iBasePresenter);
    void getSmsCode(SmsRequest smsRequest, int requestCode, IBasePresenter iBasePresenter);
    /**
     * Takes the same SmsRequest as getSmsCode, so only the method chosen separates the two SMS
     * code requests.
     */
    void getSmsCodeCfcompel(SmsRequest smsRequest, int requestCode, IBasePresenter iBasePresenter);

}
