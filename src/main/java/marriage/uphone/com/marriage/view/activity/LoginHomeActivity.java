/*
 * Presents the login choices and drives each one to a finished login: one-tap phone-number login
 * through PhoneNumberAuthHelper, WeChat through UMShareAPI, QQ through Tencent's IUiListener
 * callbacks, or hand-off to LoginAccountActivity. The third-party callbacks store openid and
 * access_token in fields, then doLogin builds a LoginRequest that mPresenter sends with a request
 * code. loadDataSucceed switches on that code: QQ profile data leads on to doLogin, and login
 * responses lead either to loginSucceed or, on any other result code, to skipAccount. initShortcut
 * must run before shortcutLogin and onDestroy, because both use the auth helper it creates.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import marriage.uphone.com.marriage.bean.WeChatUserInfoBean;
import marriage.uphone.com.marriage.event.LoginEvent;
import marriage.uphone.com.marriage.presenter.LoginAccountPresenter;
import marriage.uphone.com.marriage.request.LoginRequest;
import marriage.uphone.com.marriage.request.QQUserInfoRequest;
import marriage.uphone.com.marriage.request.ShortcutLoginRequest;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.ILoginAccountView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录首页
 */
public class LoginHomeActivity extends BaseActivity implements View.OnClickListener, IUiListener,
        ILoginAccountView {
    private View login_account_type_wechat;
    private CustomAlertDialog dialog;
    /**
     * The request codes passed to this presenter are the values loadDataSucceed switches on to
     * tell the responses apart.
     */
    private LoginAccountPresenter mPresenter = new LoginAccountPresenter(this);
    /**
     * Set by both the WeChat and the QQ completion callbacks, and read by doLogin instead of being
     * passed in.
     */
    private String access_token;
    /**
     * Only the QQ callback sets this; the WeChat path takes openid from its bean instead.
     */
    private String openid;
    private View rl_bottom_other;

    /**
     * Only these three codes are handled in loadDataSucceed; a response with any other code is
     * ignored apart from hiding the loading indicator.
     */
    private static final int REQUEST_LOGIN = 2;
    private static final int REQUEST_QQ_USER_INFO = 3;
    private static final int REQUEST_SHORTCUT_LOGIN = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_home);
        initView();
        initData();
        PermissionUtils.checkPhonePermission(this, null);
    }

    //请求一键登录
    public void doShortcutLogin(String token) {
        // The token comes from the auth SDK's onTokenSuccess; the response returns under
        // REQUEST_SHORTCUT_LOGIN.
        ShortcutLoginRequest request = new ShortcutLoginRequest(token, StringUtils.getChannel(this));
        mPresenter.shortcutLogin(request, REQUEST_SHORTCUT_LOGIN);
    }

    private void initData() {
        // initShortcut creates mAlicomAuthHelper, which shortcutLogin and onDestroy dereference,
        // so it has to run during onCreate.
        initShortcut();
    }


    protected void initView() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.login_account_type_wechat).setOnClickListener(this);
        findViewById(R.id.login_account_type_password).setOnClickListener(this);
        findViewById(R.id.login_account_type_code).setOnClickListener(this);
        findViewById(R.id.login_account_shortcut).setOnClickListener(this);
        login_account_type_wechat = findViewById(R.id.login_account_type_wechat);
        rl_bottom_other = findViewById(R.id.rl_bottom_other);
        // While auditState is true, the other-login area is INVISIBLE, so it keeps its layout
        // space but is hidden.
        if (MyApplication.auditState) {
            rl_bottom_other.setVisibility(View.INVISIBLE);
            login_account_type_wechat.setVisibility(View.INVISIBLE);
        } else {
            rl_bottom_other.setVisibility(View.VISIBLE);
            login_account_type_wechat.setVisibility(View.VISIBLE);
        }
        // Runs after the branch above, so the WeChat entry ends up GONE whichever branch ran.
        login_account_type_wechat.setVisibility(View.GONE);

        // On this channel the bottom area is removed entirely, overriding the audit-state choice
        // above.
        if (StringUtils.getChannel(this).equals("377")) {
            rl_bottom_other.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // Closes the auth SDK page and clears its listener before super.onDestroy, so
        // mTokenListener no longer stays attached to this activity.
        mAlicomAuthHelper.quitLoginPage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAlicomAuthHelper.hideLoginLoading();
            }
        });
        mAlicomAuthHelper.setAuthListener(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Tencent SDK with this activity as the IUiListener, which is how
        // the QQ onComplete, onError and onCancel below are reached.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void prepareRequest(int requestCode) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object data) {
        dismissLoading();
        // Only ret == 0 continues to doLogin with action type 1 (QQ); any other ret just ends with
        // the loading dismissed.
        if (requestCode == REQUEST_QQ_USER_INFO) {
            QQUserInfoBean userInfoBean = (QQUserInfoBean) data;
            if (userInfoBean.ret == 0) {
                doLogin(1, data);
            }
        } else if (requestCode == REQUEST_LOGIN) {
            LoginBean loginBean = (LoginBean) data;
            // 1001 is the only result code treated as success; every other code falls back to the
            // account login screen.
            if (loginBean.resultCode == 1001) {
                loginSucceed(loginBean);
            } else {
                Log.i("ABC", "第三方登录失败");
                skipAccount();
            }
        } else if (requestCode == REQUEST_SHORTCUT_LOGIN) {
            final LoginBean loginBean = (LoginBean) data;
            if (loginBean.resultCode == 1001) {
                loginSucceed(loginBean);
            } else {
                Log.i("ABC", "第三方登录失败");
                skipAccount();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            });

        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable t) {
        // Failures for every request code only hide the loading indicator; the user stays on this
        // screen.
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.login_account_shortcut:
                shortcutLogin();
                break;
            case R.id.login_account_type_code:
                // The code and password entries both open LoginAccountActivity and close this one;
                // only the password entry adds login_type=password.
                startActivity(new Intent(this, LoginAccountActivity.class));
                finish();
                break;
            case R.id.login_account_type_password:
                Intent intent = new Intent(this, LoginAccountActivity.class);
                intent.putExtra("login_type", "password");
                startActivity(intent);
                finish();
                break;
            case R.id.login_account_type_wechat:
                TrackEvent.onTrack(this, "wechat_login_click",
                        R.string.talking_data_wechat_login_click);
                loginByWeChat();
                break;
            default:
                break;
        }
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    private void loginByWeChat() {
        // The profile comes back asynchronously through AuthListener.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new AuthListener());
    }


    class AuthListener implements UMAuthListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Maps the UMShare keys openid, name and profile_image_url into the bean; access_token
            // goes into the field because doLogin reads it from there.
            WeChatUserInfoBean bean = new WeChatUserInfoBean();
            bean.openid = data.get("openid");
            bean.nickname = data.get("name");
            bean.headimgurl = data.get("profile_image_url");
            access_token = data.get("access_token");
            Log.i("ABC", "nickName：" + bean.nickname);
            doLogin(2, bean);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Every error shows the same login_wechat_uninstall message, whatever t contains.
            ToastUtil.showShortMessage(LoginHomeActivity.this,
                    getString(R.string.login_wechat_uninstall));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showShortMessage(LoginHomeActivity.this,
                    getString(R.string.login_wechat_auth_cancel));
        }
    }

    /**
     * Fallback after a failed shortcut or third-party login: opens LoginAccountActivity with no
     * extras and closes this screen.
     */
    private void skipAccount() {
        startActivity(new Intent(this, LoginAccountActivity.class));
        finish();
    }

    private void skipPassword() {
        Intent intent = new Intent(this, LoginAccountActivity.class);
        intent.putExtra("login_type", "password");
        startActivity(intent);
        finish();
    }

    /**
     * Called from the QQ onComplete; the profile comes back as REQUEST_QQ_USER_INFO and is passed
     * to doLogin(1, data).
     */
    public void qqUserInfo(String access_token, String appId, String openId) {
        showLoading(R.string.loading_default_text);
        QQUserInfoRequest request = new QQUserInfoRequest(access_token, appId, openId);
        mPresenter.qqUserInfo(request, REQUEST_QQ_USER_INFO);
    }

    /**
     * Action type 2 expects a WeChatUserInfoBean, and any other value expects a QQUserInfoBean, so
     * a mismatched data object throws ClassCastException. For example, doLogin(1, qqBean) takes
     * the else branch and uses the openid field with figureurl_qq_2 as the avatar.
     */
    public void doLogin(int action_type, Object data) {
        showLoading(R.string.loading_default_text);
        LoginRequest request = null;
        // 2: WeChat, otherwise QQ
        if (action_type == 2) {
            WeChatUserInfoBean weChatUserInfoBean = (WeChatUserInfoBean) data;
            request =
                    new LoginRequest(action_type, access_token, weChatUserInfoBean.openid,
                            weChatUserInfoBean.nickname, weChatUserInfoBean.headimgurl,
                            StringUtils.getChannel(this));
        } else {
            QQUserInfoBean userInfoBean = (QQUserInfoBean) data;
            request =
                    new LoginRequest(action_type, access_token, openid, userInfoBean.nickname,
                            userInfoBean.figureurl_qq_2, StringUtils.getChannel(this));
        }
        mPresenter.login(request, REQUEST_LOGIN);
    }


    public void loginSucceed(LoginBean loginBean) {
        // Saves the account before starting SocketService and the NIM login. It then posts
        // LoginEvent carrying dataCollection.isSetPwd for subscribers and closes the login screen.
        UserDataUtils.saveUserData(this, loginBean);
        this.startService(new Intent(this, SocketService.class));
        NimUtil.doLogin(this);
        EventBus.getDefault().post(new LoginEvent(loginBean.dataCollection.isSetPwd));
        dismissLoading();
        finish();
    }


    @Override
    public void onComplete(Object response) {
        // A missing openid or access_token throws JSONException, which is only printed, so no
        // profile request is sent and no loading indicator appears.
        JSONObject jsonResponse = (JSONObject) response;
        String appId = "YOUR_QQ_APP_ID";
        try {
            openid = jsonResponse.getString("openid");
            access_token = jsonResponse.getString("access_token");
            qqUserInfo(access_token, appId, openid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {
        // QQ errors and cancellations are only logged; the user gets no message.
        Log.i("ABC", "uiError");
    }

    @Override
    public void onCancel() {
        Log.i("ABC", "onCancel");
    }

    /**
     * Builds the dialog on the first call only; later calls show the same instance, whose text was
     * set when it was created.
     */
    private void showAlertDialog(String content) {
        if (dialog == null) {
            dialog = new CustomAlertDialog(this, R.layout.layout_confirm_dialog);
            ((TextView) dialog.findViewById(R.id.confirm_content)).setText(content);
            dialog.findViewById(R.id.confirm_confirm).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Stays null until initShortcut runs; the null check there makes repeated initShortcut calls
     * return without rebuilding anything.
     */
    private PhoneNumberAuthHelper mAlicomAuthHelper;
    private TokenResultListener mTokenListener;

    protected void initShortcut() {
        if (mAlicomAuthHelper != null) {
            return;
        }
        // Both callbacks move their work onto the UI thread before touching views or starting
        // activities.
        mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                LoginHomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("****", "成功");
                        // If validation fails or the JSON has no token, no request is sent.
                        if (GsonUtil.validate(ret)) {
                            try {
                                JSONObject jsonResultBack = new JSONObject(ret);
                                String token = jsonResultBack.getString("token");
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
                LoginHomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the loading indicator shown by shortcutLogin, shows a toast, then
                        // falls back to the account login screen.
                        dismissLoading();
                        ToastUtil.makeText(LoginHomeActivity.this, R.string.login_by_shortcut_failed,
                                Toast.LENGTH_SHORT).show();
                        Log.e("****", "失败:\n" + ret);
                        skipAccount();
                    }
                });
            }
        };
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenListener);
        mAlicomAuthHelper
                .setAuthSDKInfo(
                        "YOUR_AUTH_SDK_INFO");

        //检查当前网络环境是否支持认证
        final boolean checkEnvAvailable = mAlicomAuthHelper.checkEnvAvailable();
        mAlicomAuthHelper.setAuthListener(mTokenListener);

        // An unsupported network only produces a toast; setup continues, and a later token request
        // reports failure through onTokenFailed.
        if (!checkEnvAvailable) {
            ToastUtil.showLongMessage(LoginHomeActivity.this, R.string.login_by_shortcut_no_4g);
        }
        mAlicomAuthHelper.setLoggerEnable(false);
        mAlicomAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, com.alibaba.fastjson.JSONObject jsonObj) {
                Log.e("authSDK", "OnUIControlClick:code="
                        +
                        code
                        +
                        ", jsonObj="
                        +
                        ((jsonObj == null) ? "" : jsonObj.toJSONString()));
            }
        });
        // Pre-fetches the login page with a timeout of 5000. Both outcomes are only logged, so a
        // failure here does not block shortcutLogin.
        mAlicomAuthHelper.accelerateLoginPage(5000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String vendor) {
                Log.e("****", vendor + "预取号成功！");
            }

            @Override
            public void onTokenFailed(final String vendor, final String ret) {
                Log.e("****", vendor + "预取号失败:\n" + ret);
            }
        });
    }

    protected void shortcutLogin() {
        showLoading(R.string.loading_default_text);
        // The token result arrives at mTokenListener: success leads to doShortcutLogin, and
        // failure leads to skipAccount.
        mAlicomAuthHelper.getVerifyToken(5000);
    }
}
