/*
 * Presenter for a user profile screen (IProfileView, typed with OrderBean) that combines eight
 * models, each created with the presenter. They cover orders, video calls, profile data and
 * history, the blacklist, follows and fans, SMS codes, phone binding, and album and video lists.
 * Every public method is a one-line pass-through that sends its request and the caller's where
 * code to one model along with this presenter. unSubscribe releases the eight models in the order
 * their fields are declared.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.OrderBean;
import marriage.uphone.com.marriage.model.BlacklistModel;
import marriage.uphone.com.marriage.model.CoverSettingModel;
import marriage.uphone.com.marriage.model.CreateOrderModel;
import marriage.uphone.com.marriage.model.FollowAndFansModel;
import marriage.uphone.com.marriage.model.LoginModel;
import marriage.uphone.com.marriage.model.PersonalModel;
import marriage.uphone.com.marriage.model.ProfileModel;
import marriage.uphone.com.marriage.model.VideoCallReqModel;
import marriage.uphone.com.marriage.model.inf.IBlacklistModel;
import marriage.uphone.com.marriage.model.inf.ICoverSettingModel;
import marriage.uphone.com.marriage.model.inf.ICreateOrderModel;
import marriage.uphone.com.marriage.model.inf.IFollowAndFansModel;
import marriage.uphone.com.marriage.model.inf.ILoginModel;
import marriage.uphone.com.marriage.model.inf.IPersonalModel;
import marriage.uphone.com.marriage.model.inf.IProfileModel;
import marriage.uphone.com.marriage.model.inf.IVideoCallReqModel;
import marriage.uphone.com.marriage.request.AlbumListRequest;
import marriage.uphone.com.marriage.request.BindPhoneRequest;
import marriage.uphone.com.marriage.request.BlacklistOperateRequest;
import marriage.uphone.com.marriage.request.CreateOrderRequest;
import marriage.uphone.com.marriage.request.FollowAndFansRequest;
import marriage.uphone.com.marriage.request.FollowOrRemoveRequest;
import marriage.uphone.com.marriage.request.ModificationNameRequest;
import marriage.uphone.com.marriage.request.ProfileRecordRequest;
import marriage.uphone.com.marriage.request.ProfileRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.VideoCallRequest;
import marriage.uphone.com.marriage.request.VideoListRequest;
import marriage.uphone.com.marriage.view.inf.IProfileView;

public class ProfilePresenter extends BasePresenterImpl<IProfileView, OrderBean> {
    private ICreateOrderModel createOrderModel = new CreateOrderModel();
    private IProfileModel profileModel = new ProfileModel();
    private IBlacklistModel blacklistModel = new BlacklistModel();
    private IFollowAndFansModel followAndFansModel = new FollowAndFansModel();
    private IVideoCallReqModel videoCallModel = new VideoCallReqModel();
    private IPersonalModel personalModel = new PersonalModel();
    private ILoginModel loginModel = new LoginModel();
    /**
     * Supplies the album and video lists used by getAlbumsList and getVideoList.
     */
    private ICoverSettingModel coverSettingModel = new CoverSettingModel();

    public ProfilePresenter(IProfileView iView) {
        super(iView);
    }

    /**
     * This method names each model explicitly, so a model field added later needs its own line
     * here.
     */
    @Override
    public void unSubscribe() {
        createOrderModel.unSubscribe();
        profileModel.unSubscribe();
        blacklistModel.unSubscribe();
        followAndFansModel.unSubscribe();
        videoCallModel.unSubscribe();
        personalModel.unSubscribe();
        loginModel.unSubscribe();
        coverSettingModel.unSubscribe();
    }

    public void createOrder(CreateOrderRequest request, int where) {
        createOrderModel.createOrder(request, where, this);
    }

    /**
     * Maps to the model method spelled videdoCallReq and passes the request through unchanged with
     * the where code.
     */
    public void callVideoReq(VideoCallRequest request, int where) {
        videoCallModel.videdoCallReq(request, where, this);
    }

    /**
     * Fetches the profile described by the ProfileRequest through ProfileModel, which also serves
     * the history and remark calls below.
     */
    public void userProfile(ProfileRequest request, int where) {
        profileModel.userProfile(request, where, this);
    }

    public void getUserOverHistory(ProfileRecordRequest request, int where) {
        profileModel.getUserOverHistory(request, where, this);
    }

    /**
     * Sends a ModificationNameRequest to the profile model's modificationRemarks call.
     */
    public void modificationRemarks(ModificationNameRequest request, int where) {
        profileModel.modificationRemarks(request, where, this);
    }

    /**
     * Forwards to the blacklist model's blacklistOperate call with the BlacklistOperateRequest as
     * given.
     */
    public void blockUser(BlacklistOperateRequest request, int where) {
        blacklistModel.blacklistOperate(request, where, this);
    }

    public void getFollowAndFans(FollowAndFansRequest request, int where){
        followAndFansModel.getFollowAndFans(request, where, this);
    }

    /**
     * Sends a FollowOrRemoveRequest to the same FollowAndFansModel that serves getFollowAndFans.
     */
    public void followOrRemove(FollowOrRemoveRequest request, int where){
        followAndFansModel.followOrRemove(request, where, this);
    }

    public void getSmsCode(SmsRequest request, int where) {
        loginModel.getSmsCode(request, where, this);
    }

    /**
     * SMS codes come from LoginModel, and this variant calls its separate getSmsCodeCfcompel
     * instead of getSmsCode.
     */
    public void getSmsCodeCfcompel(SmsRequest request, int where) {
        loginModel.getSmsCodeCfcompel(request, where, this);
    }

    /**
     * 绑定验证手机号
     * @param request
     * @param where
     */
    public void bindPhone(BindPhoneRequest request, int where) {
        personalModel.bindPhone(request, where, this);
    }

    /**
     * Takes the same request type as bindPhone but goes to PersonalModel's separate
     * bindPhoneOfCompel call.
     */
    public void bindPhoneOfCompel(BindPhoneRequest request, int where) {
        personalModel.bindPhoneOfCompel(request, where, this);
    }
    /**
     * 获取相册列表
     * @param request
     */
    public void getAlbumsList(AlbumListRequest request, int where){
        coverSettingModel.getAlbumsList(request,where,this);
    }

    /**
     * 获取视频列表
     * @param request
     */
    public void getVideoList(VideoListRequest request, int where){
        coverSettingModel.getVideoList(request,where,this);
    }
}
