/*
 * Shows a recharge web page in a WebView and routes its payment navigation to WeChat, Alipay or
 * the page itself. onCreate reads intent extras, sets up the view, and then adds two JavaScript
 * bridges: "lobo" and "android", whose getPayInfo returns the PAY_INFO extra.
 * shouldOverrideUrlLoading sends WeChat pay links to an external app and passes each URL to the
 * Alipay interceptor. It also launches intent URIs containing platformapi/startapp and loads any
 * other URL itself, sending a Referer header. The activity is an EventBus subscriber between
 * onCreate and onDestroy. Online-state and ranking-state events push a JSON status object into the
 * page's refreshGrade function; a ranking change first goes through the presenter.
 */
package marriage.uphone.com.marriage.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBaseView;
import marriage.uphone.com.marriage.event.OnlineStateEvent;
import marriage.uphone.com.marriage.event.RankingOnlineStateEvent;
import marriage.uphone.com.marriage.event.UpdateRankingAfterStateChange;
import marriage.uphone.com.marriage.h5.GradeInfoJavaScriptObject;
import marriage.uphone.com.marriage.h5.JavaScriptOpen;
import marriage.uphone.com.marriage.presenter.GradeInfoPresenter;
import marriage.uphone.com.marriage.request.RankingOnlineStateRequest;
import marriage.uphone.com.marriage.utils.LogUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.CustomTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *自定义webview：用于充值
 * */
public class RechargeWebViewActivity extends BaseActivity implements IBaseView {
    private Context mContext;
    /**
     * These four strings are filled from the intent by getIntentData; referer is then overwritten
     * with each URL the activity loads itself.
     */
    private String webUrl = "";
    private String title = "";
    private String payInfo = "";
    private String referer = "";
    private CustomTitleView chatTitle;
    private WebView webView;
    /**
     * Static, so one dialog is shared by every instance of this activity until onDestroy clears
     * it.
     */
    private static CustomAlertDialog dialog;


    public static final String TITLE = "WEB_TITLE";
    public static final String WEB_URL = "WEB_URL";
    public static final String PAY_INFO = "WEB_PAY_INFO";
    public static final String PAY_REFERER = "PAY_REFERER";

    /**
     * The presenter reports back through the IBaseView callbacks below (prepareRequest,
     * loadDataSucceed and the rest).
     */
    private GradeInfoPresenter gradeInfoPresenter = new GradeInfoPresenter(this);
    /**
     * Passed with the ranking request so loadDataSucceed can recognise its response.
     */
    private static final int REQUEST_CHANGE_STATE = 0x01;

    /**
     * Last ranking state set by changeRankingUserState; it is sent as "" until the first such
     * event arrives.
     */
    private String rankingState = "";
    private String onLineState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_lobo_web);

        Log.i("ABC", "lobowebview");
        // Registered here and unregistered in onDestroy; the two subscriber methods below only
        // receive events in between.
        EventBus.getDefault().register(this);

        // The order matters: initData reads title and webUrl from getIntentData and uses the views
        // found by initView.
        getIntentData();
        initView();
        setListeners();
        initData();
    }

    /**
     * getStringExtra returns null for a missing key, so the checks at the end supply defaults. An
     * empty or missing title becomes the app name, and a null URL becomes "". payInfo and referer
     * can stay null.
     */
    private void getIntentData() {
        try{
            webUrl = this.getIntent().getStringExtra(WEB_URL);
        } catch(Exception e){
            webUrl = "";
        }
        try{
            title = this.getIntent().getStringExtra(TITLE);
        } catch(Exception e){
            title = this.getString(R.string.app_name);
        }
        try{
            payInfo = this.getIntent().getStringExtra(PAY_INFO);
        } catch(Exception e){
            payInfo = "";
        }
        try{
            referer = this.getIntent().getStringExtra(PAY_REFERER);
        } catch(Exception e){
            referer = "";
        }

        if(title == null || title.length() == 0){
            title = this.getString(R.string.app_name);
        }
        if(webUrl == null){
            webUrl = "";
        }
    }
    private void initView() {
        chatTitle = (CustomTitleView) findViewById(R.id.webview_title);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setUseWideViewPort(true);// 设定支持viewport
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE, every load of the recharge page goes to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void initData() {
        chatTitle.setTitle(title);
        webView.addJavascriptInterface(new JavaScriptOpen(this), "lobo");
        // The page reaches this object as window.android; getPayInfo hands it the PAY_INFO extra
        // unchanged.
        webView.addJavascriptInterface(new GradeInfoJavaScriptObject(this) {
            @JavascriptInterface
            public String getPayInfo() {
                Log.e("****url:", "payInfo:" + payInfo);
                return payInfo;
            }
        }, "android");

        webView.loadUrl(webUrl);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url)
            {
                Log.e("****url:", url);
                // WeChat pay links open through an ACTION_VIEW intent. If starting it throws, the
                // page steps back and the "WeChat not installed" dialog appears.
                if(url.startsWith("weixin://wap/pay?")){
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        // 防止没有安装的情况
                        view.goBack();
                        showAlertDialog(RechargeWebViewActivity.this);
                        return true;
                    }
                }
                PayTask task = new PayTask(RechargeWebViewActivity.this);
                // Alipay's PayTask checks whether the URL is an H5 payment it can take over. The
                // return value decides whether this method loads the URL itself further down.
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback(){
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        // 支付结果返回
                        final String code = result.getReturnUrl();
                        Log.e("****code", "" + result.getResultCode());
                        // A non-empty return URL is loaded back into the page. The load runs
                        // through runOnUiThread because the WebView may only be touched on the UI
                        // thread.
                        if(!TextUtils.isEmpty(code)){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.loadUrl(code);
                                }
                            });
                        }else if("5000".equals(result.getResultCode()) || "6001".equals(result.getResultCode()) || "6002".equals(result.getResultCode())){
                            Log.e("****", "失败");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.goBack();
                                }
                            });
                            finish();
                        }
                    }
                });
                Log.e("****url:", "11111111111111111111111111");
                if(url.contains("platformapi/startapp")){
                    Log.e("****url:", "2222222222222222");
                    try {
                        Uri.parse(url);
                        // The URL is parsed as an intent URI with the BROWSABLE category added.
                        // Its explicit component and selector are cleared, so the system resolves
                        // it the way it would a browser link. On success the activity finishes; on
                        // failure control falls through to the normal load.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        finish();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(!isIntercepted){
                    // Each manual load sends the previous URL as Referer. For example, the first
                    // load sends the PAY_REFERER extra; after loading page A, a click to page B
                    // sends A.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    referer = url;
                }
                return true;
            }
        });
    }

    private static void showAlertDialog(Activity context){
        // The dialog is built only once, with the first activity passed in, and is then reused;
        // its button only dismisses it.
        if(dialog == null){
            dialog = new CustomAlertDialog(context, R.layout.layout_confirm_dialog);
            ((TextView)dialog.findViewById(R.id.confirm_content)).setText(R.string.login_wechat_uninstall);
            dialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private void setListeners() {

    }

    @Override
    public void unSubscribe() {
        gradeInfoPresenter.unSubscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOnlineState(OnlineStateEvent bean){
        // Appending "" turns the event's value into a string. The page then receives
        // {"onlineStatus":..., "rankStatus":...}, where rankStatus is the last stored ranking
        // state.
        onLineState = bean.onlineState + "";
        LogUtil.info("onLineState:"+onLineState+"--rankStatus:"+rankingState);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("onlineStatus", onLineState);
        jsonObject.addProperty("rankStatus", rankingState);

        webView.loadUrl("javascript:refreshGrade(" + jsonObject.toString() + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRankingUserState(RankingOnlineStateEvent event){
        // Stored before the request so that loadDataSucceed can report the new state to the page
        // once the server accepts it.
        rankingState = event.state;
        RankingOnlineStateRequest request = new RankingOnlineStateRequest(event.state);
        gradeInfoPresenter.changeRankingState(request,REQUEST_CHANGE_STATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity. The dialog
        // is cleared so the next instance builds its own, with its own context.
        EventBus.getDefault().unregister(this);
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void prepareRequest(int requestCode) {
        // A loading indicator spans the request. Each completion callback (completed, succeeded,
        // failed) dismisses it.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object result) {
        dismissLoading();
        if(requestCode == REQUEST_CHANGE_STATE){
            // Only this result code counts as success. Other subscribers are then told through
            // UpdateRankingAfterStateChange, and the page gets the same JSON as in
            // changeOnlineState. Any other code shows the server-busy toast.
            if(((BaseBean)result).resultCode == 1015){
                //改变状态成功
                EventBus.getDefault().post(new UpdateRankingAfterStateChange());
                /***
                 * 更新H5页面中 在线状态、榜单状态
                 */
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("onlineStatus",onLineState);
                jsonObject.addProperty("rankStatus",rankingState);

                LogUtil.info("onLineState:"+onLineState+"--rankStatus:"+rankingState);
                webView.loadUrl("javascript:refreshGrade(" + jsonObject.toString() + ")");
            }else{
                ToastUtil.showShortMessage(mContext,R.string.server_busy);
            }
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable e) {
        dismissLoading();
    }


}
