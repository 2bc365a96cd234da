/*
 * Declares one void call, getVipState, that takes a VIPStateRequest, a request code and a
 * presenter, and returns nothing.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.VIPStateRequest;

/**
 * VIP状态Model
 */

public interface IVIPStateModel extends IBaseModel {
    public void getVipState(VIPStateRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);
}
