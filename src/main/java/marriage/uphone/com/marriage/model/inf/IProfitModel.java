/*
 * Declares four calls that bind or unbind an Alipay account, two of them by automatic binding and
 * by sign. Each takes its own request type, a request code and a presenter, and returns nothing.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.AlipayAutoBindRequest;
import marriage.uphone.com.marriage.request.AlipayBindSignRequest;
import marriage.uphone.com.marriage.request.ManualBindAlipayRequest;
import marriage.uphone.com.marriage.request.UnbindAlipayRequest;

public interface IProfitModel extends IBaseModel{
    void alipayAutoBind(AlipayAutoBindRequest request, int requestCode, IBasePresenter activePresenter);
    void alipayBindSign(AlipayBindSignRequest request, int requestCode, IBasePresenter activePresenter);
    void manualBindAlipay(ManualBindAlipayRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);
    /**
     * All four calls share the same code-and-presenter pair. The presenter is the only argument
     * that could carry anything back to the caller.
     */
    void unbindAlipay(UnbindAlipayRequest    mRequest, int requestCode, IBasePresenter mIBasePresenter);
}
