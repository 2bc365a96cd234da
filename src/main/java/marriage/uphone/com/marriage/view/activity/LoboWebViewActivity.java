/*
 * Shows a web page whose address and title come from intent extras, with two JavaScript bridges
 * attached. Links to the starting page's host load in place; everything else is handed to the
 * system through ACTION_VIEW. Back walks the web history first. Two EventBus events feed the state
 * strings. An online-state event refreshes the page at once. A ranking-state event first goes to
 * the server through GradeInfoPresenter, and only a 1015 answer refreshes the page and notifies
 * the rest of the app.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.event.OnlineStateEvent;
import marriage.uphone.com.marriage.event.RankingOnlineStateEvent;
import marriage.uphone.com.marriage.event.UpdateRankingAfterStateChange;
import marriage.uphone.com.marriage.h5.GradeInfoJavaScriptObject;
import marriage.uphone.com.marriage.h5.JavaScriptOpen;
import marriage.uphone.com.marriage.presenter.GradeInfoPresenter;
import marriage.uphone.com.marriage.request.RankingOnlineStateRequest;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.view.inf.IWebViewView;
import marriage.uphone.com.marriage.widget.CustomTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 内嵌H5页面：WEB_URL 页面地址，WEB_TITLE 标题
 */
public class LoboWebViewActivity extends BaseActivity implements IWebViewView {
    public static final String TITLE = "WEB_TITLE";
    public static final String WEB_URL = "WEB_URL";
    /**
     * Passed with the ranking-state request. The IWebViewView callbacks below never check it,
     * since this is the only request made here.
     */
    private static final int REQUEST_CHANGE_STATE = 0x01;

    private WebView webView;
    private GradeInfoPresenter gradeInfoPresenter = new GradeInfoPresenter(this);
    /**
     * Both hold "" until an event arrives and are always sent to the page as strings.
     */
    private String rankingState = "";
    private String onLineState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lobo_web);
        String title = getIntent().getStringExtra(TITLE);
        final String webUrl = getIntent().getStringExtra(WEB_URL);
        CustomTitleView titleView = findViewById(R.id.webview_title);
        // A null or empty title falls back to the app name.
        titleView.setTitle(title == null || title.isEmpty() ? getString(R.string.app_name) : title);

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // Together with overview mode, the page's viewport width is honoured and the page is
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // Pages always come from the network, never from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting exists only from API 21; compatibility mode lets an https page load
            // some http content such as images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The page reaches these objects as window.lobo and window.android.
        webView.addJavascriptInterface(new JavaScriptOpen(this), "lobo");
        webView.addJavascriptInterface(new GradeInfoJavaScriptObject(this), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Pages of the starting site stay here; other sites and schemes (weixin://, alipays://, …) go to their app.
                if (url.startsWith("http") && isSameHost(url, webUrl)) {
                    // Loading through the view keeps the page in this WebView and in its history,
                    // so Back can return to it.
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returns true in both branches, so the WebView never loads the URL on its own.
                return true;
            }
        });
        // A missing extra loads an empty address instead of passing null.
        webView.loadUrl(webUrl == null ? "" : webUrl);
    }

    @Override
    public void onBackPressed() {
        // While there is a previous page, Back goes to it; after that, Back closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 等级页切换在线状态后刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOnlineState(OnlineStateEvent event) {
        // Converted to a string, so the page receives, for example, "1" rather than 1.
        onLineState = event.onlineState + "";
        refreshGrade();
    }

    /**
     * 等级页切换榜单隐身
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRankingUserState(RankingOnlineStateEvent event) {
        // Stored before the request, so refreshGrade after a success reports the new state.
        rankingState = event.state;
        gradeInfoPresenter.changeRankingState(new RankingOnlineStateRequest(event.state), REQUEST_CHANGE_STATE);
    }

    /**
     * Hosts compare case-insensitively. A subdomain, a URL without a host, or a missing starting
     * URL all count as different.
     */
    private static boolean isSameHost(String url, String baseUrl) {
        if (baseUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(baseUrl).getHost());
    }

    private void refreshGrade() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("onlineStatus", onLineState);
        jsonObject.addProperty("rankStatus", rankingState);
        // Calls refreshGrade in the loaded page with, for example,
        // {"onlineStatus":"1","rankStatus":""}. The page must define that function.
        webView.loadUrl("javascript:refreshGrade(" + jsonObject.toString() + ")");
    }

    @Override
    public void unSubscribe() {
        gradeInfoPresenter.unSubscribe();
    }

    @Override
    public void prepareRequest(int requestCode) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadDataSucceed(int requestCode, Object result) {
        dismissLoading();
        // The result is the BaseBean of the ranking request; 1015 is the only code treated as
        // success.
        if (((BaseBean) result).resultCode == 1015) {
            // MainActivity handles this event by resetting its ranking list, if that tab exists.
            EventBus.getDefault().post(new UpdateRankingAfterStateChange());
            refreshGrade();
        } else {
            ToastUtil.showShortMessage(this, R.string.server_busy);
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable t) {
        dismissLoading();
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }
}
