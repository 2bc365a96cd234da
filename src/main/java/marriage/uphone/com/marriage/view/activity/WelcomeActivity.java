/*
 * Shows the welcome screen, then picks the next screen. On create it starts three presenter
 * requests: audit status and function config at once, and the splash request after a 500 ms delay.
 * Results come back through loadDataSucceed and loadDataError and are told apart by request code;
 * only the splash result navigates. Before either navigation, a pending agreement dialog and then
 * a pending jurisdiction dialog are shown. Each dialog clears its flag and calls back into
 * navigation, so the flow resumes once both flags are cleared.
 */
package marriage.uphone.com.marriage.view.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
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
import marriage.uphone.com.marriage.utils.AgreementDailogUtil;
import marriage.uphone.com.marriage.utils.FunctionUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IWelcomeView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;

/**
 * Welcome Page
 */
public class WelcomeActivity extends BaseAppCompatActivity implements IWelcomeView {

    private WelcomePresenter mPresenter = new WelcomePresenter(this);
    /**
     * Request codes passed to the presenter and handed back in the shared callbacks, so one
     * loadDataSucceed and one loadDataError can tell the three requests apart.
     */
    private static final int REQUEST_SPLASH = 1;
    private static final int REQUEST_QUERY_AUDIT_SATUS = 2;
    private static final int REQUEST_MODEL_CONFIG = 3;
    /**
     * Created with the activity on the main thread, so the delayed splash request also runs on the
     * main thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this has to
        // stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_welcome);


        // The splash request waits 500 ms, while the two requests below start right away; all
        // three may finish in any order.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSplash();
            }
        }, 500);
        //查看审核状态
        queryAuditSatus();
        //获取功能列表配置
        getBaseModelConfig();
    }

    /**
     * 查看审核状态
     */
    private void queryAuditSatus() {
        //获取版本名
        String versionName = StringUtils.getVersionName(this);
        //获取包名
        String pkgName = getPackageName();
        // The channel string is sent as ptype, and the same channel also feeds the function config
        // request.
        String ptype = StringUtils.getChannel(this);
        QueryAuditSatusRequest request = new QueryAuditSatusRequest(versionName,pkgName,ptype);
        mPresenter.queryAuditSatus(request,REQUEST_QUERY_AUDIT_SATUS);
    }

    /**
     * 获取功能列表配置
     */
    private void getBaseModelConfig() {
        BaseModelConfigRequest request = new BaseModelConfigRequest(StringUtils.getChannel(this));
        mPresenter.getBaseModelConfig(request,REQUEST_MODEL_CONFIG);
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object o) {
        // Result code 1400 means a splash is to be shown; any other code goes straight to the main
        // screen.
        if(requestCode == REQUEST_SPLASH){
            SplashBean splashBean = (SplashBean) o;
            if(1400 == splashBean.resultCode){
                intentToSplashActivity(splashBean);
            }else {
                intentToMainActivity();
            }
        }else if(requestCode == REQUEST_QUERY_AUDIT_SATUS){
            QueryAuditSatusBean satusBean = (QueryAuditSatusBean) o;


            // Only code 1900 updates the mode: dataCollection 1 selects audit mode, and any other
            // value selects normal mode. The flag is written both to shared preferences and to the
            // static MyApplication.auditState. With another code, both keep their earlier values.
            if(1900 == satusBean.resultCode){
               if(satusBean.dataCollection == 1){
                   //审核模式
                   SharedPreferenceUtil.put(this, "auditState", true);
                   MyApplication.auditState = true;
               }else {
                   //普通模式
                   SharedPreferenceUtil.put(this, "auditState", false);
                   MyApplication.auditState = false;
               }
            }

        }else if(requestCode == REQUEST_MODEL_CONFIG){
            ModelConfigBean configBean = (ModelConfigBean) o;
            // The function list is saved only for code 1016 with a non-null dataCollection;
            // otherwise nothing is saved.
            if(1016 == configBean.resultCode){

                if (configBean.dataCollection != null) {

                    FunctionUtil.saveFunction(configBean.dataCollection);

                }
            }
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable throwable) {
        // Any failed request leads here, but only a failed splash request leaves the welcome
        // screen, since the splash result is the single source of navigation.
        if (requestCode == REQUEST_SPLASH) {
            intentToMainActivity();
        }
    }

    /**
     * No work is needed when a request starts or ends, since navigation happens only in the result
     * callbacks.
     */
    @Override
    public void loadCompleted(int requestCode) {

    }

    @Override
    public void prepareRequest(int requestCode) {

    }

    /**
     * Agreement is checked before jurisdiction, so a first run shows the agreement dialog first.
     * Each dialog returns here once its flag is cleared. When neither flag is set, MainActivity
     * starts with CLEAR_TOP and this activity finishes, so Back does not return to it.
     */
    private void intentToMainActivity(){
        //是否显示协议弹窗
        if (AgreementDailogUtil.getAgreement(this)) {
            showAgreementDialog();
            return;
        }
        //是否显示权限弹窗
        if (AgreementDailogUtil.getJurisdiction(this)) {
            showJurisdictionDialog(null);
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Uses the same gating as intentToMainActivity. The splash bean survives the jurisdiction
     * dialog but not the agreement dialog, whose confirm passes null, so that path ends at the
     * main screen.
     */
    private void intentToSplashActivity(SplashBean splashBean){
        //是否显示协议弹窗
        if (AgreementDailogUtil.getAgreement(this)) {
            showAgreementDialog();
            return;
        }
        //是否显示权限弹窗
        if (AgreementDailogUtil.getJurisdiction(this)) {
            showJurisdictionDialog(splashBean);
            return;
        }
        Intent intent = new Intent(this, SplashActivity.class);
        // The image and link URLs from the splash data travel to SplashActivity as extras.
        intent.putExtra("imageUrl",splashBean.dataCollection.imgUrl);
        intent.putExtra("linkToUrl",splashBean.dataCollection.linkToUrl);
        startActivity(intent);
        finish();
    }

    private void getSplash(){
        int userId = UserDataUtils.getUserId(this);
        SplashRequest request = new SplashRequest(userId,1);
        mPresenter.getSplash(request,REQUEST_SPLASH);
    }

    /**
     * Only the close button leaves this dialog, since outside touches and Back are disabled.
     */
    public void showJurisdictionDialog(SplashBean splashBean) {
        final CustomAlertDialog tipDialog = new CustomAlertDialog(this, R.layout.layout_jurisdiction_dialog);
        tipDialog.findViewById(R.id.jurisdiction_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // The flag is cleared before re-entering navigation; otherwise the re-entry would
                // find it still set and open this dialog again.
                AgreementDailogUtil.setJurisdiction(WelcomeActivity.this, false);

                // A null bean means the caller was heading to the main screen; a non-null one
                // means it was heading to the splash screen.
                if (splashBean == null) {
                    intentToMainActivity();
                } else {
                    intentToSplashActivity(splashBean);
                }
            }
        });
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    @SuppressLint("JavascriptInterface")
    public void showAgreementDialog() {
        final CustomAlertDialog tipDialog = new CustomAlertDialog(this, R.layout.layout_agreement_dialog);
        tipDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // Declining the agreement ends the whole process rather than only this activity.
                System.exit(0);
            }
        });
        tipDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // Confirming clears the agreement flag and always moves on to the jurisdiction
                // dialog, which then leads to the main screen.
                AgreementDailogUtil.setAgreement(WelcomeActivity.this, false);
                showJurisdictionDialog(null);
            }
        });
        WebView webView = (WebView) tipDialog.findViewById(R.id.web_view);
        //加载需要显示的网页
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // Page scripts can call these two objects under the names lobo and android, which works
        // only because JavaScript is enabled just above.
        webView.addJavascriptInterface(new JavaScriptOpen(this), "lobo");
        webView.addJavascriptInterface(new GradeInfoJavaScriptObject(this), "android");
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);

        // Mixed-content settings exist from API 21 on; compatibility mode lets the page load some
        // HTTP resources while served over HTTPS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.loadUrl(ServerConfig.H5_AGREEMENT_TIP);
        Log.e("****http","url:" + ServerConfig.H5_PRIVACY_AGREEMENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isAgreementHost(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("****http", "no activity for url:" + url);
                    }
                }
                return true;
            }
        });
        tipDialog.show();
    }

    /**
     * Hosts are compared ignoring case, so a link whose host differs only in letter case still
     * stays in the WebView. A null URL, or one without a host such as a mailto link, returns false
     * and is sent out.
     */
    private boolean isAgreementHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String agreementHost = Uri.parse(ServerConfig.H5_AGREEMENT_TIP).getHost();
        return host != null && host.equalsIgnoreCase(agreementHost);
    }
}
