/*
 * Presenter for a payment dialog (IPayDialogView) that forwards payment requests to a
 * RechargeModel: WeChat and Alipay signing, and the list of pay types. Each method passes its
 * request, the caller's where code and this presenter to the model. Both model fields are public,
 * so code outside the presenter can reach the models directly.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.BuyVIPModel;
import marriage.uphone.com.marriage.model.RechargeModel;
import marriage.uphone.com.marriage.model.inf.IBuyVIPModel;
import marriage.uphone.com.marriage.model.inf.IRechargeModel;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.PayTypeRequest;
import marriage.uphone.com.marriage.request.WeChatSignRequest;
import marriage.uphone.com.marriage.view.inf.IPayDialogView;

public class PayDialogPresenter extends BasePresenterImpl<IPayDialogView, BaseBean> {
    public IRechargeModel rechargeModel = new RechargeModel();
    public IBuyVIPModel buyVIPModel =  new BuyVIPModel();
    public PayDialogPresenter(IPayDialogView iView) {
        super(iView);
    }

    @Override
    public void unSubscribe() {
        rechargeModel.unSubscribe();
    }

    public void getWeChatSign(WeChatSignRequest request, int where) {
        rechargeModel.getWeChatSign(request, where, this);
    }

    public void getAlipaySign(AlipaySignRequest request, int where) {
        rechargeModel.getAlipaySign(request, where, this);
    }

    public void getPayType(PayTypeRequest request, int where) {
        rechargeModel.getPayType(request, where, this);
    }
    /**
     * Makes the same rechargeModel.getWeChatSign call as getWeChatSign above, so the where code
     * the caller passes is the only argument that can set the two apart.
     */
    public void getWeChatSignVip(WeChatSignRequest request, int where) {
        rechargeModel.getWeChatSign(request, where, this);
    }

    public void getAlipaySignVip(AlipaySignRequest request, int where) {
        rechargeModel.getAlipaySign(request, where, this);
    }
}
