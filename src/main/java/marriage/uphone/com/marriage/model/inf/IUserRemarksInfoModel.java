/*
 * Declares one void call, getUserRemarksInfo, taking a UserRemarksInfoRequest, a request code and
 * the active presenter as its arguments.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.UserRemarksInfoRequest;

/**
 * 获取备注信息Model
 */

public interface IUserRemarksInfoModel extends IBaseModel{
    public void getUserRemarksInfo(UserRemarksInfoRequest mUserRemarksInfoRequest, int requestCode, IBasePresenter activePresenter);
}
