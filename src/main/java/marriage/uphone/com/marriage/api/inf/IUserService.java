/*
 * Declares, as an RxJava 1 contract, the user operations the app can call: sign-in by password,
 * SMS code, WeChat or QQ; profile, album and video editing; home, search and ranking lists; video
 * review; VIP status and call pricing; Alipay binding; badges, blacklist and reports. Each method
 * takes at most one request object and returns an rx.Observable of a response bean, which the
 * caller subscribes to in order to receive the result. Many calls that only perform an action
 * resolve to the shared BaseBean, while most queries resolve to a bean type of their own. The
 * interface declares no fields, so it holds no state, and any order between calls is left to
 * callers and implementations.
 */
package marriage.uphone.com.marriage.api.inf;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BaseRequest;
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
import marriage.uphone.com.marriage.request.AddLabelAndScoreRequest;
import marriage.uphone.com.marriage.request.AddUserLabelRequest;
import marriage.uphone.com.marriage.request.AdvertRequest;
import marriage.uphone.com.marriage.request.AlbumCoverRequest;
import marriage.uphone.com.marriage.request.AlbumListRequest;
import marriage.uphone.com.marriage.request.AlipayAutoBindRequest;
import marriage.uphone.com.marriage.request.AlipayBindSignRequest;
import marriage.uphone.com.marriage.request.AuthVideoRequest;
import marriage.uphone.com.marriage.request.BadgesRequest;
import marriage.uphone.com.marriage.request.BannerRequest;
import marriage.uphone.com.marriage.request.BaseModelConfigRequest;
import marriage.uphone.com.marriage.request.BindPhoneRequest;
import marriage.uphone.com.marriage.request.BlacklistOperateRequest;
import marriage.uphone.com.marriage.request.BlacklistRequest;
import marriage.uphone.com.marriage.request.CheckVersionRequest;
import marriage.uphone.com.marriage.request.DataStatisticsRequest;
import marriage.uphone.com.marriage.request.DeleteAlbumsRequest;
import marriage.uphone.com.marriage.request.DeleteVideoRequest;
import marriage.uphone.com.marriage.request.EditInformationRequest;
import marriage.uphone.com.marriage.request.FeedbackRequest;
import marriage.uphone.com.marriage.request.FlutterSettingRequest;
import marriage.uphone.com.marriage.request.FollowAndFansRequest;
import marriage.uphone.com.marriage.request.FollowOrRemoveRequest;
import marriage.uphone.com.marriage.request.ForgetPasswordRequest;
import marriage.uphone.com.marriage.request.GetUserMoneyRequest;
import marriage.uphone.com.marriage.request.HomeProjectDetailsRequest;
import marriage.uphone.com.marriage.request.HomeProjectRequest;
import marriage.uphone.com.marriage.request.HomeTopListRequset;
import marriage.uphone.com.marriage.request.IntimacyRankRequest;
import marriage.uphone.com.marriage.request.InvitationRequest;
import marriage.uphone.com.marriage.request.IsInblackRequest;
import marriage.uphone.com.marriage.request.IsPerfectRequest;
import marriage.uphone.com.marriage.request.LbsRequest;
import marriage.uphone.com.marriage.request.LoginRequest;
import marriage.uphone.com.marriage.request.ManualBindAlipayRequest;
import marriage.uphone.com.marriage.request.MessageRequest;
import marriage.uphone.com.marriage.request.ModificationNameRequest;
import marriage.uphone.com.marriage.request.OnlineNotifyRequest;
import marriage.uphone.com.marriage.request.OverturnRequest;
import marriage.uphone.com.marriage.request.PortraitRequest;
import marriage.uphone.com.marriage.request.PriceSettingRequest;
import marriage.uphone.com.marriage.request.ProfileRecordRequest;
import marriage.uphone.com.marriage.request.ProfileRequest;
import marriage.uphone.com.marriage.request.PushRequest;
import marriage.uphone.com.marriage.request.QQUserInfoRequest;
import marriage.uphone.com.marriage.request.QueryAuditSatusRequest;
import marriage.uphone.com.marriage.request.RandomUserLabelRequest;
import marriage.uphone.com.marriage.request.RankingListDetailsRequest;
import marriage.uphone.com.marriage.request.RankingOnlineStateRequest;
import marriage.uphone.com.marriage.request.RankingProjectRequest;
import marriage.uphone.com.marriage.request.RegionRequest;
import marriage.uphone.com.marriage.request.ReportProfileRequest;
import marriage.uphone.com.marriage.request.ReportReasonListRequest;
import marriage.uphone.com.marriage.request.SearchRequest;
import marriage.uphone.com.marriage.request.SetPwdRequest;
import marriage.uphone.com.marriage.request.ShareRequest;
import marriage.uphone.com.marriage.request.ShortVideoSignRequest;
import marriage.uphone.com.marriage.request.ShortcutLoginRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.SplashRequest;
import marriage.uphone.com.marriage.request.UnbindAlipayRequest;
import marriage.uphone.com.marriage.request.UploadAlbumsRequest;
import marriage.uphone.com.marriage.request.UploadHeadPortraitRequest;
import marriage.uphone.com.marriage.request.UploadShortVideoRequest;
import marriage.uphone.com.marriage.request.UserInfoRequest;
import marriage.uphone.com.marriage.request.UserOnlineNotifyRequest;
import marriage.uphone.com.marriage.request.UserRemarksInfoRequest;
import marriage.uphone.com.marriage.request.VIPStateRequest;
import marriage.uphone.com.marriage.request.VideoBgmRequest;
import marriage.uphone.com.marriage.request.VideoCoverRequest;
import marriage.uphone.com.marriage.request.VideoListRequest;
import marriage.uphone.com.marriage.request.VideoPraiseRequest;
import marriage.uphone.com.marriage.request.VideoShowRequest;
import marriage.uphone.com.marriage.request.WeChatAuthRequest;
import marriage.uphone.com.marriage.request.WeChatUserInfoRequest;

import rx.Observable;

/**
 * 用户相关接口（登录注册、个人信息）
 */
public interface IUserService {
    //登陆
    Observable<LoginBean> doLogin(LoginRequest param);

    //快捷登录
    Observable<LoginBean> doShortcutLogin(ShortcutLoginRequest param);

    //发送短信
    Observable<SmsBean> sendSms(SmsRequest param);

    //忘记密码
    Observable<LoginBean> forgetPassword(ForgetPasswordRequest param);

    //设置密码
    Observable<BaseBean> setPwd(SetPwdRequest param);

   // 1: 微信授权
    Observable<WeChatAuthBean> wechatAuth(WeChatAuthRequest param);
    //2: 获取微信用户信息
    Observable<WeChatUserInfoBean> wechatUserInfo(WeChatUserInfoRequest param);

    //QQ登录初始化请求
    Observable<QQUserInfoBean> qqUserInfo(QQUserInfoRequest param);

    //保存推送设备账号标识
    Observable<BaseBean> saveAndroidAccount(PushRequest param);


    //首页顶部 数据
    Observable<HomeProjectDetailsBean> getRandomTopList(HomeTopListRequset request);

 /*
     * 首页Banner轮播
     */
    Observable<BannerBean> getBannerList(BannerRequest bannerRequest);
 /*
     * 首页轮播 悬浮框
     */
    Observable<BannerBean> getSuspendBannerList(BannerRequest bannerRequest);

    //首页版本更新信息
    Observable<CheckVersionBean> checkVersion(CheckVersionRequest request);
    //获取标签列表
    Observable<LabelListBean> getLabels();


    /**
     * Sends an AddLabelAndScoreRequest and resolves to a plain BaseBean, so the caller learns only
     * the generic outcome and gets no updated labels or scores back. Its request type differs from
     * the AddUserLabelRequest taken by addUserLabel, so a request built for one of these two label
     * calls cannot be passed to the other, even though both return BaseBean.
     */
    Observable<BaseBean> userToScore(AddLabelAndScoreRequest request);
 //获取亲密排行
    Observable<IntimacyRankBean> getIntimacyRank(IntimacyRankRequest request);
    //获取在线总人数
    Observable<OnLineNumBean> getOnLineNum();
    //随机拉取 推荐主播
    Observable<AnchorBean> randomAnchor();


    //个人用户详情页（修改）
    Observable<UserInfoBean> personalUserInfo(UserInfoRequest request);
    //修改个人资料
    Observable<EditInformationBean> editData(EditInformationRequest request);

    //上行：地理位置
    Observable<BaseBean> uploadAddress(LbsRequest request);

    //获取地区列表
    Observable<RegionBean> getAreas(RegionRequest request);

    /**
     * Takes the same VideoShowRequest and returns the same VideoShowBean as getVideoShowList on
     * the next line. A caller can therefore switch between the two without changing how it builds
     * the request or reads the result. Which set of videos each one yields is decided by the
     * implementation, not by anything in this signature.
     */
    Observable<VideoShowBean> getVideoShowNew(VideoShowRequest request);
    /**
     * Identical in signature to getVideoShowNew above. Code that handles the VideoShowBean from
     * either call can be shared, but the two methods still have to be chosen by name, because the
     * request carries nothing in its type that tells them apart.
     */
    Observable<VideoShowBean> getVideoShowList(VideoShowRequest request);

    //获取视频列表
    Observable<VideoListBean> getVideoList(VideoListRequest request);

    //首页列表(附近的人)
    Observable<HomeProjectBean> homeProjects(HomeProjectRequest request);

    //随机用户信息：新好友推荐
    Observable<RandomUserLabelBean> getRandomUserLabel(RandomUserLabelRequest request);
    //首页列表 （附近的人） 详情
    Observable<HomeProjectDetailsBean> homeProjectDetails(HomeProjectDetailsRequest request);

    //关注 或取消关注
    Observable<FollowOrRemoveBean>  followOrRemove(FollowOrRemoveRequest request);
     //是否完善个人资料
    Observable<IsPerfectBean> isPerfect(IsPerfectRequest request);
    //是否在当前用户黑名单
    Observable<IsInblackBean> isInblack(IsInblackRequest request);
    //添加用户标签
    Observable<BaseBean> addUserLabel(AddUserLabelRequest request);
    //上行：举报原因列表
    Observable<ReportReasonBean> reportReasonList(ReportReasonListRequest request);

    //上行：举报
    Observable<BaseBean> reportProfile(ReportProfileRequest request);

    //上行：拉黑，拉黑和取消拉黑
    Observable<BaseBean> blacklistOperate(BlacklistOperateRequest request);

    //获取背景音乐类型列表
    Observable<VideoBGMBean> getVideoBGM(VideoBgmRequest videoBgmRequest);

    //获取短视频上传地址、sign
    Observable<ShortVideoSignBean> getShortVideoSign(ShortVideoSignRequest shortVideoSignRequest);
    //上传短视频
    Observable<UploadShortVideoBean> uploadShortVideo(UploadShortVideoRequest uploadShortVideoRequest);

    //点赞视频
    Observable<BaseBean> praiseVideo(VideoPraiseRequest videoPraiseRequest);

    //视频认证
    Observable<BaseBean> authVideo(AuthVideoRequest authVideoRequest);

    //查询视频认证状态
    Observable<QueryAuditSatusBean> queryAuditSatus(QueryAuditSatusRequest queryAuditSatusRequest);

    /**
     * Takes the same BindPhoneRequest type as bindPhoneOfCompel at the end of the interface, so
     * one request class serves both phone-binding paths. Both resolve only to BaseBean, so a
     * caller checks success through the shared base response and receives no bound-number details
     * back.
     */
    Observable<BaseBean> bindPhone(BindPhoneRequest bindPhoneRequest);

    //绑定邀请码
    Observable<BaseBean> bindInvitation(InvitationRequest invitationRequest);

    /**
     * Takes no argument, unlike getVipState below, which needs a VIPStateRequest. Any user
     * identity or session data this query depends on must therefore be supplied by the
     * implementation, not passed in by the caller. The result arrives as a VipTimeBean, a
     * different type from the VipStateBean returned for the status query.
     */
    Observable<VipTimeBean> getVipTime();

    //获取VIP状态
    Observable<VipStateBean> getVipState(VIPStateRequest vipStateRequest);

    /**
     * Sends a BaseModelConfigRequest and resolves to a ModelConfigBean. It is one of the few calls
     * here whose request type and response type do not share a base name, so code that looks up a
     * response bean from the request class name will not find the pairing for this method.
     */
    Observable<ModelConfigBean> getBaseModelConfig(BaseModelConfigRequest baseModelConfigRequest);

    //上行：上传相册，支持批量
    Observable<UploadAlbumsBean> uploadAlbums(UploadAlbumsRequest uploadAlbumsRequest);

    //上行：删除相册，支持批量
    Observable<BaseBean> deleteAlbums(DeleteAlbumsRequest deleteAlbumsRequest);

    //上行：分页列举相册
    Observable<AlbumListBean> getAlbumList(AlbumListRequest albumListRequest);

    //上行：视频认证上传头像
    Observable<HeadPortraitBean> getPortrait(PortraitRequest portraitRequest);

    //上传头像
    Observable<UploadHeadPortraitBean> uploadHeadPortrait(UploadHeadPortraitRequest uploadHeadPortraitRequest);

    //获取消息界面界面的UserInfo信息
    Observable<MessageUserBean> getUserInfoOfYX(MessageRequest request);

    //上行：公聊间则模式
    Observable<SettingFlutterBean> setFlutter(FlutterSettingRequest flutterSettingRequest);

    //上行：公聊间则模式
    Observable<SettingFlutterBean> getFlutter(FlutterSettingRequest flutterSettingRequest);

    //自己的备注信息
    Observable<UserRemarksInfoBean> getUserRemarksInfo(UserRemarksInfoRequest userRemarksInfoRequest);

    //上行：修改备注
    Observable<BaseBean> modificationRemarks(ModificationNameRequest modificationNameRequest);

    /**
     * Resolves only to BaseBean, so after changing the cover a caller that shows the album must
     * refetch it through getAlbumList to see the new state, because nothing in this response
     * carries the updated album. The request is an AlbumCoverRequest, separate from the
     * UploadAlbumsRequest and DeleteAlbumsRequest types used by the batch album calls above.
     */
    Observable<BaseBean> setAlbumCover(AlbumCoverRequest albumCoverRequest);

    /**
     * Takes a DeleteVideoRequest and resolves to a bare BaseBean. It returns no updated list,
     * unlike uploadShortVideo, which returns an UploadShortVideoBean, so a screen showing the
     * user's videos must reload them through getVideoList or getVideoShowList after a deletion
     * succeeds.
     */
    Observable<BaseBean> deleteVideos(DeleteVideoRequest deleteVideoRequest);

    //获取个人数据
    Observable<PersonalDataBean> getPersonalData(BaseRequest baseRequest);
    //差评审核--覆盖举报
    Observable<OverturnBean> getOverturnInfo(OverturnRequest request);

    //获取关注 | 粉丝列表
    Observable<FollowAndFansBean> followAndFansList(FollowAndFansRequest followAndFansRequest);

    //简介编辑用户上传视频后，  需上行消息给服务器
    Observable<BaseBean> setVideoCover(VideoCoverRequest videoCoverRequest);

    //开通会员提示的赠送会员
    Observable<BaseBean>  getGiveVip(BaseRequest baseRequest);

    //一键获取设置  音频|视频  价格列表
    Observable<PriceListBean> getPriceList(BaseRequest baseRequest);

    //上行：设置单价
    Observable<BaseBean> setPrice(PriceSettingRequest priceSettingRequest);

    //获取音频挂断价格列表
    Observable<PriceListBean> getAudioPriceList(BaseRequest baseRequest);
    /**
     * Sends a SplashRequest and resolves to a SplashBean. It is declared among the pricing and
     * ranking calls and, like them, carries a request object of its own instead of the bare
     * BaseRequest used by getPriceList and getAudioPriceList just above.
     */
    Observable<SplashBean> getSplash(SplashRequest request);

    //获取排行
    Observable<RankingProjectBean> rankingProject(RankingProjectRequest request);

    /**
     * Shares both its request type and its response type, RankingListDetailsRequest and
     * RankingListDetailsBean, with newRankingDetails below, so one detail screen can bind either
     * result. The list calls differ: rankingProject and newRankingProject take the same
     * RankingProjectRequest but return RankingProjectBean and NewRankingProjectBean. Code that
     * switches from the old ranking list to the new one must therefore change how it parses the
     * list, but not how it parses the details.
     */
    Observable<RankingListDetailsBean> rankingDetails(RankingListDetailsRequest request);

    //修改排行在线状态
    Observable<BaseBean> changeRankingState(RankingOnlineStateRequest request);

    //新的排行
    Observable<NewRankingProjectBean> newRankingProject(RankingProjectRequest request);
    /*新的排行详情*/
    Observable<RankingListDetailsBean> newRankingDetails(RankingListDetailsRequest request);

    //获取上新司机
    Observable<DrivingBean>  getDriving(BaseRequest baseRequest);

    //支付宝 预绑定签名
    Observable<AlipaySignBean> alipayBindSign(AlipayBindSignRequest alipayBindSignRequest);

    //修改手机号 视频认证等操作 是否修改成功上报给后台
    Observable<BaseBean> dataStatistic(DataStatisticsRequest request);
   //手动绑定支付宝账号
    Observable<BaseBean> manualBindAlipay(ManualBindAlipayRequest manualBindAlipayRequest);

    //自动绑定支付宝账号
    Observable<BaseBean> autoBindAlipay(AlipayAutoBindRequest autoBindRequest);

    //获取自己的余额提现
    Observable<UserMoneyBean> getUserMoney(GetUserMoneyRequest getUserMoneyRequest);

    //用户反馈
    Observable<BaseBean> userFeedback(FeedbackRequest feedbackRequest);

    //手动解除支付宝绑定
    Observable<BaseBean> unbindAlipay(UnbindAlipayRequest unbindAlipayRequest);

    //正常拉取黑名单
    Observable<BlackListBean> blackList(BlacklistRequest blacklistRequest);

   //视频|音频是否接通
    Observable<BaseBean> onlineNotify(OnlineNotifyRequest onlineNotifyRequest);

    //获取用户浏览记录
    Observable<ProfileRecordBean> getUserOverHistory(ProfileRecordRequest profileRecordRequest);
    //增加浏览数
    Observable<ProfileBean> userProfile(ProfileRequest profileRequest);

    //视频|音频正常挂断通知
    Observable<BaseBean> userOnlineNotify(UserOnlineNotifyRequest userOnlineNotifyRequest);

    //获取搜索
    Observable<SearchBean>  searchUser(SearchRequest searchRequest);
    //获取分享链接
    Observable<ShareBean>  getShareUrl(ShareRequest shareRequest);
    //荣誉勋章
    Observable<MyHonorBadgeBean> getHonorBadgeList(BaseRequest baseRequest);
    //宝藏勋章
    Observable<MyTreasureBadgeBean>  getTreasureBadgeList(BaseRequest baseRequest);
    //动画勋章
    Observable<MyBadgeAnimationBean>  getAnimationBadgeList(BaseRequest baseRequest);
    //勋章标签
    Observable<BadgesBean>  getBadges(BadgesRequest badgesRequest);


    //获取弹出广告
    Observable<AdvertBean> getPopupAdvert(AdvertRequest advertRequest);

    //补充绑定手机号获取验证码
    Observable<SmsBean> getSmsCodeCfcompel(SmsRequest smsRequest);
    //补充绑定手机号
    Observable<BaseBean> bindPhoneOfCompel(BindPhoneRequest bindPhoneRequest);
}
