/*
 * Loads a driving list and obtains WeChat or Alipay payment signatures for an IDrivingView, using
 * a DrivingModel for the list and a RechargeModel for signatures; unSubscribe reaches both.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.DrivingModel;
import marriage.uphone.com.marriage.model.RechargeModel;
import marriage.uphone.com.marriage.model.inf.IRechargeModel;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.DrivingListRequest;
import marriage.uphone.com.marriage.request.WeChatSignRequest;
import marriage.uphone.com.marriage.view.inf.IDrivingView;

public class DrivingPresenter extends BasePresenterImpl<IDrivingView, BaseBean> {

    /**
     * Held as the concrete DrivingModel type, while rechargeModel is public and held through
     * IRechargeModel.
     */
    private DrivingModel drivingModel = new DrivingModel();
    public IRechargeModel rechargeModel = new RechargeModel();

    public DrivingPresenter(IDrivingView iBaseView) {
        super(iBaseView);
    }

    public void getDriving(DrivingListRequest request, int requestCode) {
        drivingModel.getDriving(request, requestCode, this);
    }

    /**
     * The two signature calls mirror those in BuyVIPPresenter, but this presenter uses its own
     * RechargeModel instance.
     */
    public void getWeChatSign(WeChatSignRequest requset, int requestCode) {
        rechargeModel.getWeChatSign(requset, requestCode, this);
    }

    public void getAlipaySign(AlipaySignRequest requset, int requestCode) {
        rechargeModel.getAlipaySign(requset, requestCode, this);
    }

    @Override
    public void unSubscribe() {
        drivingModel.unSubscribe();
        rechargeModel.unSubscribe();
    }

}
