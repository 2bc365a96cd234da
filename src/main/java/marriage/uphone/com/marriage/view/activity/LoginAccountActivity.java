/*
 * Signs a user in by SMS code, password, WeChat or QQ authorization, or one-tap phone number
 * authentication. Each path builds a request object and hands it to a presenter together with a
 * request code. The presenter reports back through prepareRequest, loadDataSucceed, loadDataError
 * and loadCompleted, and the request code picks the branch there. A successful result from any
 * path ends in loginSucceed, which stores the user data, starts SocketService, calls
 * NimUtil.doLogin, posts a LoginEvent and closes the screen. The verifyCodeLogin flag decides
 * which input panel is shown and what nextStep and getVerifyCode send.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.LoginBean;
import marriage.uphone.com.marriage.bean.QQUserInfoBean;
import marriage.uphone.com.marriage.bean.Region;
import marriage.uphone.com.marriage.bean.SmsBean;
import marriage.uphone.com.marriage.bean.WeChatUserInfoBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.event.LoginEvent;
import marriage.uphone.com.marriage.presenter.LoginAccountPresenter;
import marriage.uphone.com.marriage.presenter.LoginPasswordPresenter;
import marriage.uphone.com.marriage.presenter.LoginVerificationCodePresenter;
import marriage.uphone.com.marriage.request.LoginRequest;
import marriage.uphone.com.marriage.request.QQUserInfoRequest;
import marriage.uphone.com.marriage.request.ShortcutLoginRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.TimeCount;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.ILoginAccountView;
import marriage.uphone.com.marriage.view.inf.ILoginPasswordView;
import marriage.uphone.com.marriage.view.inf.ILoginVerificationCodeView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginAccountActivity extends BaseActivity implements ILoginAccountView,
        View.OnClickListener, IUiListener, ILoginVerificationCodeView, ILoginPasswordView {

    /**
     * Title, icon and label that switchLoginType rewrites on every mode change; the icon and label
     * always name the mode the user can switch to, not the current one.
     */
    private TextView panelTitleText;
    private ImageView loginTypeIcon;
    private TextView loginTypeText;

    private EditText loginPhoneNumText;
    private Button mGetSmsCode;
    private TextView loginAccountPhoneRegion;
    private Button mBtnLogin;
    private TextView loginAgreement;
    private EditText mVerificationCodeInput;
    private LinearLayout mLLPwd;
    private LinearLayout mLLSms;
    private EditText mEtPwd;
    private TextView mTvForgetPwd;
    /**
     * Created lazily by startCountdown after the first accepted SMS request and reused afterwards;
     * while it runs, the text watcher leaves the SMS button's enabled state alone.
     */
    private TimeCount timeCount;
    private View login_account_type_wechat;
    /**
     * 一键登录
     */
    private PhoneNumberAuthHelper mAlicomAuthHelper;
    /**
     * Receives one-tap token results; it is passed to the helper both in getInstance and again
     * through setAuthListener.
     */
    private TokenResultListener mTokenListener;

    /**
     * 验证码登录：true 密码登录：false
     */
    private boolean verifyCodeLogin = true;
    /**
     * Handles SMS sending, QQ user info, third-party login and one-tap login; it is the only
     * presenter that unSubscribe releases.
     */
    private LoginAccountPresenter mPresenter = new LoginAccountPresenter(this);
    /**
     * Used only by nextStep for SMS-code login, reporting under REQUEST_SMS_LOGIN.
     */
    private LoginVerificationCodePresenter mLoginVerificationCodePresenter = new LoginVerificationCodePresenter(this);
    /**
     * Request code for RegionActivity; onActivityResult matches it to read the chosen region.
     */
    public static final int RegionRequestCode = 1002;
    /**
     * Defaults to area number 86 until RegionActivity returns another region; getAreaNo() is sent
     * with every SMS and phone login request.
     */
    private Region region = new Region("中国大陆", "86", "Z");

    /**
     * Request codes that tell presenter callbacks apart in loadDataSucceed and loadDataError;
     * REQUEST_LOGIN's value 2 also doubles as the WeChat registerType checked in doLogin.
     */
    private static final int REQUEST_SMS = 1;
    private static final int REQUEST_LOGIN = 2;
    private static final int REQUEST_QQ_USER_INFO = 3;
    private static final int REQUEST_SMS_LOGIN = 4;
    private static final int REQUEST_PWD_LOGIN = 5;
    private static final int REQUEST_FORGET_PWD = 6;
    private static final int REQUEST_SHORTCUT_LOGIN = 22;

    /**
     * Set by the WeChat AuthListener or by the QQ onComplete and read later by doLogin; openid is
     * filled only on the QQ path, since WeChat carries its openid in the bean.
     */
    private String access_token;
    private String openid;
    /**
     * Last phone text read by nextStep or getVerifyCode, stored untrimmed.
     */
    private String phone;
    /**
     * Built on the first showAlertDialog call and reused on every later call.
     */
    private CustomAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_account_step);

        // Views must be bound first, because initLoginType calls switchLoginType, which writes to
        // them.
        initView();
        initData();
        initLoginType();

        // initShortcut returns at once when the helper already exists, so this second call only
        // registers loginListener again.
        initData();

        PermissionUtils.checkPhonePermission(this, null);
    }

    /**
     * Turns a one-tap token plus the app channel into a ShortcutLoginRequest, the same way
     * doShortcutLogin does; initData hands it to setShortcutLoginListener.
     */
    private ShortcutLoginListener loginListener = new ShortcutLoginListener() {
        @Override
        public void doShortcutLogin(String token) {
            ShortcutLoginRequest request = new ShortcutLoginRequest(token, StringUtils.getChannel(LoginAccountActivity.this));
            mPresenter.shortcutLogin(request, REQUEST_SHORTCUT_LOGIN);
        }
    };

    /**
     * Sets up the one-tap helper before registering the shortcut listener.
     */
    private void initData(){
        initShortcut();
        setShortcutLoginListener(loginListener);
    }

    protected void initView() {
        panelTitleText = (TextView) findViewById(R.id.login_account_title);
        loginTypeIcon = (ImageView) findViewById(R.id.login_account_type_phone_image);
        loginTypeText = (TextView) findViewById(R.id.login_account_type_phone_password);
        loginPhoneNumText = (EditText) findViewById(R.id.login_account_phone_num);
        mGetSmsCode = (Button) findViewById(R.id.login_get_verify_code);
        loginAccountPhoneRegion = (TextView) findViewById(R.id.login_account_phone_region);
        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mVerificationCodeInput = (EditText) findViewById(R.id.login_input_verify_code);
        loginAgreement = (TextView) findViewById(R.id.login_agreement);
        mLLPwd = (LinearLayout) findViewById(R.id.ll_pwd);
        mLLSms = (LinearLayout) findViewById(R.id.ll_sms);
        mEtPwd = (EditText) findViewById(R.id.login_password_step_input);
        mTvForgetPwd = (TextView) findViewById(R.id.tv_forget_pwd);
        login_account_type_wechat=findViewById(R.id.login_account_type_wechat);

        // One watcher serves all three inputs; afterTextChanged tells them apart by comparing
        // Editable identity.
        loginPhoneNumText.addTextChangedListener(textWatcher);
        mVerificationCodeInput.addTextChangedListener(textWatcher);
        mEtPwd.addTextChangedListener(textWatcher);

        // Every listed control routes to onClick, which switches on the view id.
        findViewById(R.id.login_get_verify_code).setOnClickListener(this);
        findViewById(R.id.login_account_panel_close).setOnClickListener(this);
        findViewById(R.id.login_account_type_phone).setOnClickListener(this);
        findViewById(R.id.login_account_type_wechat).setOnClickListener(this);
        findViewById(R.id.login_account_type_shortcut).setOnClickListener(this);
        findViewById(R.id.login_account_phone_view).setOnClickListener(this);
        findViewById(R.id.login_agreement0).setOnClickListener(this);

        mBtnLogin.setOnClickListener(this);
        loginAgreement.setOnClickListener(this);
        mTvForgetPwd.setOnClickListener(this);
        // Both branches hide the WeChat entry, so it stays hidden whatever auditState holds.
        if(MyApplication.auditState){
            login_account_type_wechat.setVisibility(View.GONE);
        }else{
            login_account_type_wechat.setVisibility(View.GONE);
        }
        String channel = StringUtils.getChannel(this);
        // A channel equal to "377" also hides the WeChat entry.
        if(channel.equals("377")){
            login_account_type_wechat.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mAlicomAuthHelper is always set by initShortcut during onCreate, so it is non-null here.
        mAlicomAuthHelper.quitLoginPage();
        // onDestroy runs on the main thread, where runOnUiThread executes the Runnable at once
        // rather than queuing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAlicomAuthHelper.hideLoginLoading();
            }
        });
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored here, but they are still forwarded to Tencent
        // below.
        if (resultCode == RESULT_OK) {
            if (requestCode == RegionRequestCode) {
                // The picked region arrives as the serializable extra "region"; for area number 86
                // the label reads "+86".
                region = (Region) data.getSerializableExtra("region");
                loginAccountPhoneRegion.setText("+" + region.getAreaNo());
            } else if (requestCode == REQUEST_FORGET_PWD) {
                finish();
            }
        }
        // Runs for every result so the QQ SDK can deliver its authorization to this IUiListener
        // through onComplete, onError or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void prepareRequest(int requestCode) {
        // Every request code shows the same loading dialog; loadCompleted and the result callbacks
        // dismiss it.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, final Object data) {
        dismissLoading();
        // SMS result codes: 1600 starts the 60-second countdown, 1601 shows the
        // unregistered-number message, -1 shows nothing, and any other code, for example 1500,
        // shows the generic send-failure message.
        if (requestCode == REQUEST_SMS) {
            SmsBean smsBean = (SmsBean) data;
            if (1600 == smsBean.resultCode) {
                startCountdown();
            } else if (-1 != smsBean.resultCode) {
                if (1601 == smsBean.resultCode) {
                    ToastUtil.showShortMessage(this, R.string.login_unregister_intent_verification);
                } else {
                    ToastUtil.showShortMessage(this, R.string.login_send_verification_code_failed);
                }
            }
        } else if (requestCode == REQUEST_QQ_USER_INFO) {
            QQUserInfoBean qqUserInfoBean = (QQUserInfoBean) data;
            int ret = qqUserInfoBean.ret;
            // Only ret 0 continues; doLogin is given registerType 1, which takes its QQ branch.
            if (ret == 0) {
                doLogin(1, data);
            }
        } else if (requestCode == REQUEST_LOGIN) {
            final LoginBean bean = (LoginBean) data;
            // 1001 is the only success code for third-party login; anything else is just logged.
            if (bean.resultCode == 1001) {
                loginSucceed(bean);
            } else {
                Log.i("ABC", "第三方登录失败");
            }
        } else if (requestCode == REQUEST_SMS_LOGIN || requestCode == REQUEST_PWD_LOGIN) {
            final LoginBean bean = (LoginBean) data;
            if (bean.resultCode == 1001) {
                loginSucceed(bean);
            } else {
                Log.i("ABC", "登录失败");
            }
        } else if (requestCode == REQUEST_SHORTCUT_LOGIN) {
            final LoginBean bean = (LoginBean) data;
            if (bean.resultCode == 1001) {
                // Posting to the main looper queues loginSucceed on the UI thread even if this
                // callback arrives on another thread.
                new Handler(getMainLooper()).post(new Runnable()
                {
                    @Override public void run()
                    {
                        loginSucceed(bean);
                    }
                });
            } else {
                Log.i("ABC", "第三方登录失败");
            }

            // The dismissal is queued after the login step, so the loading dialog closes whether
            // the code was 1001 or not.
            new Handler(getMainLooper()).post(new Runnable()
            {
                @Override public void run()
                {
                    dismissLoading();
                }
            });

        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable e) {
        // Errors for every request code hide the loading dialog; only SMS errors show a message,
        // namely the throwable's text.
        dismissLoading();
        if (requestCode == REQUEST_SMS) {
            ToastUtil.showShortMessage(this, e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_get_verify_code:
                // 获取验证码
                getVerifyCode();
                break;
            case R.id.login_account_panel_close:
                // 关闭
                closePanel();
                break;
            case R.id.login_account_type_phone:
                // 切换登录方式
                verifyCodeLogin = !verifyCodeLogin;
                switchLoginType();
                break;
            case R.id.login_account_type_wechat:
                // 微信登录
                TrackEvent.onTrack(this, "wechat_login_click", R.string.talking_data_wechat_login_click);
                loginByWeChat();
                break;
            case R.id.login_account_type_shortcut:
                // 一键登录
                shortcutLogin();
                break;
            case R.id.login_account_phone_view:
                // 选择区号
                selectRegion();
                break;
            case R.id.btn_login:
                nextStep();
                break;
            case R.id.login_agreement0:
                skipPrivacyAgreement();
                break;
            case R.id.login_agreement:
                intentToAgreementActivity();
                break;
            case R.id.tv_forget_pwd:
                startToForgetActivity();
                break;
        }
    }

    /**
     * 忘记密码
     */
    private void startToForgetActivity() {
        // Launched for a result so that a finished reset can close this screen in
        // onActivityResult.
        TrackEvent.onTrack(this, "get_back_password", R.string.talking_data_get_back_password);
        Intent intent=new Intent(this, ForgetPwdActivity.class);
        startActivityForResult(intent,REQUEST_FORGET_PWD);
    }

    private void nextStep() {
        phone = loginPhoneNumText.getText().toString();
        // Rejects empty input and input made only of whitespace, such as "   ".
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(phone.trim())) {
            if (verifyCodeLogin) {
                String verifyCode = getVerificationCode();
                // The trimmed code must be exactly 6 characters; "12345" and "1234567" both get
                // the error toast.
                if (verifyCode.length() != 6) {
                    ToastUtil.showShortMessage(this, R.string.login_check_verification_code_error);
                } else {
                    // Carries the phone, code, channel, a fixed 0 and the selected area number.
                    LoginRequest loginDto = new LoginRequest(phone, verifyCode, StringUtils.getChannel(this), 0,region.getAreaNo());
                    mLoginVerificationCodePresenter.doLogin(loginDto, REQUEST_SMS_LOGIN);
                }
            } else {
                String password = mEtPwd.getText().toString();
                // The password is not trimmed, so 6 spaces pass the length check while "abc12"
                // fails it.
                if (password.length() < 6) {
                    ToastUtil.showShortMessage(this, R.string.login_check_password_error);
                } else {
                    // A new presenter is made for each password attempt; it reports under
                    // REQUEST_PWD_LOGIN.
                    LoginPasswordPresenter loginPasswordPresenter = new LoginPasswordPresenter(this);
                    LoginRequest request = new LoginRequest(phone, password, StringUtils.getChannel(this),region.getAreaNo());
                    loginPasswordPresenter.doLogin(request, REQUEST_PWD_LOGIN);
                }
            }
        } else {
            ToastUtil.showShortMessage(this, R.string.login_check_account_error);
        }
    }

    private void intentToAgreementActivity() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is shown and hidden again on the verification field before the agreement
        // page opens.
        inputMethodManager.showSoftInput(mVerificationCodeInput, InputMethodManager.SHOW_FORCED);
        inputMethodManager.hideSoftInputFromWindow(mVerificationCodeInput.getWindowToken(), 0);

        // Opens AgreementActivity 100 ms later with the register agreement URL and agreement type
        // 0.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(LoginAccountActivity.this, AgreementActivity.class);
                intent.putExtra("agreement_h5_url", ServerConfig.H5_REGISTER_AGREEMENT);
                intent.putExtra("agreement_type", 0);
                startActivity(intent);
            }
        }, 100);

    }

    /**
     * 选择注册地区
     */
    public void selectRegion() {
        // The chosen region comes back through onActivityResult under RegionRequestCode.
        Intent intent = new Intent(LoginAccountActivity.this, RegionActivity.class);
        startActivityForResult(intent, LoginAccountActivity.RegionRequestCode);
    }

    private void initLoginType() {
        // Without the extra nothing changes, and verifyCodeLogin stays true with the layout's own
        // panels.
        if (getIntent().hasExtra("login_type")) {
            // Only "password", in any letter case, selects password mode; any other value, null
            // included, selects code mode.
            if ("password".equalsIgnoreCase(getIntent().getStringExtra("login_type"))) {
                verifyCodeLogin = false;
            } else {
                verifyCodeLogin = true;
            }
            switchLoginType();
        }
    }

    /**
     * 切换登录方式
     */
    public void switchLoginType() {
        // In code mode the SMS panel shows and the password panel hides; the other branch does the
        // reverse.
        if (verifyCodeLogin) {
            mLLSms.setVisibility(View.VISIBLE);
            mLLPwd.setVisibility(View.GONE);
            loginTypeIcon.setBackgroundResource(R.drawable.icon_login_password);
            loginTypeText.setText(R.string.login_by_password);
            panelTitleText.setText(R.string.login_by_verification_code);

        } else {
            mLLSms.setVisibility(View.GONE);
            mLLPwd.setVisibility(View.VISIBLE);
            loginTypeIcon.setBackgroundResource(R.drawable.icon_verification_code);
            loginTypeText.setText(R.string.login_by_verification_code);
            panelTitleText.setText(R.string.login_by_password);
        }
    }

    private void getVerifyCode() {
        phone = loginPhoneNumText.getText().toString();
        // Trimming is used only for this emptiness check; the phone is sent untrimmed.
        if (phone.trim().length() <= 0) {
            ToastUtil.showShortMessage(this, R.string.login_check_account_error);
            return;
        }
        SmsRequest smsDto;
        // The type argument is "2" in code mode and "1" in password mode, and each mode records
        // its own tracking event.
        if (verifyCodeLogin) {
            smsDto = new SmsRequest(phone, "2",region.getAreaNo());
            TrackEvent.onTrack(this, "code_login_click", R.string.talking_data_code_login_click);
        } else {
            smsDto = new SmsRequest(phone, "1",region.getAreaNo());
            TrackEvent.onTrack(this, "password_login_click", R.string.talking_data_password_login_click);
        }
        // The outcome arrives in loadDataSucceed under REQUEST_SMS, where only result code 1600
        // starts the countdown.
        mPresenter.sendSms(smsDto, REQUEST_SMS);

    }

    private void startCountdown() {
        if (timeCount == null) {
            // 60000 ms in steps of 1000 ms gives 60 ticks, driving mGetSmsCode.
            timeCount = new TimeCount(60000, 1000, mGetSmsCode);
        }
        // The same instance is restarted on each later successful send.
        timeCount.start();
    }

    private void closePanel() {
        TrackEvent.onTrack(this, "close_login_click", R.string.talking_data_close_login_click);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen through closePanel so the close tracking event is sent; returning
        // false skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePanel();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void unSubscribe() {
        // Only mPresenter is released here.
        mPresenter.unSubscribe();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any non-blank code enables the login button; the exact 6-character rule is checked
            // later in nextStep.
            if (editable == mVerificationCodeInput.getText()) {
                if (getVerificationCode().length() >= 1) {
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(false);
                }
            } else if (editable == loginPhoneNumText.getText()) {
                // While the countdown runs, edits to the phone field leave the SMS button
                // untouched.
                if (timeCount != null && timeCount.isRunning()) {

                } else {
                    if (editable.toString().length() >= 1) {
                        mGetSmsCode.setEnabled(true);
                    } else {
                        mGetSmsCode.setEnabled(false);

                    }
                }
            } else if (editable == mEtPwd.getText()) {
                // The login button is shared by both modes, so whichever of the code and password
                // fields changed last decides its state.
                if (editable.toString().length() >= 1) {
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        }
    };

    @Override
    public String getVerificationCode() {
        // Trimmed, so "  123456 " counts as 6 characters both in the watcher and in nextStep.
        return mVerificationCodeInput.getText().toString().trim();
    }

    private void loginByWeChat() {
        // Asks UMShareAPI for WeChat profile data; the result comes back to AuthListener.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new AuthListener());
    }

    class AuthListener implements UMAuthListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * Copies openid, name and profile_image_url into the bean and keeps access_token in the
         * field that doLogin reads.
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            WeChatUserInfoBean weChatUserInfoBean = new WeChatUserInfoBean();
            weChatUserInfoBean.openid = data.get("openid");
            weChatUserInfoBean.nickname = data.get("name");
            weChatUserInfoBean.headimgurl = data.get("profile_image_url");
            access_token = data.get("access_token");
            // Passing 2 equals REQUEST_LOGIN, so doLogin builds the WeChat request.
            doLogin(2, weChatUserInfoBean);
        }


        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Every WeChat error, whatever its cause, shows the login_wechat_uninstall message.
            ToastUtil.showShortMessage(LoginAccountActivity.this, getString(R.string.login_wechat_uninstall));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showShortMessage(LoginAccountActivity.this, getString(R.string.login_wechat_auth_cancel));
        }
    }

    /**
     * QQ cancel and error are ignored, so no message appears.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(UiError arg0) {
    }

    public void qqUserInfo(String qqToken, String appId, String openId) {
        // Its result comes back to loadDataSucceed under REQUEST_QQ_USER_INFO.
        showLoading(R.string.loading_default_text);
        QQUserInfoRequest qqUserInfoRequest = new QQUserInfoRequest(qqToken, appId, openId);
        mPresenter.qqUserInfo(qqUserInfoRequest, REQUEST_QQ_USER_INFO);
    }

    public void doLogin(int registerType, Object data) {
        showLoading(R.string.loading_default_text);
        LoginRequest loginRequestDto;
        // registerType 2 reads a WeChatUserInfoBean; any other value, such as QQ's 1, casts data
        // to QQUserInfoBean and uses the openid field.
        if (registerType == REQUEST_LOGIN) {
            WeChatUserInfoBean weChatUserInfoBean = (WeChatUserInfoBean) data;
            loginRequestDto = new LoginRequest(
                    registerType,
                    access_token,
                    weChatUserInfoBean.openid,
                    weChatUserInfoBean.nickname,
                    weChatUserInfoBean.headimgurl,
                    StringUtils.getChannel(this));
        } else {
            QQUserInfoBean qqUserInfoBean = (QQUserInfoBean) data;
            loginRequestDto = new LoginRequest(
                    registerType,
                    access_token,
                    openid,
                    qqUserInfoBean.nickname,
                    qqUserInfoBean.figureurl_qq_2,
                    StringUtils.getChannel(this));

        }
        // Both branches report under REQUEST_LOGIN, whatever the registerType.
        mPresenter.login(loginRequestDto, REQUEST_LOGIN);
    }

    public void loginSucceed(LoginBean bean) {
        dismissLoading();
        // User data is saved first; then the socket service starts and NimUtil logs in.
        UserDataUtils.saveUserData(this, bean);
        startService(new Intent(this, SocketService.class));
        NimUtil.doLogin(this);
        // The event carries bean.dataCollection.isSetPwd to subscribers before the screen closes.
        EventBus.getDefault().post(new LoginEvent(bean.dataCollection.isSetPwd));

        finish();
    }

    @Override
    public void onComplete(Object qqLoginTokenDto) {
        // QQ delivers a JSONObject; openid and access_token are kept in the fields that doLogin
        // reads later.
        JSONObject json = (JSONObject) qqLoginTokenDto;
        try {
            openid = json.getString("openid");
            access_token = json.getString("access_token");
            // Fetches the QQ profile with the token, the app id and the openid.
            qqUserInfo(access_token, "QQ_APP_ID_PLACEHOLDER", openid);
        } catch (JSONException e) {
            // A missing key stops the QQ flow here without a message.
            e.printStackTrace();
        }
    }

    private void showAlertDialog(String content) {
        // The content text is applied only when the dialog is first built; the confirm button just
        // dismisses it.
        if (dialog == null) {
            dialog = new CustomAlertDialog(this, R.layout.layout_confirm_dialog);
            TextView confirmContent = (TextView) dialog.findViewById(R.id.confirm_content);
            confirmContent.setText(content);
            dialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    public void skipPrivacyAgreement() {
        // Opens the privacy agreement in LoboWebViewActivity with its title and URL.
        Intent intent = new Intent(this, LoboWebViewActivity.class);
        intent.putExtra("WEB_TITLE", getString(R.string.agreement_privacy_title));
        intent.putExtra("WEB_URL", ServerConfig.H5_PRIVACY_AGREEMENT);
        startActivity(intent);
    }

    /**
     * 一键登录 begin
     */

    protected void initShortcut(){
        // Guards against building the helper twice, since onCreate calls initData two times.
        if(mAlicomAuthHelper != null){
            return;
        }
        //创建authListener对象
        mTokenListener = new TokenResultListener() {
            // The SDK result is handled on the UI thread; the token is read only when
            // GsonUtil.validate accepts the text as JSON.
            @Override
            public void onTokenSuccess(final String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run(){
                        // 不在日志中输出 token
                        Log.e("****", "成功");
                        if (GsonUtil.validate(ret)) {
                            try {
                                JSONObject body = new JSONObject(ret);
                                String token = body.getString("token");
                                // Sends the token to the server; the reply arrives in
                                // loadDataSucceed under REQUEST_SHORTCUT_LOGIN.
                                doShortcutLogin(token);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(final String ret) {
                // On failure the loading dialog from shortcutLogin is dismissed, a toast is shown
                // and the raw result is logged.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        dismissLoading();
                        ToastUtil.makeText(LoginAccountActivity.this, R.string.login_by_shortcut_failed, Toast.LENGTH_SHORT).show();
                        Log.e("****", "失败:\n" + ret);
                    }
                });
            }
        };

        //创建PhoneNumberAuthHelper对象
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenListener);
        mAlicomAuthHelper.setAuthSDKInfo("ALICOM_AUTH_SDK_SECRET_PLACEHOLDER");
        // When the environment check fails, a long toast is shown but setup still continues.
        boolean available = mAlicomAuthHelper.checkEnvAvailable();
        mAlicomAuthHelper.setAuthListener(mTokenListener);

        if(!available){
            ToastUtil.showLongMessage(this, R.string.login_by_shortcut_no_4g);
        }

        // SDK logging is turned off.
        mAlicomAuthHelper.setLoggerEnable(false);

        //设置按钮点击监听
        mAlicomAuthHelper.setUIClickListener(new AuthUIControlClickListener()
        {
            // Control clicks on the SDK page are only logged.
            @Override public void onClick(String s, Context context, com.alibaba.fastjson.JSONObject jsonObject)
            {
                Log.e("authSDK", "OnUIControlClick:code=" + s + ", jsonObj=" + (jsonObject == null ? "" : jsonObject.toJSONString()));
            }
        });

        // Prefetches the number with a 5000 ms timeout so a later getVerifyToken can respond
        // faster; its results are only logged.
        int timeOut = 5000;
        mAlicomAuthHelper.accelerateLoginPage(timeOut, new PreLoginResultListener()
        {
            @Override public void onTokenSuccess(String vendor)
            {
                Log.e("****", vendor + "预取号成功！");
            }

            @Override public void onTokenFailed(String vendor, String ret)
            {
                Log.e("****", vendor + "预取号失败:\n" + ret);
            }
        });
    }

    protected void shortcutLogin(){
        // The loading dialog stays up until mTokenListener or the later login result dismisses it.
        showLoading(R.string.loading_default_text);
        int timeOut = 5000;
        // Requests a token with a 5000 ms timeout; the result reaches mTokenListener's
        // onTokenSuccess or onTokenFailed.
        mAlicomAuthHelper.getVerifyToken(timeOut);
    }

    public void doShortcutLogin(String token)
    {
        // Wraps the token and app channel; mPresenter reports back under REQUEST_SHORTCUT_LOGIN.
        ShortcutLoginRequest request = new ShortcutLoginRequest(token, StringUtils.getChannel(this));
        mPresenter.shortcutLogin(request, REQUEST_SHORTCUT_LOGIN);
    }

    /**
     * 一键登录 end
     */

}
