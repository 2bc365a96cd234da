package marriage.uphone.com.marriage.ui.activity.user;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.MyBaseActivity;

/**
 * Shows the page of the "http_url" extra under the "title" extra (terms, platform rules, about us).
 */
public class WebViewActivity extends MyBaseActivity {

    @BindView(R.id.id_web_view)
    WebView mWebView;
    @BindView(R.id.id_relayout_view)
    LinearLayout mRelativeLayout;
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;

    @Override
    protected int initLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Links open in this view instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("http_url"));
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.id_iv_return)
    public void onViewClicked() {
        finish();
    }
}
