/*
 * Startup screen that picks the first real screen from two server answers and a pair of stored
 * consent flags. initData sends an audit-status query and a module-config query, and
 * WelcomePresenter hands their results back through loadDataSucceed, keyed by request code. An
 * audit value of 1 waits three seconds and then opens the login or agreement page. Any other audit
 * value fetches ad data, which leads to the ad page or the main page. Both of those pass first
 * through the agreement dialog and then the permission dialog, each of which clears its own flag
 * before the launch is tried again.
 */
package marriage.uphone.com.marriage.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.radish.baselibrary.Intent.IntentUtils;
import com.radish.baselibrary.utils.SharedPreferencesHelper;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.ModelConfigBean;
import marriage.uphone.com.marriage.bean.QueryAuditSatusBean;
import marriage.uphone.com.marriage.bean.SplashBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.h5.GradeInfoJavaScriptObject;
import marriage.uphone.com.marriage.h5.JavaScriptOpen;
import marriage.uphone.com.marriage.presenter.WelcomePresenter;
import marriage.uphone.com.marriage.request.BaseModelConfigRequest;
import marriage.uphone.com.marriage.request.QueryAuditSatusRequest;
import marriage.uphone.com.marriage.request.SplashRequest;
import marriage.uphone.com.marriage.ui.activity.user.LoginActivity;
import marriage.uphone.com.marriage.utils.AgreementDailogUtil;
import marriage.uphone.com.marriage.utils.FunctionUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IWelcomeView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;

public class SplashActivity extends BaseActivity implements IWelcomeView {

    /**
     * The presenter gets this activity as its view, so every reply comes back through
     * prepareRequest, loadDataSucceed, loadDataError and loadCompleted.
     */
    private WelcomePresenter mPresenter = new WelcomePresenter(this);

    /**
     * Holds the ad data while the agreement dialog is open, so the permission dialog can resume
     * the ad route. Only intentToSplashActivity sets it, so on the main-page route it stays null.
     */
    private SplashBean mSplashBean;

    /**
     * Request codes passed to the presenter and matched in loadDataSucceed, so one callback can
     * tell the three replies apart.
     */
    private static final int REQUEST_SPLASH = 1;
    private static final int REQUEST_QUERY_AUDIT_SATUS = 2;
    private static final int REQUEST_MODEL_CONFIG = 3;

    private static final int WHAT_DELAY = 0x11;
    /**
     * 3 * 1000 = 3000 ms between an audit-mode reply and leaving this screen.
     */
    private static final int DELAY_TIME = 3 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏WindowManager.LayoutParams.FLAG_FULLSCREEN
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
        initData();
    }

    /**
     * Acts only on WHAT_DELAY, which is sent in audit mode. A non-empty stored agreement goes
     * straight to login; otherwise AgreementActivity opens with type "0".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_DELAY) {
                if (!TextUtils.isEmpty(SharedPreferencesHelper.getAgreement())) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                    return;
                }
                IntentUtils.getInstance().with(SplashActivity.this, AgreementActivity.class).putString("type", "0").start();
                finish();
            }
        }
    };

    private void intentToMainActivity() {
        // While the agreement flag is true, the agreement dialog is shown first, then the
        // permission dialog. Each dialog clears its flag and calls back in here, so once both
        // flags are false the main page opens.
        if (AgreementDailogUtil.getAgreement(this)) {
            showAgreementDialog();
        } else if (AgreementDailogUtil.getJurisdiction(this)) {
            showJurisdictionDialog(null);
        } else {
            Intent intent = new Intent(this, marriage.uphone.com.marriage.view.activity.MainActivity.class);
            // CLEAR_TOP drops any matching activities above MainActivity, and finish() removes
            // this screen from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Drops the pending WHAT_DELAY message so no screen is started after this activity is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    protected void initView() {

    }

    protected void initData() {
        // Both requests go out at once and may answer in either order. Only the audit reply moves
        // the flow on; the config reply just saves data.
        queryAuditSatus();
        getBaseModelConfig();
    }

    //获取基础模块配置信息
    private void getBaseModelConfig() {
        // 请求参数
        BaseModelConfigRequest request = new BaseModelConfigRequest(StringUtils.getChannel(this));
        mPresenter.getBaseModelConfig(request, REQUEST_MODEL_CONFIG);
    }

    /**
     * 请求广告信息
     */
    private void getSplash() {
        // The user id is read from local storage; the ad request does not wait for a login.
        int userId = UserDataUtils.getUserId(this);
        // 请求接口
        SplashRequest request = new SplashRequest(userId, 1);

        mPresenter.getSplash(request, REQUEST_SPLASH);
    }

    public void showJurisdictionDialog(final SplashBean bean) {
        // The permission notice has a single close button, which clears the flag and retries
        // whichever route called it.
        final CustomAlertDialog tipDialog = new CustomAlertDialog(this, R.layout.layout_jurisdiction_dialog);
        tipDialog.findViewById(R.id.jurisdiction_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                AgreementDailogUtil.setJurisdiction(SplashActivity.this, false);
                // A null bean means the call came from the main-page route. Otherwise the ad route
                // resumes with the same bean.
                if (bean == null) {
                    intentToMainActivity();
                } else {
                    intentToSplashActivity(bean);
                }
            }
        });

        // With cancel and outside-touch disabled, the buttons are the only way to close the
        // dialog, so the flow cannot end up on a bare dismissed dialog.
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }


    //获取协议
    public void showAgreementDialog() {
        final CustomAlertDialog tipDialog = new CustomAlertDialog(this, R.layout.layout_agreement_dialog);
        tipDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // Declining the agreement ends the whole process instead of moving on to another
                // screen.
                System.exit(0);
            }
        });

        tipDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // Clearing the flag before showing the permission dialog means the next route
                // check skips the agreement step.
                AgreementDailogUtil.setAgreement(SplashActivity.this, false);
                showJurisdictionDialog(mSplashBean);

            }
        });


        WebView webView = (WebView) tipDialog.findViewById(R.id.web_view);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page can call two Java bridges, exposed under the names "lobo" and "android".
        webView.addJavascriptInterface(new JavaScriptOpen(this), "lobo");
        webView.addJavascriptInterface(new GradeInfoJavaScriptObject(this), "android");

        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, http content is allowed on an https page in compatibility mode.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.loadUrl(ServerConfig.H5_AGREEMENT_TIP);
        Log.e("****http", "url:" + ServerConfig.H5_PRIVACY_AGREEMENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Same-origin links reload inside the dialog; any other link goes to an external
                // app through ACTION_VIEW. If no app can handle it, only a log line is written.
                if (isAgreementUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("****http", "no activity for url:" + url);
                    }
                }
                // Returning true keeps the WebView from loading by itself; same-origin pages are
                // loaded above with an explicit loadUrl.
                return true;
            }
        });

        tipDialog.show();

    }

    /**
     * Compares only the scheme and host with the agreement page, ignoring case. A link with the
     * same scheme and host but another path counts as a match; one whose scheme differs does not.
     * A null URL, host or scheme gives false.
     */
    private boolean isAgreementUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(ServerConfig.H5_AGREEMENT_TIP);
        return target.getHost() != null && target.getScheme() != null
                && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getScheme().equalsIgnoreCase(base.getScheme());
    }

    /**
     * 跳转到广告页面
     */
    private void intentToSplashActivity(SplashBean bean) {

        // Same flag order as intentToMainActivity. The bean is stored first because the agreement
        // dialog takes no argument and reads mSplashBean later.
        if (AgreementDailogUtil.getAgreement(this)) {
            mSplashBean = bean;
            showAgreementDialog();
        } else if (AgreementDailogUtil.getJurisdiction(this)) {
            showJurisdictionDialog(bean);
        } else {
            // This SplashActivity is a separate class in view.activity, not this one. It receives
            // the ad image and the link target from the bean.
            Intent intent = new Intent(this, marriage.uphone.com.marriage.view.activity.SplashActivity.class);
            intent.putExtra("imageUrl", bean.dataCollection.imgUrl);
            intent.putExtra("linkToUrl", bean.dataCollection.linkToUrl);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void prepareRequest(int requestType) {

    }

    @Override
    public void loadDataSucceed(int requestType, Object response) {
        if (REQUEST_SPLASH == requestType) {
            SplashBean bean = (SplashBean) response;
            // Result code 1400 sends the user to the ad page; any other code goes to the main
            // page.
            if (1400 == bean.resultCode) {
                intentToSplashActivity(bean);
            } else {
                intentToMainActivity();
            }
        } else if (REQUEST_QUERY_AUDIT_SATUS == requestType) {
            QueryAuditSatusBean queryAuditSatusBean = (QueryAuditSatusBean) response;
            // Only code 1900 is acted on. When dataCollection is 1, auditState is stored as true
            // both on disk and in MyApplication, and the delayed exit starts. Any other value
            // stores false and asks for ad data.
            if (1900 == queryAuditSatusBean.resultCode) {
                if (queryAuditSatusBean.dataCollection == 1) {
                    SharedPreferenceUtil.put(SplashActivity.this, "auditState", true);
                    MyApplication.auditState = true;
                    handler.sendEmptyMessageDelayed(WHAT_DELAY, DELAY_TIME);
                } else {
                    SharedPreferenceUtil.put(SplashActivity.this, "auditState", false);
                    MyApplication.auditState = false;
                    getSplash();
                }
            }
        } else if (REQUEST_MODEL_CONFIG == requestType) {
            ModelConfigBean modelConfigBean = (ModelConfigBean) response;
            // Module functions are saved only when the code is 1016 and there is data, so earlier
            // saved values are kept otherwise.
            if (1016 == modelConfigBean.resultCode) {
                if (modelConfigBean.dataCollection != null) {
                    FunctionUtil.saveFunction(modelConfigBean.dataCollection);
                }
            }
        }
    }

    @Override
    public void loadDataError(int requestType, Throwable e) {

    }

    @Override
    public void loadCompleted(int requestType) {
    }

    /**
     * 取消presenter层
     */
    @Override
    public void unSubscribe() {
        // Passes the unsubscribe on to the presenter, which sent all three requests.
        mPresenter.unSubscribe();
    }

    private void queryAuditSatus() {
        String appVersion = StringUtils.getVersionName(this);
        // Sends the version name, package name and channel, so the server can answer per release
        // and channel.
        QueryAuditSatusRequest request = new QueryAuditSatusRequest(appVersion, getPackageName(), StringUtils.getChannel(SplashActivity.this));
        mPresenter.queryAuditSatus(request, REQUEST_QUERY_AUDIT_SATUS);
    }
}
