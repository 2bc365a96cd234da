/*
 * Turns each billing, payment, gift and call-record request into an HTTP call. Every method reads
 * a parameter map from its request object, pairs it with a fixed endpoint constant from
 * ServerConfig, and hands both to the shared BillStub. The stub's Observable is returned
 * unchanged. Maps taken from getFiledMap travel as form-encoded POST bodies, while maps from
 * getQueryMap go into the URL query string, as the stub's annotations declare. No method adds
 * parameters, retries or maps errors, so anything the server needs must already be in the
 * request's map.
 */
package marriage.uphone.com.marriage.api.domain;

import marriage.uphone.com.marriage.api.HttpManager;
import marriage.uphone.com.marriage.api.inf.BillStub;
import marriage.uphone.com.marriage.api.inf.IBillService;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.bean.AlipaySignBean;
import marriage.uphone.com.marriage.bean.BalanceBean;
import marriage.uphone.com.marriage.bean.BillListBean;
import marriage.uphone.com.marriage.bean.BillingHeartBean;
import marriage.uphone.com.marriage.bean.CallMsgTimeBean;
import marriage.uphone.com.marriage.bean.CallRecordsBean;
import marriage.uphone.com.marriage.bean.ClearingVideoBean;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.bean.GiftOrderBean;
import marriage.uphone.com.marriage.bean.HeartBean;
import marriage.uphone.com.marriage.bean.OrderBean;
import marriage.uphone.com.marriage.bean.PayTypeBean;
import marriage.uphone.com.marriage.bean.PolicyBean;
import marriage.uphone.com.marriage.bean.ReceiveUserGiftBean;
import marriage.uphone.com.marriage.bean.RecentlyCallNumBean;
import marriage.uphone.com.marriage.bean.RechargeListBean;
import marriage.uphone.com.marriage.bean.VIPBean;
import marriage.uphone.com.marriage.bean.VideoHeartBean;
import marriage.uphone.com.marriage.bean.WeChatSignBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.BalanceRequest;
import marriage.uphone.com.marriage.request.BillListRequest;
import marriage.uphone.com.marriage.request.BillingHeartReq;
import marriage.uphone.com.marriage.request.BuyVIPRequset;
import marriage.uphone.com.marriage.request.CallRecordsRequest;
import marriage.uphone.com.marriage.request.CallTimeRequest;
import marriage.uphone.com.marriage.request.ClearingVideoRequst;
import marriage.uphone.com.marriage.request.CreateImOrderRequest;
import marriage.uphone.com.marriage.request.CreateOrderRequest;
import marriage.uphone.com.marriage.request.HeartRequest;
import marriage.uphone.com.marriage.request.OrderHeartBeatRequest;
import marriage.uphone.com.marriage.request.PayTypeRequest;
import marriage.uphone.com.marriage.request.PolicyRequest;
import marriage.uphone.com.marriage.request.ReceiveGiftRequest;
import marriage.uphone.com.marriage.request.RecentlyCallRequest;
import marriage.uphone.com.marriage.request.RechargeListRequest;
import marriage.uphone.com.marriage.request.SocketRequest;
import marriage.uphone.com.marriage.request.VideoCallRequest;
import marriage.uphone.com.marriage.request.VideoRequest;
import marriage.uphone.com.marriage.request.WeChatSignRequest;

import rx.Observable;

/**
 * The IBillService handed out by BillServiceContext.createService(). It holds no state besides the
 * stub, so one instance serves every caller.
 */
public class BillService implements IBillService {

    private BillStub billStub = HttpManager.getInstance().create(BillStub.class);

    /**
     * 创建订单接口
     *
     * @param createOrderRequest
     * @return
     */
    @Override
    public Observable<OrderBean> createOrder(CreateOrderRequest createOrderRequest) {
        // A null request throws here at once, before any Observable exists. Retrofit rejects a
        // field map that is null or holds a null key or value when it builds the request.
        return billStub.createOrder(ServerConfig.CREATE_ORDER_URL, createOrderRequest.getFiledMap());
    }

    /**
     * Same form-POST path as createOrder but to the IM order endpoint. The reply is read only as a
     * BaseBean, so no order fields come back to the caller.
     */
    @Override
    public Observable<BaseBean> createImOrder(CreateImOrderRequest request) {
        return billStub.createImOrder(ServerConfig.CREATE_IM_ORDER_URL, request.getFiledMap());
    }

    /**
     * 充值列表
     *
     * @param baseRequest
     * @return
     */
    @Override
    public Observable<RechargeListBean> getRechargeList(RechargeListRequest baseRequest) {
        return billStub.getRechargeList(ServerConfig.RECHARGE_LIST_URL, baseRequest.getFiledMap());
    }


    /**
     * VIP列表
     *
     * @param requset
     * @return
     */
    @Override
    public Observable<VIPBean> getVIPList(BuyVIPRequset requset) {
        return billStub.getVIPList(ServerConfig.GET_VIP_LIST, requset.getFiledMap());
    }

    /**
     * 通话免费剩余时长
     *
     * @param requset
     * @return
     */
    @Override
    public Observable<CallMsgTimeBean> getCallMsgTime(CallTimeRequest requset) {
        return billStub.getCallMsgTime(ServerConfig.GET_CALL_MSG_TIME, requset.getFiledMap());
    }

    /**
     * Takes its own RecentlyCallRequest and returns a RecentlyCallNumBean, unlike the two
     * call-record queries below, which share CallRecordsRequest and CallRecordsBean.
     */
    @Override
    public Observable<RecentlyCallNumBean> getRecentlyCallNum(RecentlyCallRequest requset) {
        return billStub.getRecentlyCallNum(ServerConfig.GET_RECENTLY_CALL_NUM, requset.getFiledMap());
    }

    /**
     * 获取最近未接通列表
     *
     * @param requset
     * @return
     */
    @Override
    public Observable<CallRecordsBean> getMissedConnectCallNum(CallRecordsRequest requset) {
        // Differs from getConnectCallNum only in the endpoint constant. The same request type and
        // map are sent, so the URL alone selects missed rather than connected calls.
        return billStub.getMissedConnectCallNum(ServerConfig.GET_MISSED_CONNECT_LIST, requset.getFiledMap());
    }

    /**
     * 获取最近通话记录
     *
     * @param requset
     * @return
     */
    @Override
    public Observable<CallRecordsBean> getConnectCallNum(CallRecordsRequest requset) {
        return billStub.getConnectCallNum(ServerConfig.GET_CONNECT_LIST, requset.getFiledMap());
    }

    /**
     * 获取礼物
     *
     * @param request
     * @return
     */
    @Override
    public Observable<ReceiveUserGiftBean> getGifts(ReceiveGiftRequest request) {
        // A GET call: the map comes from getQueryMap and is URL-encoded into the query string
        // rather than sent as a body.
        return billStub.getGifts(ServerConfig.GET_RECEIVE_GIFTS, request.getQueryMap());
    }

    /**
     * 获取礼物列表
     *
     * @param videoRequest
     * @return
     */
    @Override
    public Observable<EnjoyBean> getGiftList(VideoRequest videoRequest) {
        // Gift list and gift sending both read VideoRequest's field map, and nothing here picks
        // which fields each endpoint receives, so whatever the request holds is sent as-is.
        return billStub.getGiftList(ServerConfig.GIFT_LIST_URL, videoRequest.getFiledMap());
    }

    /**
     * 发送礼物
     *
     * @param videoRequest
     * @return
     */
    @Override
    public Observable<GiftOrderBean> sendGift(VideoRequest videoRequest) {
        return billStub.sendGift(ServerConfig.SEND_GIFT_URL, videoRequest.getFiledMap());
    }

    /**
     * 校验订单
     *
     * @param socketRequest
     * @return
     */
    @Override
    public Observable<OrderBean> validOrder(SocketRequest socketRequest) {
        // Returns an OrderBean, the same reply type as createOrder, though the input here is a
        // SocketRequest's fields.
        return billStub.validOrder(ServerConfig.VALID_ORDER, socketRequest.getFiledMap());
    }

    /**
     * 获取用户余额
     *
     * @param balanceRequest
     * @return
     */
    @Override
    public Observable<BalanceBean> getBalance(BalanceRequest balanceRequest) {
        // GET with query parameters, like getGifts and both payment-signature calls below.
        return billStub.getBalance(ServerConfig.BALANCE_URL, balanceRequest.getQueryMap());
    }

    /**
     * 获取微信支付签名
     *
     * @param weChatSignRequest
     * @return
     */
    @Override
    public Observable<WeChatSignBean> getWeChatSign(WeChatSignRequest weChatSignRequest) {
        // The WeChat and Alipay signature calls take the same GET-with-query path and differ only
        // in endpoint, request type and reply bean.
        return billStub.getWeChatSign(ServerConfig.WECHAT_ORDER_SIGN, weChatSignRequest.getQueryMap());
    }

    /**
     * 获取支付宝支付签名
     *
     * @param alipaySignRequest
     * @return
     */
    @Override
    public Observable<AlipaySignBean> getAlipaySign(AlipaySignRequest alipaySignRequest) {
        return billStub.getAlipaySign(ServerConfig.ALIPAY_ORDER_SIGN, alipaySignRequest.getQueryMap());
    }

    /**
     * 获取支付方式
     *
     * @param payTypeRequest
     * @return
     */
    @Override
    public Observable<PayTypeBean> getPayType(PayTypeRequest payTypeRequest) {
        return billStub.getPayType(ServerConfig.PAY_TYPE, payTypeRequest.getFiledMap());
    }

    /**
     * 我的账单
     *
     * @param billListRequest
     * @return
     */
    @Override
    public Observable<BillListBean> billList(BillListRequest billListRequest) {
        return billStub.billList(ServerConfig.BILL_LIST, billListRequest.getFiledMap());
    }

    /**
     * 上报用户视频
     *
     * @param videoRequest
     * @return
     */
    @Override
    public Observable<BaseBean> reportVideo(VideoRequest videoRequest) {
        // The only multipart call. The query map goes into the URL while getReportPic supplies the
        // body parts, so text parameters travel in the query string, not in the multipart body.
        // OkHttp refuses to build a multipart body with no parts, so an empty parts list fails the
        // call.
        return billStub.reportVideo(ServerConfig.REPORT_VIDEO, videoRequest.getQueryMap(), videoRequest.getReportPic());
    }

    /**
     * 获取上报时需要的sign、policy
     *
     * @param videoRequest
     * @return
     */
    @Override
    public Observable<PolicyBean> getpolicy(PolicyRequest videoRequest) {
        // The parameter is named videoRequest but is a PolicyRequest, sent as a form POST to the
        // policy endpoint.
        return billStub.getpolicy(ServerConfig.VIDEO_POLOCY, videoRequest.getFiledMap());
    }

    /**
     * 订单心跳接口
     *
     * @param request
     * @return
     */
    @Override
    public Observable<VideoHeartBean> sendOrderHeartbeat(OrderHeartBeatRequest request) {
        // Builds a single heartbeat request per call. No timer or repeat lives here, so the caller
        // owns the interval and stopping.
        return billStub.sendOrderHeartbeat(ServerConfig.ORDER_HEART_BEAT_URL, request.getFiledMap());
    }

    /**
     * 视频结算接口
     *
     * @param requst
     * @return
     */
    @Override
    public Observable<ClearingVideoBean> clearingVideo(ClearingVideoRequst requst) {
        // Form POST to the clearing endpoint; the ClearingVideoBean is passed back without
        // inspection.
        return billStub.clearingVideo(ServerConfig.CLEARING_VIDEO, requst.getFiledMap());
    }

    /**
     * 更新某一状态
     *
     * @param request
     * @return
     */
    @Override
    public Observable<BaseBean> videoCallReq(VideoCallRequest request) {
        // The reply is only a BaseBean, so callers get the common response fields and nothing
        // specific to the video call.
        return billStub.videoCallReq(ServerConfig.VIDEO_CALL_REQ, request.getFiledMap());
    }

    /**
     * 聊天发送心跳包
     *
     * @param request
     * @return
     */
    @Override
    public Observable<HeartBean> heartReq(HeartRequest request) {
        // One of three heartbeat calls, with sendOrderHeartbeat and billingHeartReq; each uses its
        // own endpoint and reply bean, so they are not interchangeable.
        return billStub.heartReq(ServerConfig.SOCKET_HEART, request.getFiledMap());
    }

    /*
        计费心跳接口
     */
    @Override
    public Observable<BillingHeartBean> billingHeartReq(BillingHeartReq request) {
        // Uses the VOICE_BILLING_HEART endpoint and returns a BillingHeartBean, separate from the
        // order and chat heartbeats.
        return billStub.billingHeartReq(ServerConfig.VOICE_BILLING_HEART, request.getFiledMap());
    }
}
