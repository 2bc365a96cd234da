/*
 * Contract for resetting a forgotten password from a ForgetPasswordRequest, answering only through
 * the given presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.ForgetPasswordRequest;

public interface IForgetPasswordModel extends IBaseModel{
    void forgetPassword(ForgetPasswordRequest request, int requestCode, IBasePresenter iBasePresenter);
}
