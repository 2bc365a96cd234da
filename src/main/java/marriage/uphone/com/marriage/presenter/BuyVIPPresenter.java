/*
 * Backs a VIP purchase screen by combining two models: a BuyVIPModel for the VIP plan list,
 * remaining VIP time and a give-VIP call, and a RechargeModel for obtaining WeChat and Alipay
 * payment signatures. Each method forwards its arguments plus this presenter to one model, and
 * unSubscribe reaches both models.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.model.BuyVIPModel;
import marriage.uphone.com.marriage.model.RechargeModel;
import marriage.uphone.com.marriage.model.inf.IBuyVIPModel;
import marriage.uphone.com.marriage.model.inf.IRechargeModel;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.BuyVIPRequset;
import marriage.uphone.com.marriage.request.WeChatSignRequest;
import marriage.uphone.com.marriage.view.inf.IBuyVIPView;

/**
 * 购买VIP
 */
public class BuyVIPPresenter extends BasePresenterImpl<IBuyVIPView, BaseBean> {

    /**
     * Both models are public and non-final; unSubscribe acts on whichever instances these fields
     * hold when it runs.
     */
    public IBuyVIPModel buyVIPModel = new BuyVIPModel();
    public IRechargeModel rechargeModel = new RechargeModel();

    public BuyVIPPresenter(IBuyVIPView iBaseView) {
        super(iBaseView);
    }

    public void getVIPList(BuyVIPRequset requset, int requestCode) {
        buyVIPModel.getVIPList(requset, requestCode, this);
    }

    /**
     * Takes no request object, only the requestCode, unlike the other calls here.
     */
    public void getVipTime(int requestCode) {
        buyVIPModel.getVipTime(requestCode, this);
    }

    public void getGiveVip(BaseRequest request , int requestCode) {
        buyVIPModel.getGiveVip( request,requestCode, this);
    }

    public void getWeChatSign(WeChatSignRequest requset, int requestCode) {
        rechargeModel.getWeChatSign(requset, requestCode, this);
    }

    public void getAlipaySign(AlipaySignRequest requset, int requestCode) {
        rechargeModel.getAlipaySign(requset, requestCode, this);
    }

    @Override
    public void unSubscribe() {
        buyVIPModel.unSubscribe();
        rechargeModel.unSubscribe();
    }

}
