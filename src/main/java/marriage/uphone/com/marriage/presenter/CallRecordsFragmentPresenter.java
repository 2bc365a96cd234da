/*
 * Serves a call-records fragment by querying missed and connected call records through one
 * CallRecordsModel, each query taking a CallRecordsRequest and a requestCode and passing this
 * presenter on to the model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.CallRecordsModel;
import marriage.uphone.com.marriage.model.inf.ICallRecordsModel;
import marriage.uphone.com.marriage.request.CallRecordsRequest;
import marriage.uphone.com.marriage.view.inf.ICallRecordsFragmentView;

/**
 * 通话记录
 */
public class CallRecordsFragmentPresenter extends BasePresenterImpl<ICallRecordsFragmentView, BaseBean> {

    private ICallRecordsModel callRecordsModel = new CallRecordsModel();

    public CallRecordsFragmentPresenter(ICallRecordsFragmentView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void unSubscribe() {
        callRecordsModel.unSubscribe();
    }

    /**
     * Both queries take the same request type; which records come back is decided solely by which
     * model method is called here.
     */
    public void getMissedConnectCallNum(CallRecordsRequest request, int requestCode) {
        callRecordsModel.getMissedConnectCallNum(request, requestCode, this);
    }
    public void getConnectCallNum(CallRecordsRequest request, int requestCode) {
        callRecordsModel.getConnectCallNum(request, requestCode, this);
    }

}
