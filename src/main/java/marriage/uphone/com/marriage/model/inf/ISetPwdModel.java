/*
 * Declares one void call, setPwd, that takes a SetPwdRequest, a request code and a presenter, with
 * no return value.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.SetPwdRequest;

/**
 * 设置二级密码
 */

public interface ISetPwdModel extends IBaseModel {
    public void setPwd(SetPwdRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);
}
