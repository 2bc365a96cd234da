/*
 * Declares four void calls, each taking a request object, a request code and a presenter. They
 * cover the recharge list, the pay type, and separate Alipay and WeChat sign requests.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.PayTypeRequest;
import marriage.uphone.com.marriage.request.RechargeListRequest;
import marriage.uphone.com.marriage.request.WeChatSignRequest;

/**
 * 充值Model
 */

public interface IRechargeModel extends IBaseModel {
    public void getRechargeList(RechargeListRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);

    /**
     * The Alipay and WeChat sign calls take distinct request types, so the parameters for each
     * payment channel stay in separate objects.
     */
    public void getAlipaySign(AlipaySignRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);

    public void getWeChatSign(WeChatSignRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);

    public void getPayType(PayTypeRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);
}
