/*
 * Gathers the network calls of a call session: starting the call request, sending heartbeat
 * updates, starting billing heartbeats and fetching call timing. The constructor creates four
 * models, one per concern, and each method forwards the request, the response code and the
 * presenter itself to its model. unSubscribe releases all four.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.base.IBaseView;
import marriage.uphone.com.marriage.model.CallMsgTimeModel;
import marriage.uphone.com.marriage.model.HeartReqModel;
import marriage.uphone.com.marriage.model.VideoCallReqModel;
import marriage.uphone.com.marriage.model.VoiceBillingReqModel;
import marriage.uphone.com.marriage.model.inf.ICallMsgTimeModel;
import marriage.uphone.com.marriage.model.inf.IHeartReqModel;
import marriage.uphone.com.marriage.model.inf.IVideoCallReqModel;
import marriage.uphone.com.marriage.model.inf.IVoiceBillingReqModel;
import marriage.uphone.com.marriage.request.BillingHeartReq;
import marriage.uphone.com.marriage.request.CallTimeRequest;
import marriage.uphone.com.marriage.request.HeartRequest;
import marriage.uphone.com.marriage.request.VideoCallRequest;

public class VideoCallReqPresenter extends BasePresenterImpl<IBaseView, BaseBean> {

    private IVideoCallReqModel videoCallModel;

    private IHeartReqModel heartModel;

    private IVoiceBillingReqModel voiceBillingReqModel ;

    private ICallMsgTimeModel  callMsgTimeModel;

    public VideoCallReqPresenter(IBaseView iView) {
        super(iView);
        videoCallModel = new VideoCallReqModel();
        heartModel = new HeartReqModel();
        voiceBillingReqModel =  new VoiceBillingReqModel();
        callMsgTimeModel = new CallMsgTimeModel();
    }
    public void callVideoReq(VideoCallRequest request,int responseCode){

        // The model method is spelled videdoCallReq, while the presenter's public name is
        // callVideoReq.
        videoCallModel.videdoCallReq(request,responseCode,this);
    }
    /**
     * updateHeartReq and startBillingReq go to separate models, so a heartbeat update and a
     * billing request are independent calls that the caller times on its own.
     */
    public void updateHeartReq(HeartRequest request,int  responseCode){
        heartModel.setHeartRequest(request,responseCode,this);
    }

    public void startBillingReq(BillingHeartReq request,int  responseCode){
        voiceBillingReqModel.voiceBillingReq(request,responseCode,this);
    }

    public void getCallMsgTime(CallTimeRequest request, int responseCode){
        callMsgTimeModel.getCallMsgTime(request, responseCode,this);
    }
    @Override
    public void unSubscribe() {
        // Releases the four models in construction order; any new model field must be added here
        // too.
        videoCallModel.unSubscribe();
        heartModel.unSubscribe();
        voiceBillingReqModel.unSubscribe();
        callMsgTimeModel.unSubscribe();
    }
}
