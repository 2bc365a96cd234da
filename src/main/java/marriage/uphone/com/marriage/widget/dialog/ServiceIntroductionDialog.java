/*
 * Shows a non-cancellable dialog with a title and an HTML body rendered in a WebView, closed only
 * by its close icon. If content and title are given before showing, setView applies them during
 * onCreate. If given afterwards, setContent pushes them into the already bound views straight
 * away.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.utils.StringUtils;

public class ServiceIntroductionDialog extends Dialog implements View.OnClickListener {

    private WebView mWebContent;

    private String content;
    private String phone;

    public ServiceIntroductionDialog(Context context) {
        super(context);
    }

    public ServiceIntroductionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ServiceIntroductionDialog(Context context, boolean cancelable, OnCancelListener
            cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private TextView mTvTitle;
    private String title;
    private ImageView mIvCha;

    /**
     * The null checks tell whether onCreate has bound the views yet; before that, the values are
     * only stored. Unlike setView, this path applies them even when empty.
     */
    public void setContent(String content,String title) {
        this.content = content;
        this.title = title;
        if (mWebContent != null){
            setWebView();
        }
        if (mTvTitle != null){
            mTvTitle.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_service_introduction);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
        init();
        setView();
        setListener();
    }

    private void init() {
        mIvCha = (ImageView) findViewById(R.id.id_iv_cha);
        mTvTitle = (TextView) findViewById(R.id.id_tv_title);
        mWebContent = findViewById(R.id.id_web_content);
    }

    private void setView() {
        // Empty or missing content leaves the WebView blank, and an empty title keeps the layout's
        // text.
        if (StringUtils.isNotEmpty(content)) {
            setWebView();
        }
        if (StringUtils.isNotEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    private void setWebView(){
        // JavaScript is enabled and a single-column layout is requested before loading, so the
        // settings apply to the page.
        WebSettings webSettings = mWebContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Loads the HTML string directly with no base URL and no history URL, decoded as UTF-8.
        mWebContent.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
    }

    private void setListener() {
        mIvCha.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_iv_cha: {
                dismiss();
                break;
            }
        }
    }
}
