/*
 * Collects the main screen's calls behind ten models: login, popup adverts, location upload,
 * version checks and page settings, push account saving, call-message time, VIP state, password
 * setting, profile completeness and user remarks. Each public method forwards its request, the
 * caller's code and this presenter to exactly one model and returns nothing. The settings model is
 * the only one reached by two methods, checkVersion and getFlutter. The presenter imposes no order
 * among these calls, so the view decides which to make and when.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.LoginBean;
import marriage.uphone.com.marriage.model.AdvertModel;
import marriage.uphone.com.marriage.model.CallMsgTimeModel;
import marriage.uphone.com.marriage.model.IsPerfectModel;
import marriage.uphone.com.marriage.model.LbsModel;
import marriage.uphone.com.marriage.model.LoginModel;
import marriage.uphone.com.marriage.model.PushModel;
import marriage.uphone.com.marriage.model.SetPwdModel;
import marriage.uphone.com.marriage.model.SettingsModel;
import marriage.uphone.com.marriage.model.UserRemarksInfoModel;
import marriage.uphone.com.marriage.model.VIPStateModel;
import marriage.uphone.com.marriage.model.inf.IAdvertModel;
import marriage.uphone.com.marriage.model.inf.ICallMsgTimeModel;
import marriage.uphone.com.marriage.model.inf.ILbsModel;
import marriage.uphone.com.marriage.model.inf.ILoginModel;
import marriage.uphone.com.marriage.model.inf.IPushModel;
import marriage.uphone.com.marriage.model.inf.ISetPwdModel;
import marriage.uphone.com.marriage.model.inf.ISettingsModel;
import marriage.uphone.com.marriage.model.inf.IUserRemarksInfoModel;
import marriage.uphone.com.marriage.model.inf.IVIPStateModel;
import marriage.uphone.com.marriage.request.AdvertRequest;
import marriage.uphone.com.marriage.request.CallTimeRequest;
import marriage.uphone.com.marriage.request.CheckVersionRequest;
import marriage.uphone.com.marriage.request.FlutterSettingRequest;
import marriage.uphone.com.marriage.request.IsPerfectRequest;
import marriage.uphone.com.marriage.request.LbsRequest;
import marriage.uphone.com.marriage.request.LoginRequest;
import marriage.uphone.com.marriage.request.PushRequest;
import marriage.uphone.com.marriage.request.SetPwdRequest;
import marriage.uphone.com.marriage.request.UserRemarksInfoRequest;
import marriage.uphone.com.marriage.request.VIPStateRequest;
import marriage.uphone.com.marriage.view.inf.IMainView;

public class MainPresenter extends BasePresenterImpl<IMainView,LoginBean> {

    /**
     * Used only by doLogin.
     */
    private ILoginModel loginModel = new LoginModel();
    private IAdvertModel advertModel = new AdvertModel();
    private ILbsModel lbsModel = new LbsModel();
    /**
     * Reached by both checkVersion and getFlutter.
     */
    private ISettingsModel settingsModel = new SettingsModel();
    private IPushModel pushModel = new PushModel();
    private ICallMsgTimeModel callMsgTimeModel = new CallMsgTimeModel();
    /**
     * Named stateModel and used by getVipState.
     */
    private IVIPStateModel stateModel = new VIPStateModel();
    private ISetPwdModel setPwdModel = new SetPwdModel();
    /**
     * Declared with the concrete IsPerfectModel type, not an interface like the other nine fields.
     */
    private IsPerfectModel isPerfectModel = new IsPerfectModel();
    private IUserRemarksInfoModel userRemarksInfoModel = new UserRemarksInfoModel();

    public MainPresenter(IMainView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        // Each of the ten model fields has one line here, so a new model field needs its own line
        // too.
        advertModel.unSubscribe();
        lbsModel.unSubscribe();
        loginModel.unSubscribe();
        settingsModel.unSubscribe();
        pushModel.unSubscribe();
        callMsgTimeModel.unSubscribe();
        stateModel.unSubscribe();
        setPwdModel.unSubscribe();
        isPerfectModel.unSubscribe();
        userRemarksInfoModel.unSubscribe();
    }

    /***
     * 登陆中心
     */
    public void doLogin(LoginRequest loginRequest, int code) {
        // Forwarded unchanged, like every method below.
        loginModel.doLogin(loginRequest,code,this);
    }

    /**
     * 获取弹窗广告
     */
    public void getPopupAdvert(AdvertRequest advertRequest,int code){
        advertModel.getPopupAdvert(advertRequest,code,this);
    }

    public void uploadAddress(LbsRequest lbsRequest,int code){
        // The request and code pass through to uploadAddress.
        lbsModel.uploadAddress(lbsRequest,code,this);
    }

    /**
     * 检测更新
     * @param checkVersionRequest
     * @param code
     */
    public void checkVersion(CheckVersionRequest checkVersionRequest, int code){
        settingsModel.checkVersion(checkVersionRequest,code,this);
    }

    /**
     * 根据登录手机号判断是否完善信息，没有设置密码情况
     * @param request
     * @param code
     */
    public void isPerfect(IsPerfectRequest request,int code){
        // Only asks the model, and does not call setPwd based on the answer.
        isPerfectModel.isPerfect(request,code,this);
    }

    /**
     * 设置密码
     * @param request
     * @param code
     */
    public void setPwd(SetPwdRequest request,int code){
        // Separate from isPerfect, and nothing here links the two.
        setPwdModel.setPwd(request,code,this);
    }

    /**
     * 推送
     * @param pushRequest
     * @param code
     */
    public void saveAndroidAccount(PushRequest pushRequest, int code){
        // The model method keeps the same name, saveAndroidAccount.
        pushModel.saveAndroidAccount(pushRequest,code,this);
    }

    /**
     * 根据用户提供的字段判断用户是否在Tm端设置过铃声内容或提示消息内容
     * @param request
     * @param code
     */
    public void getCallMsgTime(CallTimeRequest request,int code){
        callMsgTimeModel.getCallMsgTime(request,code,this);
    }

    /**
     * 是不是vip
     * @param request
     * @param code
     */
    public void getVipState(VIPStateRequest request,int code){
        // Goes through stateModel.
        stateModel.getVipState(request,code,this);
    }

    /**
     * 获取用户备注
     * @param request
     * @param code
     */
    public void getUserRemarksInfo(UserRemarksInfoRequest request,int code){
        // Forwards to the remarks model.
        userRemarksInfoModel.getUserRemarksInfo(request,code,this);
    }

    /**
     * flutter页面参数
     * @param request
     * @param code
     */
    public void getFlutter(FlutterSettingRequest request,int code){
        // Uses the same settings model as checkVersion.
        settingsModel.getFlutter(request,code,this);
    }

}
