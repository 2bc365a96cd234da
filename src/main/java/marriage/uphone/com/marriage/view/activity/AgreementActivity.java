/*
 * Shows an agreement web page whose address and kind come from the launching Intent, and for one
 * kind lets the user move on to video authentication. onCreate reads both extras before initView,
 * so the WebView loads the passed page and the title and next-step button are chosen from the
 * kind. A loading indicator is shown as the page starts and is dismissed by the chrome client when
 * progress reaches 100. If video authentication reports success, this screen passes RESULT_OK back
 * to its own caller and closes.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.h5.ProfitJavaScriptObject;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.widget.CustomTitleView;

public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    private Button mNextStep;
    private CustomTitleView mTitleView;
    private WebView mWebView;

    private int type = 0;
    private String url;

    //type: 注册-0， 认证-1，权限-2

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement2);
        // The URL is only read here and is used both as the page to load and as the reference site
        // for links clicked inside the page.
        url = getIntent().getStringExtra("agreement_h5_url");
        type = getIntent().getIntExtra("agreement_type", 0);
        initView();
    }

    private void initView() {
        mNextStep = (Button) findViewById(R.id.agreement_next_step);
        mNextStep.setOnClickListener(this);
        mTitleView = (CustomTitleView) findViewById(R.id.agreement_title_view);
        mWebView = (WebView) findViewById(R.id.agreement_web_view);

        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new CustomChromeClient());
        mWebView.setWebViewClient(new InsideWebViewClient());
        // Exposes ProfitJavaScriptObject to page scripts under the name "android"; it only works
        // because JavaScript is enabled two lines above.
        mWebView.addJavascriptInterface(new ProfitJavaScriptObject(this), "android");
        // setMixedContentMode exists from Lollipop onward, so older devices skip it and keep the
        // WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.loadUrl(url);

        showLoading(R.string.loading_default_text);
        // Any type other than 0, 1 or 2 leaves the title and button as the layout defines them;
        // only type 1 shows the next-step button.
        if (type == 0) {
            mNextStep.setVisibility(View.GONE);
            mTitleView.setTitle(R.string.agreement_register_title);
        } else if (type == 1) {
            mNextStep.setVisibility(View.VISIBLE);
            mTitleView.setTitle(R.string.agreement_auth_title);
        } else if (type == 2) {
            mNextStep.setVisibility(View.GONE);
            mTitleView.setTitle(R.string.agreement_permission_title);
        }
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_next_step:
                intentToAuthVideoActivity();
                break;
        }
    }

    private void intentToAuthVideoActivity() {
        PermissionUtils.checkVideoPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(AgreementActivity.this, AuthVideoActivity.class);
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(intent, 1);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, leaves this agreement open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView not to load the URL itself, so every navigation
            // goes through loadSameSiteOrOpenOutside with the page's starting URL.
            loadSameSiteOrOpenOutside(view, url, AgreementActivity.this.url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels that load rather than continuing.
            handler.cancel();
        }
    }

    private class CustomChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                dismissLoading();
            }
        }
    }
}
