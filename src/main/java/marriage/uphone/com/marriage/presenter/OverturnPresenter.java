/*
 * Presenter for IOverturnView that spreads its work over two models. OverturnModel serves the
 * overturn info, online count and label fetches, while CreateOrderModel handles order creation.
 * Every method forwards the caller's where code unchanged and passes this presenter to the model,
 * and unSubscribe releases both models in turn.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.CreateOrderModel;
import marriage.uphone.com.marriage.model.OverturnModel;
import marriage.uphone.com.marriage.model.inf.ICreateOrderModel;
import marriage.uphone.com.marriage.model.inf.IOverturnModel;
import marriage.uphone.com.marriage.request.CreateOrderRequest;
import marriage.uphone.com.marriage.request.OverturnRequest;
import marriage.uphone.com.marriage.view.inf.IOverturnView;

public class OverturnPresenter extends BasePresenterImpl<IOverturnView, BaseBean> {
    private IOverturnModel overturnModel = new OverturnModel();
    private ICreateOrderModel createOrderModel = new CreateOrderModel();
    public OverturnPresenter(IOverturnView iView) {
        super(iView);
    }

    @Override
    public void unSubscribe() {
        overturnModel.unSubscribe();
        createOrderModel.unSubscribe();
    }

    public void getOverturnInfo(OverturnRequest request, int where){
        overturnModel.getOverturnInfo(request, where,this);
    }
    /**
     * Takes no request object, only the where code, and getLabels below has the same form.
     */
    public void getOnLineNum(int where){
        overturnModel.getOnLineNum(where,this);
    }
    public void getLabels(int where){
        overturnModel.getLabels(where,this);
    }

    public void createOrder(CreateOrderRequest request, int where) {
        createOrderModel.createOrder(request, where, this);
    }
}
