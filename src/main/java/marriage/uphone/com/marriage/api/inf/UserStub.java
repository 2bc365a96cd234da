/*
 * Declares the user-side HTTP endpoints as a Retrofit service, where each method returns an RxJava
 * 1 Observable of a response bean. No annotation carries a path. Every call passes the full
 * address through its first @Url parameter, so the caller picks the endpoint each time.
 * Form-encoded POSTs send their map as the body through @FieldMap, and GETs send it as a query
 * string through @QueryMap. Multipart POSTs put the map in the query string and carry file data as
 * MultipartBody parts. A few methods take only the address and send no parameters.
 */
package marriage.uphone.com.marriage.api.inf;

import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.bean.AdvertBean;
import marriage.uphone.com.marriage.bean.AlbumListBean;
import marriage.uphone.com.marriage.bean.AlipaySignBean;
import marriage.uphone.com.marriage.bean.AnchorBean;
import marriage.uphone.com.marriage.bean.BadgesBean;
import marriage.uphone.com.marriage.bean.BannerBean;
import marriage.uphone.com.marriage.bean.BlackListBean;
import marriage.uphone.com.marriage.bean.CheckVersionBean;
import marriage.uphone.com.marriage.bean.DrivingBean;
import marriage.uphone.com.marriage.bean.EditInformationBean;
import marriage.uphone.com.marriage.bean.FollowAndFansBean;
import marriage.uphone.com.marriage.bean.FollowOrRemoveBean;
import marriage.uphone.com.marriage.bean.HeadPortraitBean;
import marriage.uphone.com.marriage.bean.HomeProjectBean;
import marriage.uphone.com.marriage.bean.HomeProjectDetailsBean;
import marriage.uphone.com.marriage.bean.IntimacyRankBean;
import marriage.uphone.com.marriage.bean.IsInblackBean;
import marriage.uphone.com.marriage.bean.IsPerfectBean;
import marriage.uphone.com.marriage.bean.LabelListBean;
import marriage.uphone.com.marriage.bean.LoginBean;
import marriage.uphone.com.marriage.bean.MessageUserBean;
import marriage.uphone.com.marriage.bean.ModelConfigBean;
import marriage.uphone.com.marriage.bean.MyBadgeAnimationBean;
import marriage.uphone.com.marriage.bean.MyHonorBadgeBean;
import marriage.uphone.com.marriage.bean.MyTreasureBadgeBean;
import marriage.uphone.com.marriage.bean.NewRankingProjectBean;
import marriage.uphone.com.marriage.bean.OnLineNumBean;
import marriage.uphone.com.marriage.bean.OverturnBean;
import marriage.uphone.com.marriage.bean.PersonalDataBean;
import marriage.uphone.com.marriage.bean.PriceListBean;
import marriage.uphone.com.marriage.bean.ProfileBean;
import marriage.uphone.com.marriage.bean.ProfileRecordBean;
import marriage.uphone.com.marriage.bean.QQUserInfoBean;
import marriage.uphone.com.marriage.bean.QueryAuditSatusBean;
import marriage.uphone.com.marriage.bean.RandomUserLabelBean;
import marriage.uphone.com.marriage.bean.RankingListDetailsBean;
import marriage.uphone.com.marriage.bean.RankingProjectBean;
import marriage.uphone.com.marriage.bean.RegionBean;
import marriage.uphone.com.marriage.bean.ReportReasonBean;
import marriage.uphone.com.marriage.bean.SearchBean;
import marriage.uphone.com.marriage.bean.SettingFlutterBean;
import marriage.uphone.com.marriage.bean.ShareBean;
import marriage.uphone.com.marriage.bean.ShortVideoSignBean;
import marriage.uphone.com.marriage.bean.SmsBean;
import marriage.uphone.com.marriage.bean.SplashBean;
import marriage.uphone.com.marriage.bean.UploadAlbumsBean;
import marriage.uphone.com.marriage.bean.UploadHeadPortraitBean;
import marriage.uphone.com.marriage.bean.UploadShortVideoBean;
import marriage.uphone.com.marriage.bean.UserInfoBean;
import marriage.uphone.com.marriage.bean.UserMoneyBean;
import marriage.uphone.com.marriage.bean.UserRemarksInfoBean;
import marriage.uphone.com.marriage.bean.VideoBGMBean;
import marriage.uphone.com.marriage.bean.VideoListBean;
import marriage.uphone.com.marriage.bean.VideoShowBean;
import marriage.uphone.com.marriage.bean.VipStateBean;
import marriage.uphone.com.marriage.bean.VipTimeBean;
import marriage.uphone.com.marriage.bean.WeChatAuthBean;
import marriage.uphone.com.marriage.bean.WeChatUserInfoBean;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface UserStub {

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST
    Observable<LoginBean> doLogin(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 快捷登录
     */
    @FormUrlEncoded
    @POST
    Observable<LoginBean> doShortcutLogin(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST
    Observable<LoginBean> forgetPassword(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取手机验证码cfcompel
     */
    @FormUrlEncoded
    @POST
    Observable<SmsBean> getSmsCodeCfcompel(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取手机验证码
     */
    @FormUrlEncoded
    @POST
    Observable<SmsBean> sendSms(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 检查更新
     */
    @FormUrlEncoded
    @POST
    Observable<CheckVersionBean> checkVersion(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 个人信息->修改
     */
    @FormUrlEncoded
    @POST
    Observable<EditInformationBean> editData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 设置视频价格
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> setPrice(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> setPwd(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取支出收入
     */
    @GET
    Observable<UserMoneyBean> getUserMoney(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> feedback(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 读取我的粉丝和我的关注
     */
    @GET
    Observable<FollowAndFansBean> followAndFansList(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST
    Observable<FollowOrRemoveBean> followOrRemove(@Url String url, @FieldMap Map<String, String> map);

    /**
     * onLine/OffLine/hangUp
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> onlineNotify(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 设置关注开播通知
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> userOnlineNotify(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 基础模块配置
     */
    @FormUrlEncoded
    @POST
    Observable<ModelConfigBean> getBaseModelConfig(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 手机端获取用户资料
     */
    @GET
    Observable<UserInfoBean> personalUserInfo(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取分享的链接
     */
    @FormUrlEncoded
    @POST
    Observable<ShareBean> getShareUrl(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 本地保存阿里token账号
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> saveAndroidAccount(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 广场数据列表
     */
    @FormUrlEncoded
    @POST
    Observable<VideoShowBean> getVideoShowList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 广场数据列表-重构
     */
    @FormUrlEncoded
    @POST
    Observable<VideoShowBean> getVideoShowNew(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取签名
     */
    @FormUrlEncoded
    @POST
    Observable<ShortVideoSignBean> shortVideoSign(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> praiseVideo(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST
    Observable<SearchBean> searchUser(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 小视频列表
     */
    @FormUrlEncoded
    @POST
    Observable<VideoListBean> getVideoList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取bgm列表
     */
    @FormUrlEncoded
    @POST
    Observable<VideoBGMBean> getVideoBGM(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 上传短视频
     */
    @FormUrlEncoded
    @POST
    Observable<UploadShortVideoBean> uploadShortVideo(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 删除本人视频
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> deleteVideos(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 设置默认视频封面
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> setVideoCover(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 视频数据统计
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> dataStatistic(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST
    Observable<UploadHeadPortraitBean> uploadHeadPortrait(@Url String url, @QueryMap Map<String, String> map, @Part List<MultipartBody.Part> parts);

    /**
     * 上传相册
     */
    @Multipart
    @POST
    Observable<UploadAlbumsBean> uploadAlbums(@Url String url, @QueryMap Map<String, String> map, @Part List<MultipartBody.Part> parts);

    /**
     * 提交实名认证
     */
    @Multipart
    @POST
    Observable<BaseBean> authVideo(@Url String url, @QueryMap Map<String, String> map, @Part List<MultipartBody.Part> videoParts, @Part List<MultipartBody.Part> photoParts);

    /**
     * 批量删除相册
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> deleteAlbums(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 查询提现微信审核状态
     */
    @FormUrlEncoded
    @POST
    Observable<QueryAuditSatusBean> queryAuditSatus(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 绑定第三方id
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> bindPhone(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 强制绑定第三方id
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> bindPhoneOfCompel(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 查询是否完善资料
     */
    @FormUrlEncoded
    @POST
    Observable<IsPerfectBean> isPerfect(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取相册列表
     */
    @GET
    Observable<AlbumListBean> getAlbumList(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取视频和语音拨打价格
     */
    @GET
    Observable<PriceListBean> getPriceList(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 星级排行项目
     */
    @GET
    Observable<NewRankingProjectBean> newRankingProject(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 排行榜详情-男神版
     */
    @GET
    Observable<RankingListDetailsBean> newRankingDetails(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 开屏页
     */
    @FormUrlEncoded
    @POST
    Observable<SplashBean> getSplash(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 排行榜项目
     */
    @FormUrlEncoded
    @POST
    Observable<RankingProjectBean> rankingProject(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 发起报告
     */
    @Multipart
    @POST
    Observable<BaseBean> reportProfile(@Url String url, @QueryMap Map<String, String> map, @Part List<MultipartBody.Part> parts);


    /**
     * 排行榜详情
     */
    @FormUrlEncoded
    @POST
    Observable<RankingListDetailsBean> rankingDetails(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 绑定邀请码
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> bindInvitation(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 根据ID获取头像和用户类型
     */
    @GET
    Observable<HeadPortraitBean> getPortrait(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 随机推荐语标签
     */
    @GET
    Observable<RandomUserLabelBean> getRandomUserLabel(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 首页-弹窗广告
     */
    @FormUrlEncoded
    @POST
    Observable<AdvertBean> getPopupAdvert(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 首页项目
     */
    @FormUrlEncoded
    @POST
    Observable<HomeProjectBean> homeProject(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 首页项目详情
     */
    @FormUrlEncoded
    @POST
    Observable<HomeProjectDetailsBean> homeProjectDetails(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 首页轮播图
     */
    @FormUrlEncoded
    @POST
    Observable<BannerBean> getBannerList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取广场开关
     */
    @FormUrlEncoded
    @POST
    Observable<SettingFlutterBean> getFlutter(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 设置广场开关
     */
    @FormUrlEncoded
    @POST
    Observable<SettingFlutterBean> setFlutter(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 添加用户标签
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> addUserLabel(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 根据ID查询在线人数
     */
    @POST
    Observable<OnLineNumBean> getOnLineNum(@Url String url);

    /**
     * 拉取用户备注信息
     */
    @POST
    Observable<UserRemarksInfoBean> getUserRemarksInfo(@Url String url);

    /**
     * app首页自动拨打邀请码模式获取-用户token
     */
    @GET
    Observable<ProfileBean> userProfile(@Url String url, @QueryMap Map<String, String> map);

    /**
     * app首页自动拨打邀请码模式获取-用户基本信息
     */
    @FormUrlEncoded
    @POST
    Observable<PersonalDataBean> getPersonalData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * UserID获取鱼信用户信息
     */
    @FormUrlEncoded
    @POST
    Observable<MessageUserBean> getUserInfoOfYX(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 首页自动拨打邀请码模式获取-检测是否有正在拨打的订单
     */
    @FormUrlEncoded
    @POST
    Observable<OverturnBean> getOverturnInfo(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 查询用户历史拨打记录
     */
    @POST
    Observable<ProfileRecordBean> getUserOverHistory(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 保存签约id
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> userToScore(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 绑定微信
     */
    @GET
    Observable<WeChatAuthBean> wechatAuth(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取用户信息
     */
    @GET
    Observable<WeChatUserInfoBean> wechatUserInfo(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 绑定QQ
     */
    @GET
    Observable<QQUserInfoBean> qqUserInfo(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 随机认证主播
     */
    @POST
    Observable<AnchorBean> randomAnchor(@Url String url);

    /**
     * 获取职业列表
     */
    @GET
    Observable<LabelListBean> getLabels(@Url String url);

    /**
     * 首页自动拨打邀请码模式获取-更新备注
     */
    @POST
    Observable<BaseBean> modificationRemarks(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 巴黎调用鱼信接口
     * */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> getGiveVip(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 拉取VIP相关数据
     */
    @FormUrlEncoded
    @POST
    Observable<VipStateBean> getVipState(@Url String url, @FieldMap Map<String, String> fieldMap);

    /**
     * 是否在黑名单列表
     * */
    @FormUrlEncoded
    @POST
    Observable<IsInblackBean> isInblack(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 黑名单列表
     * */
    @GET
    Observable<BlackListBean> blackList(@Url String url, @QueryMap Map<String, String> fieldMap);

    /**
     * 删除黑名单
     * */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> removeBlacklist(@Url String url, @FieldMap Map<String, String> map);

    /**
     * vip基础配置
     * */
    @POST
    Observable<VipTimeBean> getVipTime(@Url String url);

    /**
     * 巴黎支付宝自动提现(签名字符串)
     */
    @GET
    Observable<AlipaySignBean> alipayBindSign(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 巴黎支付宝自动提现(手机发送绑定指令)
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> autoBindAlipay(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 巴黎支付宝手动提现(手机发送提现信息)
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> manualBindAlipay(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 巴黎支付宝解绑
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> unbindAlipay(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 巴黎地址上传
     * */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> uploadAddress(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取亲密度排行榜
     * */
    @FormUrlEncoded
    @POST
    Observable<IntimacyRankBean> getIntimacyRank(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取勋章
     * */
    @FormUrlEncoded
    @POST
    Observable<BadgesBean> getBadges(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取勋章墙-特殊勋章
     * */
    @FormUrlEncoded
    @POST
    Observable<MyHonorBadgeBean> getHonorBadgeList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取勋章墙-动画勋章
     * */
    @FormUrlEncoded
    @POST
    Observable<MyBadgeAnimationBean> getAnimationBadgeList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取勋章墙-宝物勋章
     * */
    @FormUrlEncoded
    @POST
    Observable<MyTreasureBadgeBean> getTreasureBadgeList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 设置接听方式
     * */
    @FormUrlEncoded
    @POST
    Observable<DrivingBean> getDriving(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取语音拨打价格
     * */
    @GET
    Observable<PriceListBean> getAudioPriceList(@Url String url, @QueryMap Map<String, String> map);

    /**
     *  获取地区列表
     */
    @FormUrlEncoded
    @POST
    Observable<RegionBean> getAreas(@Url String url, @FieldMap Map<String, String> map);

    /**
     *  设置相册封面图片
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> setAlbumCover(@Url String url, @Field("photos") List<String> map);

    /**
     *  获取举报原因列表
     */
    @FormUrlEncoded
    @POST
    Observable<ReportReasonBean> reportReasonList(@Url String url, @FieldMap Map<String, String> map);


}
