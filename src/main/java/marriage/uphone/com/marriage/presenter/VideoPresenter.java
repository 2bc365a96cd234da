/*
 * Serves a video screen that needs many backend calls: the gift list and gift sending, report
 * reasons and video reports, recharge options and WeChat or Alipay payment signatures, a policy,
 * order heartbeats and background music. Eight models are created as field initializers. These run
 * after super(iView) returns and before the constructor body, so every model exists before any
 * method runs. Every method forwards its request, the response code and the presenter itself, and
 * unSubscribe releases all eight.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.base.IBaseView;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.model.GiftModel;
import marriage.uphone.com.marriage.model.OrderHeartBeatModel;
import marriage.uphone.com.marriage.model.PolicyModel;
import marriage.uphone.com.marriage.model.RechargeModel;
import marriage.uphone.com.marriage.model.ReportModel;
import marriage.uphone.com.marriage.model.SendGiftModel;
import marriage.uphone.com.marriage.model.VideoBgmModel;
import marriage.uphone.com.marriage.model.VideoModel;
import marriage.uphone.com.marriage.model.inf.IOrderHeartBeatModel;
import marriage.uphone.com.marriage.model.inf.IPolicyModel;
import marriage.uphone.com.marriage.model.inf.IRechargeModel;
import marriage.uphone.com.marriage.model.inf.IReportModel;
import marriage.uphone.com.marriage.model.inf.IVideoBgmModel;
import marriage.uphone.com.marriage.model.inf.IVideoModel;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.OrderHeartBeatRequest;
import marriage.uphone.com.marriage.request.PolicyRequest;
import marriage.uphone.com.marriage.request.RechargeListRequest;
import marriage.uphone.com.marriage.request.ReportReasonListRequest;
import marriage.uphone.com.marriage.request.VideoBgmRequest;
import marriage.uphone.com.marriage.request.VideoRequest;
import marriage.uphone.com.marriage.request.WeChatSignRequest;

public class VideoPresenter extends BasePresenterImpl<IBaseView, EnjoyBean> {

    /**
     * giftModel, sendGiftModel and rechargeModel are public, so outside code can reach them; the
     * other five are private. All eight are released by unSubscribe.
     */
    public GiftModel giftModel = new GiftModel();
    public SendGiftModel sendGiftModel =  new SendGiftModel();
    /**
     * Serves three calls: the recharge list and both payment signature requests.
     */
    public IRechargeModel rechargeModel = new RechargeModel();
    private IReportModel reportModel = new ReportModel();
    private IVideoModel videoModel = new VideoModel();
    private IPolicyModel policyModel = new PolicyModel();
    private IOrderHeartBeatModel orderHeartBeatModel = new OrderHeartBeatModel();
    private IVideoBgmModel videoBgmModel = new VideoBgmModel();
    @Override
    public void unSubscribe() {
        giftModel.unSubscribe();
        sendGiftModel.unSubscribe();
        rechargeModel.unSubscribe();
        reportModel.unSubscribe();
        videoModel.unSubscribe();
        policyModel.unSubscribe();
        orderHeartBeatModel.unSubscribe();
        videoBgmModel.unSubscribe();
    }

    public VideoPresenter(IBaseView iView) {
        super(iView);
    }


    /**
     * getGiftList, sendGift and reportVideo all take VideoRequest as their request type, but each
     * goes to a different model.
     */
    public void getGiftList(VideoRequest request, int responseCode){
        giftModel.getGiftList(request, responseCode,this);
    }

    /**
     * Report reasons come from the report model, while the report itself goes through reportVideo
     * on the video model.
     */
    public void reportReasonList(ReportReasonListRequest request, int responseCode){
        reportModel.reportReasonList(request, responseCode, this);
    }

    public void reportVideo(VideoRequest request, int responseCode){
        videoModel.reportVideo(request, responseCode, this);
    }
    public void sendGift(VideoRequest request, int responseCode){
        sendGiftModel.sendGift(request, responseCode,this);
    }

    public void getRechargeList(RechargeListRequest request, int responseCode){
        rechargeModel.getRechargeList(request, responseCode, this);
    }
    /**
     * The presenter and the model both use the lower-case name getpolicy.
     */
    public void getpolicy(PolicyRequest request, int responseCode){
        policyModel.getpolicy(request, responseCode, this);
    }

    public void getWeChatSign(WeChatSignRequest request, int responseCode){
        rechargeModel.getWeChatSign(request, responseCode, this);
    }

    public void getAlipaySign(AlipaySignRequest request, int responseCode){
        rechargeModel.getAlipaySign(request, responseCode, this);
    }


    /**
     * Each call sends one heartbeat; no timer is kept here, so any repetition is up to the caller.
     */
    public void sendOrderHeartbeat(OrderHeartBeatRequest request, int responseCode){
        orderHeartBeatModel.sendOrderHeartbeat(request, responseCode, this);
    }

    public void getVideoBGM(VideoBgmRequest request, int responseCode){
        videoBgmModel.getVideoBGM(request, responseCode, this);
    }
}
