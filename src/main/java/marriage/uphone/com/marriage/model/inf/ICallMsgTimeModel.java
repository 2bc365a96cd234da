/*
 * Contract for fetching call message time from a CallTimeRequest, with the presenter argument as
 * the only way back.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.CallTimeRequest;

public interface ICallMsgTimeModel extends IBaseModel {
    void getCallMsgTime(CallTimeRequest request, int requestCode, IBasePresenter iBasePresenter);
}
