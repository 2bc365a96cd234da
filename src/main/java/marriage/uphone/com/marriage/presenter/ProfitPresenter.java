/*
 * Presenter for a profit screen (IProfitView) that manages an Alipay account link through
 * ProfitModel: requesting a bind sign, binding automatically or by hand, and unbinding. SMS codes
 * come from a separate LoginModel. Each method passes its request, the caller's where code and
 * this presenter to one model, and unSubscribe releases both models.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.LoginModel;
import marriage.uphone.com.marriage.model.ProfitModel;
import marriage.uphone.com.marriage.model.inf.ILoginModel;
import marriage.uphone.com.marriage.model.inf.IProfitModel;
import marriage.uphone.com.marriage.request.AlipayAutoBindRequest;
import marriage.uphone.com.marriage.request.AlipayBindSignRequest;
import marriage.uphone.com.marriage.request.ManualBindAlipayRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.UnbindAlipayRequest;
import marriage.uphone.com.marriage.view.inf.IProfitView;

public class ProfitPresenter extends BasePresenterImpl<IProfitView, BaseBean> {
    private IProfitModel profitModel = new ProfitModel();
    private ILoginModel loginModel = new LoginModel();

    public ProfitPresenter(IProfitView iView) {
        super(iView);
    }

    @Override
    public void unSubscribe() {
        profitModel.unSubscribe();
        loginModel.unSubscribe();
    }

    /**
     * Requests the bind sign from the profit model, while alipayAutoBind below sends a separate
     * AlipayAutoBindRequest to the same model.
     */
    public void alipayBindSign(AlipayBindSignRequest request, int where) {
        profitModel.alipayBindSign(request, where, this);
    }

    public void alipayAutoBind(AlipayAutoBindRequest request, int where) {
        profitModel.alipayAutoBind(request, where, this);
    }

    public void getSmsCode(SmsRequest request, int where) {
        loginModel.getSmsCode(request, where, this);
    }

    /**
     * Takes the same SmsRequest as getSmsCode but goes through the login model's separate
     * getSmsCodeCfcompel call.
     */
    public void getSmsCodeCfcompel(SmsRequest request, int where) {
        loginModel.getSmsCodeCfcompel(request, where, this);
    }

    public void unbindAlipay(UnbindAlipayRequest request, int where){
        profitModel.unbindAlipay(request,where,this);
    }

    public void manualBindAlipay(ManualBindAlipayRequest request, int where){
        profitModel.manualBindAlipay(request,where,this);
    }
}
