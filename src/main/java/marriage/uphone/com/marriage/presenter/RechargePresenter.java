/*
 * Presenter for a recharge screen (IRechargeView, typed with RechargeListBean) that draws on two
 * models. RechargeModel lists recharge options, signs WeChat and Alipay payments and fetches pay
 * types, while PersonalModel supplies the balance. Each method passes its request, the caller's
 * where code and this presenter to one model, and unSubscribe releases both.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.RechargeListBean;
import marriage.uphone.com.marriage.model.PersonalModel;
import marriage.uphone.com.marriage.model.RechargeModel;
import marriage.uphone.com.marriage.model.inf.IPersonalModel;
import marriage.uphone.com.marriage.model.inf.IRechargeModel;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.BalanceRequest;
import marriage.uphone.com.marriage.request.PayTypeRequest;
import marriage.uphone.com.marriage.request.RechargeListRequest;
import marriage.uphone.com.marriage.request.WeChatSignRequest;
import marriage.uphone.com.marriage.view.inf.IRechargeView;

public class RechargePresenter extends BasePresenterImpl<IRechargeView, RechargeListBean> {
    /**
     * Both model fields are public, so code outside the presenter can use them directly.
     */
    public IRechargeModel rechargeModel = new RechargeModel();
    public IPersonalModel personalModel = new PersonalModel();


    public RechargePresenter(IRechargeView iView) {
        super(iView);
    }

    @Override
    public void unSubscribe() {
        rechargeModel.unSubscribe();
        personalModel.unSubscribe();
    }

    public void getRechargeList(RechargeListRequest request, int where) {
        rechargeModel.getRechargeList(request, where, this);
    }

    /**
     * The balance comes from PersonalModel, through the same getBalance call that
     * PersonalPresenter makes.
     */
    public void getBalance(BalanceRequest request, int where) {
        personalModel.getBalance(request, where, this);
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


}
