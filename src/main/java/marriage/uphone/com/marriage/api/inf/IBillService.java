/*
 * Declares the billing, payment, gift, call-record and heartbeat operations that callers use
 * without touching HTTP details. Each operation takes a request object and returns an rx
 * Observable of a typed reply bean. BillService implements it, and
 * BillServiceContext.createService() returns that single implementation.
 */
package marriage.uphone.com.marriage.api.inf;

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
 * Several operations share types, so the type alone does not tell calls apart. getGiftList,
 * sendGift and reportVideo all take a VideoRequest. getMissedConnectCallNum and getConnectCallNum
 * share both request and reply types. createImOrder, reportVideo and videoCallReq reply only with
 * BaseBean. The three heartbeat operations, sendOrderHeartbeat, heartReq and billingHeartReq, each
 * have their own request and reply bean. getpolicy takes a PolicyRequest even though its parameter
 * is named videoRequest. Every method returns an Observable rather than a result, so callers
 * subscribe and handle failures through it.
 */
public interface IBillService {

    /**
     * 创建订单
     *
     * @param createOrderRequest
     * @return
     */
    Observable<OrderBean> createOrder(CreateOrderRequest createOrderRequest);

    /**
     * 创建IM订单
     *
     * @param request
     * @return
     */
    Observable<BaseBean> createImOrder(CreateImOrderRequest request);

    /**
     * 充值列表
     *
     * @param baseRequest
     * @return
     */
    Observable<RechargeListBean> getRechargeList(RechargeListRequest baseRequest);


    /**
     * VIP列表
     *
     * @param requset
     * @return
     */
    Observable<VIPBean> getVIPList(BuyVIPRequset requset);
    /**
     * 通话免费剩余时长
     *
     * @param requset
     * @return
     */
    Observable<CallMsgTimeBean> getCallMsgTime(CallTimeRequest requset);

    /**
     * 最近通话记录
     *
     * @param requset
     * @return
     */
    Observable<RecentlyCallNumBean> getRecentlyCallNum(RecentlyCallRequest requset);

    /**
     * 最近未接通列表
     *
     * @param requset
     * @return
     */
    Observable<CallRecordsBean> getMissedConnectCallNum(CallRecordsRequest requset);

    /**
     * 最近通话记录
     *
     * @param requset
     * @return
     */
    Observable<CallRecordsBean> getConnectCallNum(CallRecordsRequest requset);
    /**
     * 收到的礼物
     *
     * @param request
     * @return
     */
    Observable<ReceiveUserGiftBean> getGifts(ReceiveGiftRequest request);

    /**
     * 礼物列表
     *
     * @param videoRequest
     * @return
     */
    Observable<EnjoyBean> getGiftList(VideoRequest videoRequest);
    /**
     * 发送礼物
     *
     * @param videoRequest
     * @return
     */
    Observable<GiftOrderBean> sendGift(VideoRequest videoRequest);

    /**
     * 校验订单
     *
     * @param socketRequest
     * @return
     */
    Observable<OrderBean> validOrder(SocketRequest socketRequest);

    /**
     * 获取用户余额
     *
     * @param balanceRequest
     * @return
     */
    Observable<BalanceBean> getBalance(BalanceRequest balanceRequest);

    /**
     * 获取微信支付签名
     *
     * @param weChatSignRequest
     * @return
     */
    Observable<WeChatSignBean> getWeChatSign(WeChatSignRequest weChatSignRequest);

    /**
     * 获取支付宝支付签名
     *
     * @param alipaySignRequest
     * @return
     */
    Observable<AlipaySignBean> getAlipaySign(AlipaySignRequest alipaySignRequest);

    /**
     * 获取支付方式
     *
     * @param payTypeRequest
     * @return
     */
    Observable<PayTypeBean> getPayType(PayTypeRequest payTypeRequest);

    /**
     * 我的账单
     *
     * @param billListRequest
     * @return
     */
    Observable<BillListBean> billList(BillListRequest billListRequest);
    /**
     * 上传图片
     *
     * @param videoRequest
     * @return
     */
    Observable<BaseBean> reportVideo(VideoRequest videoRequest);

    /**
     * 获取上报时需要的sign、policy
     *
     * @param videoRequest
     * @return
     */
    Observable<PolicyBean> getpolicy(PolicyRequest videoRequest);

    /**
     * 上报订单心跳
     * @param request
     * @return
     */
    Observable<VideoHeartBean> sendOrderHeartbeat(OrderHeartBeatRequest request);

    /**
     * 上报挂断接口
     * @param requst
     * @return
     */
    Observable<ClearingVideoBean> clearingVideo(ClearingVideoRequst requst);

    /**
     * 上报状态接口
     */
    Observable<BaseBean> videoCallReq(VideoCallRequest request);

    /**
     * 发送聊天心跳
     * @param request
     * @return
     */
    Observable<HeartBean> heartReq(HeartRequest request);

    /**
     *  计费心跳
     * @param request
     * @return
     */
    Observable<BillingHeartBean> billingHeartReq(BillingHeartReq request);
}
