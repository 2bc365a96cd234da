/*
 * Declares one void call, voiceBillingReq, taking a BillingHeartReq, a request code and a
 * presenter; the call itself returns no outcome.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.BillingHeartReq;

/**
 * 语音聊天计费请求接口类
 */
public interface IVoiceBillingReqModel extends IBaseModel {
    public void voiceBillingReq(BillingHeartReq request, int requestCode, IBasePresenter mIBasePresenter);
}
