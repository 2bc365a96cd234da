/*
 * A settings screen that shows the cache size and app version, and toggles the online-reminder and
 * smart-recommendation settings. It also checks for updates, downloads them, clears the cache,
 * opens the agreement and feedback pages, and logs out or closes the account. It binds to
 * SocketService for its whole lifetime, and both exit paths tell the socket binder before calling
 * UserDataUtils.exitApp. Server calls go through SettingsPresenter tagged with a request constant
 * and come back through the ISettingsView callbacks, which branch on that constant. Both toggles
 * update their UI at once, and only the online-reminder checkbox is flipped back when its request
 * fails.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.bean.CheckVersionBean;
import marriage.uphone.com.marriage.bean.SettingFlutterBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.event.OnlineRemindEvent;
import marriage.uphone.com.marriage.presenter.SettingsPresenter;
import marriage.uphone.com.marriage.request.CheckVersionRequest;
import marriage.uphone.com.marriage.request.FlutterSettingRequest;
import marriage.uphone.com.marriage.request.OnlineNotifyRequest;
import marriage.uphone.com.marriage.service.DownloadService;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.service.SocketServiceConnection;
import marriage.uphone.com.marriage.utils.CacheCheckUtil;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.ISettingsView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */
public class SettingsActivity extends BaseActivity implements ISettingsView, View.OnClickListener {
    /**
     * Request tags passed to the presenter and echoed in the callbacks. loadDataSucceed has
     * branches for the version, online-notify and get-recommendation tags, so the response to a
     * setFlutter call is not acted on.
     */
    private static final int REQUEST_VERSION_CHECK = 1;
    private static final int REQUEST_ONLINE_NOTIFY = 2;
    private static final int REQUEST_SETTING_FLUTTER = 3;
    private static final int REQUEST_GET_SETTING_FLUTTER = 4;
    private TextView mPermission, mVersion, mCache;
    private CheckBox mCbOnlineNotify;
    private SettingsPresenter mPresenter = new SettingsPresenter(this);
    /**
     * This dialog, versionDialog and commonDialog are each built lazily on first use and reused
     * afterwards.
     */
    private CustomAlertDialog tipDialog0 = null; //温馨提示弹窗
    private CustomAlertDialog versionDialog;
    private CustomAlertDialog commonDialog;
    /**
     * apkUrl and isForce are filled by compareVersion and read by downloadApk when the update
     * dialog's confirm button is pressed.
     */
    private String apkUrl;
    private boolean isForce;
    private View writeOff;//注销帐号

    private ImageView settingFlutter;//是否开启智能推荐请选择
    /**
     * Starts as true and is shown that way until the server state arrives in loadDataSucceed;
     * setFlutter flips it locally.
     */
    private boolean isSettingFlutter = true;

    protected SocketServiceConnection connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        connection = new SocketServiceConnection();
        Intent service = new Intent(SettingsActivity.this, SocketService.class);
        // BIND_AUTO_CREATE creates the service if needed. The binding is held until onDestroy
        // unbinds this same connection.
        bindService(service, connection, Context.BIND_AUTO_CREATE);
        // initView must run first, because setPermissionStyle and initData use the views it looks
        // up.
        initView();
        setPermissionStyle();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(connection);
    }

    private void initView() {
        mPermission = (TextView) findViewById(R.id.settings_system_permission);
        mVersion = (TextView) findViewById(R.id.settings_version);
        mCache = (TextView) findViewById(R.id.settings_cache);
        mCbOnlineNotify = (CheckBox) findViewById(R.id.cb_online_notify);
        writeOff = findViewById(R.id.writeOff);
        settingFlutter = (ImageView) findViewById(R.id.settingFlutter);
        // Encoding: 2 means off and any other value means on; a missing extra defaults to 2, so
        // the box is unchecked. setChecked runs before the listener is attached, so the initial
        // state sends no request.
        int acceptOnlineRemind = getIntent().getIntExtra("acceptOnlineRemind", 2);
        mCbOnlineNotify.setChecked(acceptOnlineRemind != 2);

        mPermission.setOnClickListener(this);
        findViewById(R.id.settings_feedback).setOnClickListener(this);
        findViewById(R.id.settings_set_notification).setOnClickListener(this);
        findViewById(R.id.settings_clear_cache).setOnClickListener(this);
        findViewById(R.id.settings_check_version).setOnClickListener(this);
        findViewById(R.id.settings_logout).setOnClickListener(this);
        findViewById(R.id.login_agreement).setOnClickListener(this);
        findViewById(R.id.login_agreement0).setOnClickListener(this);
        writeOff.setOnClickListener(this);
        settingFlutter.setOnClickListener(this);
        mCbOnlineNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setOnlineNotify(isChecked);
            }
        });
        // The account-closing entry is visible only while MyApplication.auditState is true.
        if (MyApplication.auditState) {
            writeOff.setVisibility(View.VISIBLE);
        } else {
            writeOff.setVisibility(View.GONE);
        }
    }

    /**
     * Reverts the checkbox after a failed request. The listener is removed during setChecked so
     * the revert does not send another request, and then the same listener as in initView is
     * attached again.
     */
    private void restoreOnlineNotify() {
        mCbOnlineNotify.setOnCheckedChangeListener(null);
        mCbOnlineNotify.setChecked(!mCbOnlineNotify.isChecked());
        mCbOnlineNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setOnlineNotify(isChecked);
            }
        });
    }

    private void setOnlineNotify(boolean isChecked) {
        // Checked maps to 1 and unchecked to 2, the same encoding as the launch extra.
        OnlineNotifyRequest request = new OnlineNotifyRequest(isChecked ? 1 : 2);
        mPresenter.onlineNofify(request, REQUEST_ONLINE_NOTIFY);
    }

    protected void setPermissionStyle() {
        // setFlags replaces every paint flag with underline only, which is why anti-aliasing is
        // switched back on in the next step.
        mPermission.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        mPermission.getPaint().setAntiAlias(true);//抗锯齿
    }

    private void initData() {
        // The cache size is read on the main thread when the screen opens.
        String cacheSize = CacheCheckUtil.getCacheSize(this);
        mCache.setText(cacheSize);
        // If the version name can't be read, the failure is only logged and the version label
        // keeps its layout text.
        try {
            String versionName = StringUtils.getVersionName(this);
            mVersion.setText(getString(R.string.settings_version_name, versionName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getFlutter();
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    @Override
    public void onClick(View v) {
        // One handler serves the screen's rows and also the update dialog's two buttons, which
        // showVersionDialog wires to this listener.
        switch (v.getId()) {
            case R.id.settings_feedback:
                // 意见反馈
                TrackEvent.onTrack(this, "feedback_click", R.string.talking_data_feedback_click);
                intentToFeedbackActivity();
                break;
            case R.id.settings_set_notification:
                // 系统权限设置
                TrackEvent.onTrack(this, "push_setting_click", R.string.talking_data_push_setting_click);
                intentToAgreementActivity();
                break;
            case R.id.settings_clear_cache:
                // 清除缓存
                TrackEvent.onTrack(this, "clean_up_caching", R.string.talking_data_clean_up_caching);
                // The storage check shows its dialogs, so it runs here on the main thread; the task
                // clears once it finishes.
                PermissionUtils.checkStoragePermission(this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        new ClearCacheTask().execute("");
                    }
                });
                break;
            case R.id.settings_check_version:
                // 检查更新
                TrackEvent.onTrack(this, "software_update_click", R.string.talking_data_software_update_click);
                checkVersion();
                break;
            case R.id.settings_logout:
                // 退出登录
                TrackEvent.onTrack(this, "exit_logon", R.string.talking_data_exit_logon);
                // Logout tells the socket service first (changePing with 1, then exit) and only
                // then clears the app session through exitApp.
                connection.getSocketBinder().changePing(SettingsActivity.this, 1);
                connection.getSocketBinder().exit();
                UserDataUtils.exitApp(this, true);
                break;
            case R.id.settings_system_permission:
                intentToAgreementActivity();
                break;
            case R.id.login_agreement:
                skipUserAgreement();
                break;
            case R.id.login_agreement0:
                skipPrivacyAgreement();
                break;
            case R.id.version_cancel:
                versionDialog.dismiss();
                break;
            case R.id.version_confirm:
                versionDialog.dismiss();
                // The download starts only after the install-permission check calls onFinish.
                PermissionUtils.checkInstallPermission(this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        downloadApk();
                    }
                });
                break;
            case R.id.writeOff://注销帐号
                // Closing the account takes two confirmations: this tip dialog, then
                // showCommonDialog, whose confirm button runs the same exit sequence as logout.
                initTipDialog();
                break;
            case R.id.settingFlutter://是否开启智能推荐请选择
                setFlutter();
                break;
        }
    }

    public void initTipDialog() {
        // Listeners are attached only when the dialog is first built. The content text and size
        // are set again on every show.
        if (tipDialog0 == null) {
            tipDialog0 = new CustomAlertDialog(this, R.layout.layout_operater_dialog);
            tipDialog0.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog0.dismiss();
                }
            });
            TextView operator_confirm = (TextView) tipDialog0.findViewById(R.id.operator_confirm);
            operator_confirm.setText(R.string.compel_go_on);
            tipDialog0.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog0.dismiss();
                    showCommonDialog(getString(R.string.settings_logout_tip1));
                }
            });
        }

        TextView mContent = (TextView) tipDialog0.findViewById(R.id.operator_content);
        mContent.setTextSize(14);
        mContent.setText(R.string.settings_logout_tip0);

        tipDialog0.show();
    }

    private void showCommonDialog(String tip) {
        // Only the confirm button is given a handler here. The tip text is replaced on each call,
        // so the one dialog can show different messages.
        if (commonDialog == null) {
            commonDialog = new CustomAlertDialog(this, R.layout.layout_confirm_dialog);
            commonDialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                    connection.getSocketBinder().changePing(SettingsActivity.this, 1);
                    connection.getSocketBinder().exit();//服务器退出
                    UserDataUtils.exitApp(SettingsActivity.this, true);
                }
            });
        }
        TextView confirm_content = (TextView) commonDialog.findViewById(R.id.confirm_content);
        confirm_content.setText(tip);

        commonDialog.show();
    }

    /**
     * 用户协议
     */
    public void skipUserAgreement() {
        Intent intent = new Intent(SettingsActivity.this, LoboWebViewActivity.class);
        intent.putExtra("WEB_TITLE", getString(R.string.agreement_user_title));
        intent.putExtra("WEB_URL", ServerConfig.H5_REGISTER_AGREEMENT);
        startActivity(intent);
    }

    /**
     * 隐私政策
     */
    public void skipPrivacyAgreement() {
        Intent intent = new Intent(SettingsActivity.this, LoboWebViewActivity.class);
        intent.putExtra("WEB_TITLE", getString(R.string.agreement_privacy_title));
        intent.putExtra("WEB_URL", ServerConfig.H5_PRIVACY_AGREEMENT);
        startActivity(intent);
    }

    /**
     * 启动到网络协议界面
     */
    private void intentToAgreementActivity() {
        Intent intent = new Intent(SettingsActivity.this, AgreementActivity.class);
        intent.putExtra("agreement_h5_url", ServerConfig.H5_SYSTEM_USER_PERMISSION);
        intent.putExtra("agreement_type", 2);
        startActivity(intent);
    }

    private void intentToFeedbackActivity() {
        Intent intent = new Intent(this, FeedbackActivity.class);
        startActivity(intent);
    }

    @Override
    public void prepareRequest(int requestType) {
        // Shows the loading overlay for every request type, including the recommendation-state
        // request sent from initData.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestType) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestType, Object obj) {
        if (requestType == REQUEST_VERSION_CHECK) {
            CheckVersionBean versionBean = (CheckVersionBean) obj;
            // Only result code 1900 leads to the version comparison; any other code ends silently.
            if (versionBean.resultCode == 1900) { //版本需要升级
                compareVersion(versionBean);
            }
        } else if (requestType == REQUEST_ONLINE_NOTIFY) {
            BaseBean baseBean = (BaseBean) obj;
            // Any result code other than 1015 counts as failure: a toast is shown and the checkbox
            // is reverted. On 1015 the current checkbox state is broadcast using the 1/2 encoding.
            if (baseBean.resultCode == 1015) {
                OnlineRemindEvent event = new OnlineRemindEvent();
                event.acceptOnlineRemind = mCbOnlineNotify.isChecked() ? 1 : 2;
                EventBus.getDefault().post(event);
            } else {
                ToastUtil.showShortMessage(this, R.string.loading_server_error);
                restoreOnlineNotify();
            }
        } else if (requestType == REQUEST_GET_SETTING_FLUTTER) {
            SettingFlutterBean settingFlutterBean = (SettingFlutterBean) obj;
            // The icon is updated only for code 1003 with a non-null value. A value of 0 turns the
            // setting off and any other value turns it on (for example 0 gives false, 1 or 5 gives
            // true).
            if (settingFlutterBean.resultCode == 1003 && settingFlutterBean.dataCollection != null) {
                if (settingFlutterBean.dataCollection == 0) {
                    isSettingFlutter = false;
                } else {
                    isSettingFlutter = true;
                }
                settingFlutter.setSelected(isSettingFlutter);
            }
        }
    }


    @Override
    public void loadDataError(int requestType, Throwable e) {
        // Loading is dismissed here for every failed request. Only a failed online-notify request
        // also reverts the UI.
        dismissLoading();

        if (requestType == REQUEST_ONLINE_NOTIFY) {
            ToastUtil.showShortMessage(this, R.string.loading_server_error);
            restoreOnlineNotify();
        }
    }

    private void checkVersion() {
        CheckVersionRequest request = new CheckVersionRequest(1, this.getPackageName());
        mPresenter.checkVersion(request, REQUEST_VERSION_CHECK);
    }

    private void compareVersion(CheckVersionBean bean) {
        try {
            // Compares the installed versionCode with the server's. For example, installed 20 and
            // server 21 shows the dialog, while 21 or higher does nothing. The fields below are
            // set right after show, before the user can press confirm.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            int version = packageInfo.versionCode;
            if (version < bean.dataCollection.versionCode) { // 需要升级
                showVersionDialog(bean);
                apkUrl = bean.dataCollection.updateUrl;
                // Every updateType other than 1 marks the download as forced.
                isForce = bean.dataCollection.updateType != 1;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置智能推荐
     */
    @Override
    public void setFlutter() {
        // The flip is applied at once: the state is inverted, sent to the server, shown on the
        // icon and stored per user under "user_if_flutter" plus the user id. Nothing here depends
        // on the server's reply.
        isSettingFlutter = !isSettingFlutter;
        FlutterSettingRequest request = new FlutterSettingRequest(isSettingFlutter);
        mPresenter.setFlutter(request, REQUEST_SETTING_FLUTTER);
        settingFlutter.setSelected(isSettingFlutter);
        SharedPreferenceUtil.put(this, "user_if_flutter" + UserDataUtils.getUserId(this), isSettingFlutter);
    }

    /**
     * 获取智能推荐状态
     */
    @Override
    public void getFlutter() {
        // The no-argument request form is used to read the current state; the result arrives in
        // loadDataSucceed under REQUEST_GET_SETTING_FLUTTER.
        FlutterSettingRequest request = new FlutterSettingRequest();
        mPresenter.getFlutter(request, REQUEST_GET_SETTING_FLUTTER);
    }


    private void showVersionDialog(CheckVersionBean bean) {
        // The dialog and its text are set up only on the first call; later calls just show the
        // existing dialog again.
        if (versionDialog == null) {
            versionDialog = new CustomAlertDialog(this, R.layout.layout_version_dialog);
            versionDialog.findViewById(R.id.version_cancel).setOnClickListener(this);
            versionDialog.findViewById(R.id.version_confirm).setOnClickListener(this);

            TextView versionDesc = (TextView) versionDialog.findViewById(R.id.version_desc);
            TextView versionName = (TextView) versionDialog.findViewById(R.id.version_dialog_version);
            versionName.setText(bean.dataCollection.versionNum);
            versionDesc.setText(bean.dataCollection.description);
        }
        versionDialog.show();
    }

    private void downloadApk() {
        ToastUtil.showShortMessage(this, R.string.settings_downloading);
        // Hands the URL and force flag stored by compareVersion to DownloadService, which does the
        // actual download.
        Intent service = new Intent(this, DownloadService.class);
        service.putExtra("apkUrl", apkUrl);
        service.putExtra("force", isForce);
        startService(service);
    }

    private class ClearCacheTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, so the overlay appears before the background
            // clearing begins.
            SettingsActivity.this.showLoading(R.string.loading_default_text);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // The task always returns null, and onPostExecute re-reads the cache size for display.
            CacheCheckUtil.clearCache(SettingsActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Back on the main thread, the overlay is closed and the cache label is refreshed with
            // the size measured after clearing.
            SettingsActivity.this.dismissLoading();
            String cacheSize = CacheCheckUtil.getCacheSize(SettingsActivity.this);
            mCache.setText(cacheSize);
        }
    }
}
