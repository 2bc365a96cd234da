package marriage.uphone.com.marriage.api.inf;

import java.util.List;
import java.util.Map;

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

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface BillStub {

    /**
     * 创建订单
     *
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<OrderBean> createOrder(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 创建IM单
     *
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean> createImOrder(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 充值列表
     *
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<RechargeListBean> getRechargeList(@Url String url, @FieldMap Map<String, String> filedMap);


    /**
     * VIP充值列表
     *
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<VIPBean> getVIPList(@Url String url, @FieldMap Map<String, String> filedMap);
    /**
     * 获取通话免费剩余时长
     *
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<CallMsgTimeBean> getCallMsgTime(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 获取最近通话记录
     *
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<RecentlyCallNumBean> getRecentlyCallNum(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 获取最近未接通列表
     *
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<CallRecordsBean> getMissedConnectCallNum(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 最近通话
     *
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<CallRecordsBean> getConnectCallNum(@Url String url, @FieldMap Map<String, String> filedMap);
    /**
     * 收到的礼物
     *
     * @param url
     * @param filedMap
     * @return
     */
    @GET
    Observable<ReceiveUserGiftBean> getGifts(@Url String url,@QueryMap Map<String, String> filedMap);
    /**
     * 礼物列表
     *
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<EnjoyBean> getGiftList(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 发送礼物
     *
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<GiftOrderBean> sendGift(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * This verifies an order. It posts the form fields to the given URL and maps the reply to
     * OrderBean, the same type createOrder returns.
     */
    @POST
    @FormUrlEncoded
    Observable<OrderBean> validOrder(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 获取用户余额
     *
     * @param url
     * @param queryMap
     * @return
     */
    @GET
    Observable<BalanceBean> getBalance(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     * 获取微信支付签名
     *
     * @param url
     * @param queryMap
     * @return
     */
    @GET
    Observable<WeChatSignBean> getWeChatSign(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     * 获取支付宝支付签名
     *
     * @param url
     * @param queryMap
     * @return
     */
    @GET
    Observable<AlipaySignBean> getAlipaySign(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     * 获取支付方式
     *
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<PayTypeBean> getPayType(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 我的账单
     *
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<BillListBean> billList(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 上传图片
     *
     * @param url
     * @param queryMap
     * @return
     */
    @Multipart
    @POST
    Observable<BaseBean> reportVideo(@Url String url, @QueryMap Map<String, String> queryMap, @Part List<MultipartBody.Part> parts);

    /**
     * 获取上传图片所需的policy
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<PolicyBean> getpolicy(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 订单心跳
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<VideoHeartBean> sendOrderHeartbeat(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 挂断接口
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<ClearingVideoBean> clearingVideo(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 更新状态接口
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<BaseBean> videoCallReq(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 聊天心跳包
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<HeartBean> heartReq(@Url String url, @FieldMap Map<String, String> filedMap);

    /**
     * 计费、心跳
     * @param url
     * @param filedMap
     * @return
     */
    @POST
    @FormUrlEncoded
    Observable<BillingHeartBean> billingHeartReq(@Url String url, @FieldMap Map<String, String> filedMap);
}
