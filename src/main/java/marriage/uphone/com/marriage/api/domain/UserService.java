/*
 * Turns each IUserService call into one call on a UserStub proxy and returns the stub's Observable
 * untouched. Every method pairs one fixed endpoint with whatever data it reads from its request
 * argument. Most endpoints are ServerConfig constants, but the WeChat and QQ calls use literal
 * addresses. The stub comes once from the HttpManager singleton in the constructor and is the only
 * state, shared by all methods. Requests hand over their data through getFiledMap(),
 * getQueryMap(), getParts() or dedicated getters, and the getter differs from method to method. No
 * method here subscribes to, transforms, caches or retries a result, so threading and error
 * handling fall to whoever subscribes to the returned Observable.
 */
package marriage.uphone.com.marriage.api.domain;

import marriage.uphone.com.marriage.api.HttpManager;
import marriage.uphone.com.marriage.api.inf.IUserService;
import marriage.uphone.com.marriage.api.inf.UserStub;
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
import marriage.uphone.com.marriage.config.ServerConfig;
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
 * 请求相关接口
 */

public class UserService implements IUserService {
    /**
     * The one stub through which every method below issues its call. It is assigned only in the
     * constructor and never reassigned here, so all calls made through one UserService share this
     * instance.
     */
    private UserStub userStub;

    /**
     * The stub is taken from HttpManager.getInstance() when the service is built, and each
     * UserService keeps the stub it got at that moment. Building several services calls
     * create(UserStub.class) once per instance.
     */
    public UserService() {
        userStub = HttpManager.getInstance().create(UserStub.class);
    }

    /**
     * Sends the LoginRequest's getFiledMap() entries to LOGIN_URL. doShortcutLogin and
     * forgetPassword also return LoginBean, so a caller can handle all three results through one
     * response type.
     */
    @Override
    public Observable<LoginBean> doLogin(LoginRequest loginRequest) {
        return userStub.doLogin(ServerConfig.LOGIN_URL, loginRequest.getFiledMap());
    }

    /**
     * Same shape as doLogin, with its own request type and SHORTCUT_LOGIN_URL; the two differ only
     * in which request is read and which endpoint receives it.
     */
    @Override
    public Observable<LoginBean> doShortcutLogin(ShortcutLoginRequest shortcutLoginRequest) {
        return userStub.doShortcutLogin(ServerConfig.SHORTCUT_LOGIN_URL, shortcutLoginRequest.getFiledMap());
    }

    /**
     * sendSms and getSmsCodeCfcompel both accept an SmsRequest and read it through getFiledMap().
     * Only the endpoint differs (SMS_URL versus SMS_URL_COMPEL), the same split as the bindPhone
     * and bindPhoneOfCompel pair further down.
     */
    @Override
    public Observable<SmsBean> sendSms(SmsRequest smsRequest) {
        return userStub.sendSms(ServerConfig.SMS_URL, smsRequest.getFiledMap());
    }

    @Override
    public Observable<SmsBean> getSmsCodeCfcompel(SmsRequest smsRequset) {
        return userStub.getSmsCodeCfcompel(ServerConfig.SMS_URL_COMPEL, smsRequset.getFiledMap());
    }

    @Override
    public Observable<SearchBean> searchUser(SearchRequest searchRequest) {
        return userStub.searchUser(ServerConfig.SEARCH_URL, searchRequest.getFiledMap());
    }

    /**
     * Takes no request, so the stub gets the URL alone; getOnLineNum, randomAnchor and getVipTime
     * follow this same no-argument pattern.
     */
    @Override
    public Observable<LabelListBean> getLabels() {
        return userStub.getLabels(ServerConfig.GET_LABELS_URL);
    }

    /**
     * The parameter is named Request with a capital letter, but it is an ordinary OverturnRequest
     * whose getFiledMap() is sent to OVERTURN_URL.
     */
    @Override
    public Observable<OverturnBean> getOverturnInfo(OverturnRequest Request) {
        return userStub.getOverturnInfo(ServerConfig.OVERTURN_URL, Request.getFiledMap());
    }

    @Override
    public Observable<OnLineNumBean> getOnLineNum() {
        return userStub.getOnLineNum(ServerConfig.GET_ONLINE_NUM);
    }

    @Override
    public Observable<AnchorBean> randomAnchor() {
        return userStub.randomAnchor(ServerConfig.RANDOM_ANCHOR_URL);
    }

    /**
     * Profile lookups read the request through getQueryMap(), not getFiledMap(). The getter is
     * chosen per method and is not uniform across this class, so check the matching UserStub
     * method before switching one.
     */
    @Override
    public Observable<ProfileBean> userProfile(ProfileRequest profileRequest) {
        return userStub.userProfile(ServerConfig.USER_PROFILE, profileRequest.getQueryMap());
    }

    /**
     * Like userProfile, this reads getQueryMap(), here from a ProfileRecordRequest, and sends it
     * to GET_USER_OVER_HISTORY.
     */
    @Override
    public Observable<ProfileRecordBean> getUserOverHistory(ProfileRecordRequest profileRecordRequest) {
        return userStub.getUserOverHistory(ServerConfig.GET_USER_OVER_HISTORY, profileRecordRequest.getQueryMap());
    }

    @Override
    public Observable<BaseBean> modificationRemarks(ModificationNameRequest modificationNameRequest) {
        return userStub.modificationRemarks(ServerConfig.MODIFICATION_NAME, modificationNameRequest.getFiledMap());
    }

    @Override
    public Observable<UserRemarksInfoBean> getUserRemarksInfo(UserRemarksInfoRequest userRemarksInfoRequest) {
        return userStub.getUserRemarksInfo(ServerConfig.GET_USER_REMARKS_INFO);
    }

    /**
     * Sends the VideoBgmRequest's getFiledMap() to VIDEO_BGM and yields a VideoBGMBean; the
     * request and bean class names differ in case, so search for both when tracing this call.
     */
    @Override
    public Observable<VideoBGMBean> getVideoBGM(VideoBgmRequest videoBgmRequest) {
        return userStub.getVideoBGM(ServerConfig.VIDEO_BGM, videoBgmRequest.getFiledMap());
    }

    @Override
    public Observable<QueryAuditSatusBean> queryAuditSatus(QueryAuditSatusRequest queryAuditSatusRequest) {
        return userStub.queryAuditSatus(ServerConfig.QUERY_AUDIT_SATUS, queryAuditSatusRequest.getFiledMap());
    }

    /**
     * Besides the query map, the request's getParts() result goes to the stub as a separate third
     * argument, both taken from the same request object. uploadAlbums below uses the same
     * two-source shape.
     */
    @Override
    public Observable<UploadHeadPortraitBean> uploadHeadPortrait(
            UploadHeadPortraitRequest uploadHeadPortraitRequest) {
        return userStub.uploadHeadPortrait(ServerConfig.UPLOAD_HEAD_PORTRAIT, uploadHeadPortraitRequest.getQueryMap(), uploadHeadPortraitRequest.getParts());
    }

    @Override
    public Observable<BaseBean> deleteAlbums(DeleteAlbumsRequest deleteAlbumsRequest) {
        return userStub.deleteAlbums(ServerConfig.DELETE_ALBUMS_PHOTO, deleteAlbumsRequest.getFiledMap());
    }

    /**
     * Mirrors uploadHeadPortrait: query map plus getParts(), sent to UPLOAD_ALBUMS_PHOTO.
     * deleteAlbums, just above, sends only a field map.
     */
    @Override
    public Observable<UploadAlbumsBean> uploadAlbums(UploadAlbumsRequest uploadAlbumsRequest) {
        return userStub.uploadAlbums(ServerConfig.UPLOAD_ALBUMS_PHOTO, uploadAlbumsRequest.getQueryMap(), uploadAlbumsRequest.getParts());
    }

    /**
     * The interface method getShortVideoSign maps to the stub method shortVideoSign. Names do not
     * always match one to one between this class and the stub, so trace an endpoint through its
     * ServerConfig constant.
     */
    @Override
    public Observable<ShortVideoSignBean> getShortVideoSign(ShortVideoSignRequest shortVideoSignRequest) {
        return userStub.shortVideoSign(ServerConfig.SHORT_VIDEO_SIGN, shortVideoSignRequest.getFiledMap());
    }

    /**
     * Unlike the photo uploads, uploadShortVideo passes only getFiledMap(), with no parts
     * argument.
     */
    @Override
    public Observable<UploadShortVideoBean> uploadShortVideo(UploadShortVideoRequest uploadShortVideoRequest) {
        return userStub.uploadShortVideo(ServerConfig.UPLOAD_SHORT_VIDEO, uploadShortVideoRequest.getFiledMap());
    }

    /**
     * The WeChat token exchange goes to a literal WeChat OAuth address, not a ServerConfig
     * constant, so changing ServerConfig does not move this call. All parameters come from the
     * request's query map.
     */
    @Override
    public Observable<WeChatAuthBean> wechatAuth(WeChatAuthRequest request) {
        return userStub.wechatAuth("https://api.weixin.qq.com/sns/oauth2/access_token",request.getQueryMap());
    }

    /**
     * Also a literal WeChat address, paired with the request's query map. It and wechatAuth both
     * bypass ServerConfig.
     */
    @Override
    public Observable<WeChatUserInfoBean> wechatUserInfo(WeChatUserInfoRequest request) {
        return userStub.wechatUserInfo("https://api.weixin.qq.com/sns/userinfo?",request.getQueryMap());
    }

    /**
     * Profile edits send the request's field map to EDIT_INFORMATION and get back an
     * EditInformationBean, not the plain BaseBean used by most write calls here.
     */
    @Override
    public Observable<EditInformationBean> editData(EditInformationRequest request) {
        return userStub.editData(ServerConfig.EDIT_INFORMATION, request.getFiledMap());
    }

    /**
     * Sends getQueryMap() to SCORE_AND_ADD_LABEL and yields only a BaseBean, even though the
     * request type covers both labels and a score.
     */
    @Override
    public Observable<BaseBean> userToScore(AddLabelAndScoreRequest request) {
        return userStub.userToScore(ServerConfig.SCORE_AND_ADD_LABEL, request.getQueryMap());
    }

    @Override
    public Observable<BaseBean> bindInvitation(InvitationRequest request) {
        return userStub.bindInvitation(ServerConfig.INVITATION_CODE, request.getFiledMap());
    }

    /**
     * The intimacy ranking call is sent to SWEET_RANKING; the method name and the constant name do
     * not match, so search by both.
     */
    @Override
    public Observable<IntimacyRankBean> getIntimacyRank(IntimacyRankRequest request) {
        return userStub.getIntimacyRank(ServerConfig.SWEET_RANKING, request.getFiledMap());
    }

    @Override
    public Observable<BaseBean> uploadAddress(LbsRequest request) {
        return userStub.uploadAddress(ServerConfig.UPLOAD_LBS, request.getFiledMap());
    }

    /**
     * The QQ user-info lookup is the third call sent to a literal address instead of a
     * ServerConfig constant, together with wechatAuth and wechatUserInfo.
     */
    @Override
    public Observable<QQUserInfoBean> qqUserInfo(QQUserInfoRequest request) {
        return userStub.qqUserInfo("https://graph.qq.com/user/get_user_info",request.getQueryMap());
    }

    /**
     * Personal user info is read through getQueryMap() and sent to USER_PERSONAL_INFO.
     */
    @Override
    public Observable<UserInfoBean> personalUserInfo(UserInfoRequest request) {
        return userStub.personalUserInfo(ServerConfig.USER_PERSONAL_INFO,request.getQueryMap());
    }

    @Override
    public Observable<BlackListBean> blackList(BlacklistRequest request) {
        return userStub.blackList(ServerConfig.USER_BLACKLIST,request.getQueryMap());
    }

    /**
     * The interface name blacklistOperate maps to the stub's removeBlacklist, sent to
     * USER_BLOCK_OR_REMOVE_BLACKLIST. It is the only method here that uses that stub method.
     */
    @Override
    public Observable<BaseBean> blacklistOperate(BlacklistOperateRequest request) {
        return userStub.removeBlacklist(ServerConfig.USER_BLOCK_OR_REMOVE_BLACKLIST,request.getFiledMap());
    }

    @Override
    public Observable<FollowAndFansBean> followAndFansList(FollowAndFansRequest request) {
        return userStub.followAndFansList(ServerConfig.USER_FOLLOW_AND_FANS,request.getQueryMap());
    }

    /**
     * userOnlineNotify and onlineNotify further down have similar names but different request
     * types and endpoints (USER_RELATION_ONLINE_NOTIFY versus USER_ONLINE_NOTIFY).
     */
    @Override
    public Observable<BaseBean> userOnlineNotify(UserOnlineNotifyRequest request) {
        return userStub.userOnlineNotify(ServerConfig.USER_RELATION_ONLINE_NOTIFY,request.getFiledMap());
    }

    @Override
    public Observable<MessageUserBean> getUserInfoOfYX(MessageRequest request) {
        return userStub.getUserInfoOfYX(ServerConfig.GET_USER_INFO_BY_YX,request.getFiledMap());
    }

    /**
     * Returns a FollowOrRemoveBean rather than BaseBean, so callers get a typed response for both
     * follow and unfollow through this one endpoint.
     */
    @Override
    public Observable<FollowOrRemoveBean> followOrRemove(FollowOrRemoveRequest request) {
        return userStub.followOrRemove(ServerConfig.USER_FOLLOW_OR_REMOVE,request.getFiledMap());
    }

    /**
     * bindPhone and bindPhoneOfCompel accept the same BindPhoneRequest and read it the same way;
     * only the endpoint differs.
     */
    @Override
    public Observable<BaseBean> bindPhone(BindPhoneRequest requset) {
        return userStub.bindPhone(ServerConfig.USER_BIND_PHONE,requset.getFiledMap());
    }

    @Override
    public Observable<BaseBean> bindPhoneOfCompel(BindPhoneRequest requset) {
        return userStub.bindPhoneOfCompel(ServerConfig.USER_BIND_PHONE_COMPEL,requset.getFiledMap());
    }

    /**
     * Besides the query map, the request's getPortrait() and getAuthVideo() values are passed as
     * two separate arguments, in that order, to the stub.
     */
    @Override
    public Observable<BaseBean> authVideo(AuthVideoRequest requset) {
        return userStub.authVideo(ServerConfig.USER_AUTH_VIDEO,requset.getQueryMap(),requset.getPortrait(),requset.getAuthVideo());
    }

    /**
     * Report submission passes the query map plus getReportPic() as a separate argument to
     * REPORT_PROFILE.
     */
    @Override
    public Observable<BaseBean> reportProfile(ReportProfileRequest requset) {
        return userStub.reportProfile(ServerConfig.REPORT_PROFILE,requset.getQueryMap(),requset.getReportPic());
    }

    /**
     * The sign request reads getQueryMap() and returns an AlipaySignBean. The three Alipay calls
     * after it (auto bind, unbind, manual bind) send getFiledMap() and return only BaseBean.
     */
    @Override
    public Observable<AlipaySignBean> alipayBindSign(AlipayBindSignRequest requset) {
        return userStub.alipayBindSign(ServerConfig.ALIPAY_AUTH_BIND_SIGN,requset.getQueryMap());
    }

    @Override
    public Observable<BaseBean> autoBindAlipay(AlipayAutoBindRequest requset) {
        return userStub.autoBindAlipay(ServerConfig.ALIPAY_AUTH_AUTO_BIND,requset.getFiledMap());
    }

    @Override
    public Observable<BaseBean> unbindAlipay(UnbindAlipayRequest requset) {
        return userStub.unbindAlipay(ServerConfig.ALIPAY_UNBIND,requset.getFiledMap());
    }

    @Override
    public Observable<BaseBean> manualBindAlipay(ManualBindAlipayRequest requset) {
        return userStub.manualBindAlipay(ServerConfig.ALIPAY_MANUAL_BIND,requset.getFiledMap());
    }

    /**
     * The list of report reasons comes from a field-map request; reportProfile above sends its
     * report through a query map plus a picture.
     */
    @Override
    public Observable<ReportReasonBean> reportReasonList(ReportReasonListRequest requset) {
        return userStub.reportReasonList(ServerConfig.REPORT_REASON_LIST,requset.getFiledMap());
    }

    /**
     * Password recovery returns LoginBean, the same response type as both login calls.
     */
    @Override
    public Observable<LoginBean> forgetPassword(ForgetPasswordRequest requset) {
        return userStub.forgetPassword(ServerConfig.USER_FORGET_PASSWORD,requset.getFiledMap());
    }

    /**
     * The balance lookup reads getQueryMap() and sends it to GET_USER_MONEY.
     */
    @Override
    public Observable<UserMoneyBean> getUserMoney(GetUserMoneyRequest requset) {
        return userStub.getUserMoney(ServerConfig.GET_USER_MONEY,requset.getQueryMap());
    }

    /**
     * rankingProject and newRankingProject take the same RankingProjectRequest and read it the
     * same way, but they hit different endpoints and return different bean types. A caller
     * switching between them must also change how it reads the result.
     */
    @Override
    public Observable<RankingProjectBean> rankingProject(RankingProjectRequest request) {
        return userStub.rankingProject(ServerConfig.USER_RANKING_PROJECT,request.getFiledMap());
    }

    @Override
    public Observable<NewRankingProjectBean> newRankingProject(RankingProjectRequest request) {
        return userStub.newRankingProject(ServerConfig.USER_NEW_RANKING_PROJECT,request.getFiledMap());
    }

    /**
     * rankingDetails and newRankingDetails share both the request type and the
     * RankingListDetailsBean response; only the stub method and endpoint differ.
     */
    @Override
    public Observable<RankingListDetailsBean> rankingDetails(RankingListDetailsRequest request) {
        return userStub.rankingDetails(ServerConfig.USER_RANKING_DETAILS,request.getFiledMap());
    }

    @Override
    public Observable<RankingListDetailsBean> newRankingDetails(RankingListDetailsRequest request) {
        return userStub.newRankingDetails(ServerConfig.USER_NEW_RANKING_DETAILS,request.getFiledMap());
    }

    /**
     * getVideoShowList and getVideoShowNew share VideoShowRequest and VideoShowBean and differ
     * only in endpoint (VIDEO_SHOW_LIST versus VIDEO_SHOW_ONLINE_LIST).
     */
    @Override
    public Observable<VideoShowBean> getVideoShowList(VideoShowRequest request) {
        return userStub.getVideoShowList(ServerConfig.VIDEO_SHOW_LIST,request.getFiledMap());
    }

    @Override
    public Observable<VideoShowBean> getVideoShowNew(VideoShowRequest request) {
        return userStub.getVideoShowNew(ServerConfig.VIDEO_SHOW_ONLINE_LIST,request.getFiledMap());
    }

    /**
     * The VIP state uses VIPStateRequest. getGiveVip, just after it, takes the generic
     * BaseRequest, and getVipTime takes no request at all.
     */
    @Override
    public Observable<VipStateBean> getVipState(VIPStateRequest request) {
        return userStub.getVipState(ServerConfig.GET_VIP_STATE,request.getFiledMap());
    }

    @Override
    public Observable<BaseBean> getGiveVip(BaseRequest request) {
        return userStub.getGiveVip(ServerConfig.GET_GAVE_VIP,request.getFiledMap());
    }

    @Override
    public Observable<VipTimeBean> getVipTime() {
        return userStub.getVipTime(ServerConfig.GET_SUPPER_VIP_TIME);
    }

    /**
     * Sends the VideoPraiseRequest's field map to VIDEO_SHOW_PRAISE and yields only BaseBean.
     */
    @Override
    public Observable<BaseBean> praiseVideo(VideoPraiseRequest request) {
        return userStub.praiseVideo(ServerConfig.VIDEO_SHOW_PRAISE,request.getFiledMap());
    }

    /**
     * The interface method homeProjects calls the stub's singular homeProject.
     */
    @Override
    public Observable<HomeProjectBean> homeProjects(HomeProjectRequest request) {
        return userStub.homeProject(ServerConfig.USER_HOME_PROJECT,request.getFiledMap());
    }

    @Override
    public Observable<HomeProjectDetailsBean> homeProjectDetails(HomeProjectDetailsRequest request) {
        return userStub.homeProjectDetails(ServerConfig.USER_HOME_PROJECT_DETAILS,request.getFiledMap());
    }

    /**
     * Reuses the stub's homeProjectDetails with a different endpoint, USER_HOME_TOP_DETAILS, so
     * the response is parsed as HomeProjectDetailsBean just as in homeProjectDetails. A change to
     * that stub method affects both calls.
     */
    @Override
    public Observable<HomeProjectDetailsBean> getRandomTopList(HomeTopListRequset requset) {
        return userStub.homeProjectDetails(ServerConfig.USER_HOME_TOP_DETAILS,requset.getFiledMap());
    }

    @Override
    public Observable<SplashBean> getSplash(SplashRequest requset) {
        return userStub.getSplash(ServerConfig.USER_SPLASH_REQUEST,requset.getFiledMap());
    }

    @Override
    public Observable<BannerBean> getBannerList(BannerRequest requset) {
        return userStub.getBannerList(ServerConfig.USER_BANNER_LIST,requset.getFiledMap());
    }

    /**
     * Likewise reuses the stub's getBannerList with USER_SUSPEND_BANNER_LIST, so both banner calls
     * share one stub signature and the BannerBean type.
     */
    @Override
    public Observable<BannerBean> getSuspendBannerList(BannerRequest requset) {
        return userStub.getBannerList(ServerConfig.USER_SUSPEND_BANNER_LIST,requset.getFiledMap());
    }

    /**
     * The popup advert endpoint constant is HOME_POPUP_ADCEERT, spelled as it stands in
     * ServerConfig.
     */
    @Override
    public Observable<AdvertBean> getPopupAdvert(AdvertRequest request) {
        return userStub.getPopupAdvert(ServerConfig.HOME_POPUP_ADCEERT,request.getFiledMap());
    }

    @Override
    public Observable<ShareBean> getShareUrl(ShareRequest request) {
        return userStub.getShareUrl(ServerConfig.SHARE_GET_URL,request.getFiledMap());
    }

    /**
     * The interface name userFeedback maps to the stub method feedback.
     */
    @Override
    public Observable<BaseBean> userFeedback(FeedbackRequest request) {
        return userStub.feedback(ServerConfig.USER_FEEDBACK,request.getFiledMap());
    }

    @Override
    public Observable<BaseBean> setPrice(PriceSettingRequest requset) {
        return userStub.setPrice(ServerConfig.USER_SET_PRICE,requset.getFiledMap());
    }

    /**
     * Takes the generic BaseRequest and reads getQueryMap(). getAudioPriceList does the same with
     * AUDIO_UNIT_PRICE, and both yield PriceListBean.
     */
    @Override
    public Observable<PriceListBean> getPriceList(BaseRequest requset) {
        return userStub.getPriceList(ServerConfig.USER_GET_PRICE_LIST,requset.getQueryMap());
    }

    /**
     * The version check sends the CheckVersionRequest's field map to USER_VERSION_CHECK and
     * returns a CheckVersionBean.
     */
    @Override
    public Observable<CheckVersionBean> checkVersion(CheckVersionRequest request) {
        return userStub.checkVersion(ServerConfig.USER_VERSION_CHECK,request.getFiledMap());
    }

    @Override
    public Observable<BaseBean> setPwd(SetPwdRequest requset) {
        return userStub.setPwd(ServerConfig.USER_SET_PWD,requset.getFiledMap());
    }

    @Override
    public Observable<BaseBean> onlineNotify(OnlineNotifyRequest requset) {
        return userStub.onlineNotify(ServerConfig.USER_ONLINE_NOTIFY,requset.getFiledMap());
    }

    /**
     * setFlutter and getFlutter take the same FlutterSettingRequest and return the same
     * SettingFlutterBean. They differ only in stub method and endpoint, so the same request type
     * serves both writing and reading the setting.
     */
    @Override
    public Observable<SettingFlutterBean> setFlutter(FlutterSettingRequest requset) {
        return userStub.setFlutter(ServerConfig.USER_SETTING_FLUTTER,requset.getFiledMap());
    }

    @Override
    public Observable<SettingFlutterBean> getFlutter(FlutterSettingRequest requset) {
        return userStub.getFlutter(ServerConfig.USER_GET_FLUTTER_SETTING,requset.getFiledMap());
    }

    /**
     * isInblack and isPerfect follow the same pattern: a request of their own type, its field map,
     * and a matching Is...Bean response.
     */
    @Override
    public Observable<IsInblackBean> isInblack(IsInblackRequest requset) {
        return userStub.isInblack(ServerConfig.USER_IS_IN_BLACK,requset.getFiledMap());
    }

    @Override
    public Observable<IsPerfectBean> isPerfect(IsPerfectRequest requset) {
        return userStub.isPerfect(ServerConfig.USER_IS_PERFECT,requset.getFiledMap());
    }

    /**
     * Push account registration sends the PushRequest's field map to USER_PUSH.
     */
    @Override
    public Observable<BaseBean> saveAndroidAccount(PushRequest requset) {
        return userStub.saveAndroidAccount(ServerConfig.USER_PUSH,requset.getFiledMap());
    }

    /**
     * The profile video list reads getFiledMap(), while the album list below reads getQueryMap(),
     * even though both sit under the PROFILE_GET_ constants.
     */
    @Override
    public Observable<VideoListBean> getVideoList(VideoListRequest requset) {
        return userStub.getVideoList(ServerConfig.PROFILE_GET_VIDEO,requset.getFiledMap());
    }

    @Override
    public Observable<AlbumListBean> getAlbumList(AlbumListRequest requset) {
        return userStub.getAlbumList(ServerConfig.PROFILE_GET_ALBUM,requset.getQueryMap());
    }

    /**
     * Badges for a profile use BadgesRequest and PROFILE_GET_BADGES. The treasure, honor and
     * animation badge lists at the end of the class use BaseRequest and their own endpoints.
     */
    @Override
    public Observable<BadgesBean> getBadges(BadgesRequest requset) {
        return userStub.getBadges(ServerConfig.PROFILE_GET_BADGES,requset.getFiledMap());
    }

    @Override
    public Observable<BaseBean> dataStatistic(DataStatisticsRequest requset) {
        return userStub.dataStatistic(ServerConfig.DATA_STATISTICS,requset.getFiledMap());
    }

    /**
     * Model configuration is fetched through BaseModelConfigRequest's field map into a
     * ModelConfigBean.
     */
    @Override
    public Observable<ModelConfigBean> getBaseModelConfig(BaseModelConfigRequest requset) {
        return userStub.getBaseModelConfig(ServerConfig.MODEL_CONFIG,requset.getFiledMap());
    }

    @Override
    public Observable<RegionBean> getAreas(RegionRequest requset) {
        return userStub.getAreas(ServerConfig.GET_REGION_LIST,requset.getFiledMap());
    }

    /**
     * Portrait lookup reads getQueryMap(), unlike the upload calls above, which also pass parts.
     */
    @Override
    public Observable<HeadPortraitBean> getPortrait(PortraitRequest requset) {
        return userStub.getPortrait(ServerConfig.USER_HEAD_PORTRAIT,requset.getQueryMap());
    }

    /**
     * setVideoCover and deleteVideos both send field maps. setAlbumCover, just after, sends no map
     * at all.
     */
    @Override
    public Observable<BaseBean> setVideoCover(VideoCoverRequest requset) {
        return userStub.setVideoCover(ServerConfig.SET_VIDEO_COVER,requset.getFiledMap());
    }

    @Override
    public Observable<BaseBean> deleteVideos(DeleteVideoRequest requset) {
        return userStub.deleteVideos(ServerConfig.DELETE_SHORT_VIDEOS,requset.getFiledMap());
    }

    /**
     * The only method here whose sole request data is getParts(), with no field or query map
     * alongside it.
     */
    @Override
    public Observable<BaseBean> setAlbumCover(AlbumCoverRequest requset) {
        return userStub.setAlbumCover(ServerConfig.SET_ALBUM_COVER,requset.getParts());
    }

    @Override
    public Observable<PriceListBean> getAudioPriceList(BaseRequest requset) {
        return userStub.getAudioPriceList(ServerConfig.AUDIO_UNIT_PRICE,requset.getQueryMap());
    }

    /**
     * The random label lookup reads getQueryMap(); addUserLabel, next, sends getFiledMap() to
     * ADD_USER_LABEL.
     */
    @Override
    public Observable<RandomUserLabelBean> getRandomUserLabel(RandomUserLabelRequest requset) {
        return userStub.getRandomUserLabel(ServerConfig.GET_RANDOM_USER_LABEL,requset.getQueryMap());
    }

    @Override
    public Observable<BaseBean> addUserLabel(AddUserLabelRequest requset) {
        return userStub.addUserLabel(ServerConfig.ADD_USER_LABEL,requset.getFiledMap());
    }

    @Override
    public Observable<BaseBean> changeRankingState(RankingOnlineStateRequest requset) {
        return userStub.addUserLabel(ServerConfig.RANKING_SET_UPSTEALTH,requset.getFiledMap());
    }

    /**
     * Personal data and the driving list both take the generic BaseRequest and send its field map,
     * so any BaseRequest subclass is accepted.
     */
    @Override
    public Observable<PersonalDataBean> getPersonalData(BaseRequest requset) {
        return userStub.getPersonalData(ServerConfig.PERSONAL_DATA,requset.getFiledMap());
    }

    @Override
    public Observable<DrivingBean> getDriving(BaseRequest request) {
        return userStub.getDriving(ServerConfig.DRIVING_LIST,request.getFiledMap());
    }

    /**
     * The three badge-list calls accept a BaseRequest, send its field map and differ only in stub
     * method, endpoint and response bean (treasure, honor, animation).
     */
    @Override
    public Observable<MyTreasureBadgeBean> getTreasureBadgeList(BaseRequest requset) {
        return userStub.getTreasureBadgeList(ServerConfig.USER_GET_TREASURE_BADGE_LIST,requset.getFiledMap());
    }

    @Override
    public Observable<MyHonorBadgeBean> getHonorBadgeList(BaseRequest requset) {
        return userStub.getHonorBadgeList(ServerConfig.USER_GET_HONOR_BADGE_LIST,requset.getFiledMap());
    }

    @Override
    public Observable<MyBadgeAnimationBean> getAnimationBadgeList(BaseRequest requset) {
        return userStub.getAnimationBadgeList(ServerConfig.USER_GET_ANIMATION_BADGE_LIST,requset.getFiledMap());
    }

}
