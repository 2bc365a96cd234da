/*
 * Shows an H5 page in a WebView and carries out the native side of linking, unlinking and manually
 * linking an Alipay account, as well as image uploads requested by the page. Each server call goes
 * through ProfitPresenter with a request code, and the presenter answers through the IProfitView
 * callbacks, where the request code picks the branch that handles the result. Automatic binding
 * runs in stages: fetch a sign string, run the Alipay AuthTask on a worker thread, receive an
 * AlipayAuthEvent on the main thread, then send the auth code to the server. If authorization
 * fails, a warning dialog offers manual binding instead. Bottom dialogs and their views are built
 * lazily on first use and then reused, so fields such as mGetSmsCode stay null until the matching
 * dialog has been shown.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.orhanobut.logger.Logger;
import com.tencent.cos.xml.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.bean.AlipaySignBean;
import marriage.uphone.com.marriage.bean.SmsBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.event.AlipayAuthEvent;
import marriage.uphone.com.marriage.h5.JavaScriptOpen;
import marriage.uphone.com.marriage.h5.ProfitJavaScriptObject;
import marriage.uphone.com.marriage.presenter.ProfitPresenter;
import marriage.uphone.com.marriage.request.AlipayAutoBindRequest;
import marriage.uphone.com.marriage.request.AlipayBindSignRequest;
import marriage.uphone.com.marriage.request.ManualBindAlipayRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.UnbindAlipayRequest;
import marriage.uphone.com.marriage.utils.ImageFilePath;
import marriage.uphone.com.marriage.utils.TimeCount;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.alipay.ResultHandler;
import marriage.uphone.com.marriage.view.inf.IProfitView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.CustomTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfitActivity extends BaseActivity implements View.OnClickListener, IProfitView {

    /**
     * Request codes that pair each presenter call with its branch in loadDataSucceed. They are
     * separate from the activity-result codes further down, so the overlapping values do not
     * collide.
     */
    private static final int REQUEST_BIND_SIGN = 1;
    private static final int REQUEST_AUTO_BIND = 2;
    private static final int REQUEST_SMS_CODE = 3;
    private static final int REQUEST_UNBIND_ALIPAY = 4;
    private static final int REQUEST_MANUAL_BIND_ALIPAY = 5;

    private ProfitPresenter mPresenter;

    private CustomTitleView mTitleView;

    private String title;

    private String url;

    /**
     * URL reloaded after a successful bind or unbind so the page shows the new account state. It
     * comes from the "refresh" intent extra.
     */
    private String refreshWeb;

    private WebView mWebView;

    private CustomBottomDialog unbindDialog;
    private CustomBottomDialog manualBindDialog;

    private Button mUnbindCommit;
    private Button mGetSmsCode;
    private EditText mUnbindSMSCode;
    private TextView mUnbindTips;

    /**
     * Read from user data each time the unbind dialog opens, and reused by the SMS request and the
     * unbind request.
     */
    private String bindPhoneNumber;

    /**
     * Created on the first SMS request and bound to mGetSmsCode, so it needs the unbind dialog to
     * have been built first. onDestroy cancels it.
     */
    private TimeCount timeCount;

    /**
     * Receives the raw authV2 result map from the worker thread as a message with what = 2.
     */
    private ResultHandler mHandler;

    private CustomAlertDialog customAlertDialog;

    private EditText mManualBindAccount;
    private EditText mManualRepeatBindAccount;
    private Button mManualBindCommit;

    /**
     * Pending upload callbacks: mUploadMessage serves the legacy openFileChooser path and
     * mFilePathCallback serves onShowFileChooser. Each is cleared once it has been answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Camera output location. When it is passed back to the page it carries a "file:" prefix.
     */
    private String mCameraPhotoPath;
    /**
     * Activity-result codes for the two file-chooser paths, matched in onActivityResult.
     */
    public final static int INPUT_FILE_REQUEST_CODE = 1;
    private final static int FILECHOOSER_RESULTCODE = 2;

    /**
     * The presenter and handler are created here, before onCreate, so they already exist once the
     * activity is running.
     */
    public ProfitActivity() {
        mPresenter = new ProfitPresenter(this);
        mHandler = new ResultHandler(this);
    }


    /**
     * Reads title, url and refresh from the launching intent. initView calls equalsIgnoreCase on
     * url, so a missing "url" extra ends in a NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        refreshWeb = getIntent().getStringExtra("refresh");

        initView();

        // Registered after the views exist so that callbackAuthCode can use them. It is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Configures the WebView for fit-to-width pages with JavaScript on, then starts loading and
     * shows a loading indicator that onProgressChanged hides at 100%.
     */
    private void initView() {
        mTitleView = (CustomTitleView) findViewById(R.id.profit_title_view);

        mWebView = (WebView) findViewById(R.id.agreement_web_view);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(new InsideWebViewClient());
        // Two bridge objects are exposed to page scripts under the names "android" and "lobo".
        mWebView.addJavascriptInterface(new ProfitJavaScriptObject(this), "android");
        mWebView.addJavascriptInterface(new JavaScriptOpen(this), "lobo");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, this lets an HTTPS page load some HTTP sub-resources, which
            // would otherwise be blocked by default.
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.loadUrl(url);
        mTitleView.setTitle(title);
        showLoading(R.string.loading_default_text);

        // The title bar operator, which opens the diamond record list, appears only when the
        // loaded URL equals ServerConfig.H5_PROFIT, ignoring case.
        if (url.equalsIgnoreCase(ServerConfig.H5_PROFIT)) {
            mTitleView.setOnOperatorClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackEvent.onTrack(ProfitActivity.this, "profits_bill_list_click", R.string.talking_data_profits_bill_list_click);
                    intentToDiamondsRecordActivity();
                }
            });

            mTitleView.showOperator();
        } else {
            mTitleView.hideOperator();
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves the views of three dialogs. Each ID exists only inside its own
        // dialog, so customAlertDialog is always built by the time its buttons can be clicked.
        switch (v.getId()) {
            case R.id.profit_unbind_close:
                if (unbindDialog != null) {
                    unbindDialog.cancel();
                }
                break;
            case R.id.profit_unbind_get_sms_code:
                getSmsCode();
                break;
            case R.id.profit_unbind_commit:
                doUnbind();
                break;
            case R.id.profit_bind_cancel:
                customAlertDialog.dismiss();
                break;
            case R.id.profit_bind_manual_bind:
                customAlertDialog.dismiss();
                showManualBindDialog();
                break;
            case R.id.manual_bind_commit:
                TrackEvent.onTrack(this, "alipay_manual_binding", R.string.talking_data_alipay_manual_binding);
                checkManualBindAccount();
                break;
            case R.id.manual_bind_panel_close:
                if (manualBindDialog != null) {
                    manualBindDialog.cancel();
                }
                break;
        }
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    /**
     * The presenter brackets each request: prepareRequest shows the loading indicator, and both
     * completion and error callbacks hide it.
     */
    @Override
    public void prepareRequest(int RequestCode) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int RequestCode) {
        dismissLoading();
    }

    /**
     * t is cast according to RequestCode, so each presenter call must deliver the bean type
     * expected in its branch. Any resultCode not matched below only produces a failure toast.
     */
    @Override
    public void loadDataSucceed(int RequestCode, Object t) {
        dismissLoading();
        if (RequestCode == REQUEST_BIND_SIGN) {
            AlipaySignBean alipaySignBean = (AlipaySignBean) t;
            // Only resultCode 1003 moves on to Alipay authorization. Any other code ends the flow
            // without a message.
            if (alipaySignBean.resultCode == 1003) {
                doBindAlipay(alipaySignBean);
            }
        } else if (RequestCode == REQUEST_AUTO_BIND) {
            BaseBean baseBean = (BaseBean) t;
            // 1007 means a successful bind for both the automatic and the manual paths, and 10041
            // gets its own "already bound" toast. For example, a manual bind returning 10041 keeps
            // manualBindDialog open.
            if (1007 == baseBean.resultCode) {
                ToastUtil.showShortMessage(this, R.string.profit_bind_succeed);
                mWebView.loadUrl(refreshWeb);
            } else if (10041 == baseBean.resultCode) {
                ToastUtil.showShortMessage(this, R.string.profit_already_bind);
            } else {
                ToastUtil.showShortMessage(this, R.string.profit_bind_alipay_failed);
            }
        } else if (RequestCode == REQUEST_SMS_CODE) {
            SmsBean smsBean = (SmsBean) t;
            // The resend countdown starts only when the server answers 1600, so a failed send
            // leaves the button clickable right away.
            if (smsBean.resultCode == 1600) {
                startCountdown();
            } else {
                ToastUtil.showShortMessage(this, R.string.profit_bind_send_sms_failed);
            }
        } else if (RequestCode == REQUEST_UNBIND_ALIPAY) {
            BaseBean baseBean = (BaseBean) t;
            // On 1008 the page reloads and the unbind dialog closes. Any other code keeps the
            // dialog open so the code can be retried.
            if (baseBean.resultCode == 1008) {
                mWebView.loadUrl(refreshWeb);
                ToastUtil.showShortMessage(this, R.string.profit_unbind_succeed);
                unbindDialog.dismiss();
            } else {
                ToastUtil.showShortMessage(this, R.string.profit_unbind_failed);
            }
        } else if (RequestCode == REQUEST_MANUAL_BIND_ALIPAY) {
            BaseBean baseBean = (BaseBean) t;
            if (1007 == baseBean.resultCode) {
                mWebView.loadUrl(refreshWeb);
                ToastUtil.showShortMessage(this, R.string.profit_bind_succeed);
                manualBindDialog.dismiss();
            } else if (10041 == baseBean.resultCode) {
                ToastUtil.showShortMessage(this, R.string.profit_already_bind);
            } else {
                ToastUtil.showShortMessage(this, R.string.profit_bind_alipay_failed);
            }
        }
    }

    @Override
    public void loadDataError(int RequestCode, Throwable throwable) {
        dismissLoading();
    }

    /**
     * The input getters trim whitespace, so an entry of only spaces counts as empty for the
     * watchers and the account comparison.
     */
    @Override
    public String getUnbindSMSCode() {
        return mUnbindSMSCode.getText().toString().trim();
    }

    @Override
    public String getManualBindAccount() {
        return mManualBindAccount.getText().toString().trim();
    }

    @Override
    public String getManualBindRepeatAccount() {
        return mManualRepeatBindAccount.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread whatever thread posts the event. A successful authorization sends
     * the auth code to the server; any failure offers manual binding instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callbackAuthCode(AlipayAuthEvent event) {
        if (event.isAuthSucceed()) {
            autoBind(event.getAuthCode());
        } else {
            showBindAlertDialog();
        }
    }

    /**
     * 钻石收支记录
     */
    private void intentToDiamondsRecordActivity() {
        Intent intent = new Intent(ProfitActivity.this, DiamondsRecordActivity.class);
        startActivity(intent);
    }

    /**
     * First step of automatic binding. Its result reaches loadDataSucceed under REQUEST_BIND_SIGN.
     */
    public void getBindSign() {
        AlipayBindSignRequest request = new AlipayBindSignRequest("-----");
        mPresenter.alipayBindSign(request, REQUEST_BIND_SIGN);
    }

    /**
     * Sends the auth code from a successful authorization. The answer is handled under
     * REQUEST_AUTO_BIND.
     */
    private void autoBind(String authCode) {
        AlipayAutoBindRequest request =
                new AlipayAutoBindRequest(" ----  ", authCode);
        mPresenter.alipayAutoBind(request, REQUEST_AUTO_BIND);
    }

    /**
     * 开始解绑倒计时
     */
    private void startCountdown() {
        // timeCount is always non-null here, because this runs only after getSmsCode has created
        // it.
        timeCount.start();
    }

    /**
     * 获取解绑验证码
     */
    private void getSmsCode() {
        // The countdown is 60 seconds with 1-second ticks and drives mGetSmsCode. It is created
        // once and reused for later resends.
        if (timeCount == null) {
            timeCount = new TimeCount(60 * 1000, 1000, mGetSmsCode);
        }
        // The SMS goes to the phone number read when the unbind dialog was last shown.
        SmsRequest request = new SmsRequest(bindPhoneNumber, "2");
        mPresenter.getSmsCode(request, REQUEST_SMS_CODE);
    }

    /**
     * 解绑
     */
    private void doUnbind() {
        // Sends the stored phone number and the trimmed code. The commit button is enabled only
        // while that code is non-empty.
        UnbindAlipayRequest request = new UnbindAlipayRequest("------",
                bindPhoneNumber, getUnbindSMSCode());

        mPresenter.unbindAlipay(request, REQUEST_UNBIND_ALIPAY);
    }

    private void checkManualBindAccount() {
        if (!getManualBindAccount().equalsIgnoreCase(getManualBindRepeatAccount())) {
            ToastUtil.showShortMessage(this, R.string.profit_manual_bind_account_unmatch);
        } else {
            manualBindAlipay(getManualBindAccount());
        }
    }

    private void manualBindAlipay(String account) {
        ManualBindAlipayRequest request = new ManualBindAlipayRequest(" ---- ", account);
        mPresenter.manualBindAlipay(request, REQUEST_MANUAL_BIND_ALIPAY);
    }

    /**
     * 绑定支付宝
     */
    private void doBindAlipay(final AlipaySignBean bean) {

        // authV2 blocks until the Alipay flow returns, so it runs on a new thread rather than the
        // UI thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(ProfitActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(bean.dataCollection, true);

                // The result map crosses back to the main thread through mHandler. What happens
                // next depends on ResultHandler's handling of what = 2.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // A new thread is started for each bind attempt, with no check for one already running.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * The middle four digits of the bound phone number are masked: "13812345678" becomes
     * "138****5678". substring(7) needs at least 7 characters, or it throws.
     */
    public void showUnbindDialog() {
        bindPhoneNumber = UserDataUtils.getBindPhone(this);

        // 手机号中间四位替换成*
        String desBind = bindPhoneNumber.substring(0, 3) + "****" + bindPhoneNumber.substring(7);

        // Views and listeners are wired once. Later calls only refresh the tip text with the
        // current masked number, then show the dialog again.
        if (unbindDialog == null) {
            unbindDialog = new CustomBottomDialog(this, R.layout.layout_unbind_alipay);

            mUnbindSMSCode = (EditText) unbindDialog.findViewById(R.id.profit_unbind_input_sms_code);
            mUnbindCommit = (Button) unbindDialog.findViewById(R.id.profit_unbind_commit);
            mGetSmsCode = (Button) unbindDialog.findViewById(R.id.profit_unbind_get_sms_code);
            mUnbindTips = (TextView) unbindDialog.findViewById(R.id.profit_unbind_alipay_tips);

            unbindDialog.findViewById(R.id.profit_unbind_close).setOnClickListener(this);
            mUnbindCommit.setOnClickListener(this);
            mGetSmsCode.setOnClickListener(this);

            mUnbindSMSCode.addTextChangedListener(unbindSmsWatcher);
        }
        mUnbindTips.setText(getString(R.string.profit_unbind_alipay_tips, desBind));

        unbindDialog.show();
    }

    private void showManualBindDialog() {
        if (manualBindDialog == null) {
            manualBindDialog = new CustomBottomDialog(this, R.layout.layout_manual_bind_alipay);
            mManualBindAccount = (EditText) manualBindDialog.findViewById(R.id.manual_bind_account);
            mManualRepeatBindAccount = (EditText) manualBindDialog.findViewById(R.id.manual_bind_account_repeat);
            mManualBindCommit = (Button) manualBindDialog.findViewById(R.id.manual_bind_commit);

            manualBindDialog.findViewById(R.id.manual_bind_panel_close).setOnClickListener(this);
            mManualBindCommit.setOnClickListener(this);

            mManualBindAccount.addTextChangedListener(manualBindWatcher);
            mManualRepeatBindAccount.addTextChangedListener(manualBindWatcher);
        }
        manualBindDialog.show();
    }

    /**
     * 授权过程中发生错误时提示
     */
    private void showBindAlertDialog() {

        // Built once and reused. Its two buttons are handled in onClick, and both dismiss it.
        if (customAlertDialog == null) {
            customAlertDialog = new CustomAlertDialog(this, R.layout.layout_alipay_auth_warning);
            customAlertDialog.findViewById(R.id.profit_bind_manual_bind).setOnClickListener(this);
            customAlertDialog.findViewById(R.id.profit_bind_cancel).setOnClickListener(this);
        }
        customAlertDialog.show();
    }

    /**
     * Keeps the unbind commit button enabled only while the trimmed SMS code is non-empty.
     */
    private TextWatcher unbindSmsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getUnbindSMSCode().length() > 0) {
                mUnbindCommit.setEnabled(true);
            } else {
                mUnbindCommit.setEnabled(false);
            }
        }
    };

    private TextWatcher manualBindWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both account fields must be non-empty after trimming before commit is enabled.
            // Whether they match is checked only on commit.
            if (getManualBindAccount().length() > 0 && getManualBindRepeatAccount().length() > 0) {
                mManualBindCommit.setEnabled(true);
            } else {
                mManualBindCommit.setEnabled(false);
            }
        }
    };

    /**
     * Hides the loading indicator when a page reaches 100% and routes the page's file inputs to
     * the system pickers.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Progress hits 100 on each finished load, including the reloads of refreshWeb, so the
            // indicator started before a load is always cleared.
            if (newProgress == 100) {
                dismissLoading();
            }
        }

        // Legacy file chooser callbacks
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Legacy file chooser entry points, one for each parameter list. They have no
            // @Override, and each one stores the callback and opens an image picker under
            // FILECHOOSER_RESULTCODE.
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            ProfitActivity.this.startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            ProfitActivity.this.startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            ProfitActivity.this.startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A pending callback from an earlier chooser is answered with null before being
            // replaced, so no upload request is left waiting.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera option is offered only if some app can handle image capture. Its output
            // is written to the file from createImageFile.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                if (photoFile != null) {
                    // Overwrites the plain path set in createImageFile with a "file:" form, which
                    // Uri.parse turns into a file URI in onActivityResult.
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");
            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            // Combines the gallery picker with the camera capture, if present, in one system
            // chooser. An empty array leaves only the gallery.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            ProfitActivity.this.startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
            // Returning true means this activity now owns filePathCallback and must answer it in
            // onActivityResult.
            return true;
        }
    };

    /**
     * Every capture reuses the same "tmp.png" in the external storage root. A failed createNewFile
     * is only logged, and the File is still returned.
     */
    private File createImageFile() {
        File imageFile = new File(Environment.getExternalStorageDirectory() + "/", "tmp.png");
        mCameraPhotoPath = imageFile.getAbsolutePath();
        if (!imageFile.exists()) {
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return imageFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            // A cancelled pick or missing data gives null, which tells the page that no file was
            // chosen.
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            if (result != null) {
                String path = ImageFilePath.getPath(this, result);
                if (!StringUtils.isEmpty(path)) {
                    String uriString = "file:///" + path;
                    result = Uri.parse(uriString);
                }
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else {
            // Results under any other request code, or with no pending callback, go to the base
            // class.
            if (requestCode != INPUT_FILE_REQUEST_CODE || null == mFilePathCallback) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                // A capture saved to EXTRA_OUTPUT returns no data string, so the earlier camera
                // path is used. A gallery pick returns its URI in the data string.
                if (intent == null || intent.getDataString() == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoPath != null) {
                        Logger.d("camera_photo_path", mCameraPhotoPath);
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    Logger.d("camera_dataString", dataString);
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // results stays null when resultCode is not RESULT_OK. The callback is cleared
            // afterwards because WebView accepts only one answer per chooser.
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        }
    }

    /**
     * Keeps navigation under app control and stops loading on any SSL certificate error.
     */
    private class InsideWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String callbackUrl) {
            // Returning true stops the WebView from loading callbackUrl itself. The base-class
            // helper decides, given the starting url, where the link opens.
            loadSameSiteOrOpenOutside(view, callbackUrl, url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling rejects the page or resource with the certificate error instead of
            // loading it.
            handler.cancel();
        }
    }
}
