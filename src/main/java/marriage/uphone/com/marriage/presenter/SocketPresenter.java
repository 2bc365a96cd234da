/*
 * Pairs two models for a socket-driven screen: validOrder checks an order through the socket
 * model, and getCallMsgTime fetches call timing through the call-time model. Both methods forward
 * the request, the response code and the presenter itself, and unSubscribe releases both models.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.OrderBean;
import marriage.uphone.com.marriage.model.CallMsgTimeModel;
import marriage.uphone.com.marriage.model.SocketModel;
import marriage.uphone.com.marriage.model.inf.ICallMsgTimeModel;
import marriage.uphone.com.marriage.model.inf.ISocketModel;
import marriage.uphone.com.marriage.request.CallTimeRequest;
import marriage.uphone.com.marriage.request.SocketRequest;
import marriage.uphone.com.marriage.view.inf.ISocketView;

public class SocketPresenter extends BasePresenterImpl<ISocketView, OrderBean> {
    private ISocketModel socketModel;
    private ICallMsgTimeModel callMsgTimeModel;
    public SocketPresenter(ISocketView iView) {
        super(iView);
        socketModel = new SocketModel();
        callMsgTimeModel = new CallMsgTimeModel();
    }

    @Override
    public void unSubscribe() {
        socketModel.unSubscribe();
        callMsgTimeModel.unSubscribe();
    }

    public void validOrder(SocketRequest request, int responseCode){
        socketModel.validOrder(request, responseCode,this);
    }

    /**
     * Uses the same CallMsgTimeModel type as VideoCallReqPresenter, but this presenter holds its
     * own instance.
     */
    public void getCallMsgTime(CallTimeRequest request, int responseCode){
        callMsgTimeModel.getCallMsgTime(request, responseCode,this);
    }
}
