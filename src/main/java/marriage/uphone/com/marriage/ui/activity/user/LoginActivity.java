/*
 * Logs a user in by mobile number and password. On start it prefills saved credentials and shows a
 * permission dialog when any of four runtime permissions is missing; otherwise it jumps straight
 * to the main screen when a token is already stored. A login first asks CheckMobilePresenterIml
 * whether the number is registered; checkMobileCorrect then calls the login presenter with the MD5
 * of the password and opens a wait dialog. logInCorrect saves the user id, token and credentials,
 * finishes tracked activities and opens MainActivity with any extras this screen was started with.
 */
package marriage.uphone.com.marriage.ui.activity.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.baselibrary.dialog.RadishDialog;
import com.radish.baselibrary.utils.ActivityCollector;
import com.radish.baselibrary.utils.LogUtils;
import com.radish.baselibrary.utils.SharedPreferencesHelper;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.Register;
import marriage.uphone.com.marriage.mvp.presenter.iml.CheckMobilePresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.LogInPresenterIml;
import marriage.uphone.com.marriage.mvp.view.ICheckMobileView;
import marriage.uphone.com.marriage.mvp.view.ILogInView;
import marriage.uphone.com.marriage.ui.activity.MainActivity;
import marriage.uphone.com.marriage.utils.MD5Utils;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.NotificationsUtils;
import marriage.uphone.com.marriage.utils.RegexUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.widget.BaseShowDialog;
import marriage.uphone.com.marriage.widget.dialog.PermissionNotObtainedDialog;
import marriage.uphone.com.marriage.widget.dialog.PermissionSettingsDialog;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @describe 登录
 */
public class LoginActivity extends MyBaseActivity implements ILogInView, EasyPermissions.PermissionCallbacks,ICheckMobileView {


    @BindView(R.id.id_et_mobile)
    EditText mEtMobile;
    @BindView(R.id.id_et_password)
    EditText mEtPassword;
    @BindView(R.id.id_btn_login)
    Button mBtnLogIn;

    LogInPresenterIml logInPresenterIml;
    private MyApplication myApplication;
    private String password;
    private String mobile;

    /**
     * Extras this screen was started with; they are passed on to MainActivity both on automatic
     * entry and after login.
     */
    private Bundle bundle;
    /**
     * Created in checkMobileCorrect together with the login request; logInCorrect and logInError
     * dismiss it, so they rely on that call having happened first.
     */
    private RadishDialog radishDialog;
    /**
     * Order matters: showLinearLayout receives one missing-permission flag per entry, in this
     * order.
     */
    private  String[] permissions= {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private CheckMobilePresenterIml checkMobilePresenterIml;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initLayoutBefore() {
        // 设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected void initView() {

        // 从后台被带回前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // Returning here skips presenter setup, so nothing below runs for a screen that is
            // closing.
            return;
        }

        myApplication = MyApplication.getMyApplication();

        logInPresenterIml = new LogInPresenterIml(this, myApplication.getHttpClient(), this);

        checkMobilePresenterIml = new CheckMobilePresenterIml(this, myApplication.getHttpClient(), this);

        mobile = myApplication.getMobile();

        password = myApplication.getPassword();

        // Fills the fields from the values saved on MyApplication by an earlier successful login.
        if (StringUtils.isNotEmpty(mobile)) {
            mEtMobile.setText(mobile);
        }

        if (StringUtils.isNotEmpty(password)) {
            mEtPassword.setText(password);
        }

        bundle = getIntent().getExtras();


        // Automatic entry with a stored token happens only when all four permissions are already
        // held; if the dialog is shown, a later grant does not trigger it, since
        // onPermissionsGranted only logs.
        boolean isG = EasyPermissions.hasPermissions(this, permissions);
        if (!isG){

            PermissionSettingsDialog permissionSettingsDialog=new PermissionSettingsDialog(this);
            permissionSettingsDialog.showLinearLayout(
                    !EasyPermissions.hasPermissions(this, permissions[0]),
                    !EasyPermissions.hasPermissions(this, permissions[1]),
                    !EasyPermissions.hasPermissions(this, permissions[2]),
                    !EasyPermissions.hasPermissions(this, permissions[3]));
            permissionSettingsDialog.setCallback(() -> {
                // Request code 1 is used here and again on retry in onPermissionsDenied.
                EasyPermissions.requestPermissions(this, "为了您能更正常的使用约个会需要以下权限", 1, permissions);
            });
            permissionSettingsDialog.show();
        }else {
            String token = myApplication.getToken();
            LogUtils.i(token);
            if (StringUtils.isNotEmpty(token)) {
                UiManager.startActivity(LoginActivity.this, MainActivity.class, bundle);
                finish();
            }
        }
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //框架要求必须这么写
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    protected void initTitle() {
        // Any failure while checking or building the notification prompt is printed and swallowed,
        // so the screen still opens.
        try {
            boolean isOpened = NotificationsUtils.isNotificationEnabled(LoginActivity.this);
            if (!isOpened) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.show();
                View inflate = View.inflate(this, R.layout.dialog_layout_notification_enabled, null);
                // Set after show(), so this layout replaces the dialog's default content.
                alertDialog.setContentView(inflate);
                TextView tvDialogContext = (TextView) inflate.findViewById(R.id.tv_dialog_context);
                tvDialogContext.setText("检测到您没有打开通知权限，是否去打开");
                TextView btnConfirm = (TextView) inflate.findViewById(R.id.btn_confirm);
                btnConfirm.setText("确定");
                btnConfirm.setOnClickListener(v -> {
                    alertDialog.cancel();
                    NotificationsUtils.requestNotify(LoginActivity.this);
                });
                TextView cancle = (TextView) inflate.findViewById(R.id.btn_off);
                cancle.setOnClickListener(v -> {
                    alertDialog.cancel();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.id_btn_login, R.id.id_tv_forget_password, R.id.id_tv_register, R.id.id_tv_dynamic_code_logon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_login:
                logIn();
                break;
            case R.id.id_tv_forget_password:
                // Request code 9 is matched in onActivityResult to prefill the fields returned by
                // the reset screen.
                UiManager.startActivityForResult(LoginActivity.this, ForgetPasswordActivity.class, 9);
                break;
            case R.id.id_tv_dynamic_code_logon:
                UiManager.startActivity(LoginActivity.this, DynamicCodeLogonActivity.class);
                break;
            case R.id.id_tv_register:
                UiManager.startActivity(LoginActivity.this, RegisterActivity.class);
                break;
        }
    }

    /**
     * 登录
     */
    private void logIn() {

        mobile = mEtMobile.getText().toString().trim();

        if (!RegexUtil.isMobileNO(mobile)) {
            MyToastUtil.showMakeTextShort(LoginActivity.this, "请输入正确手机号");
            return;
        }
        password = mEtPassword.getText().toString().trim();
        if (!RegexUtil.isPassword(password)) {
            MyToastUtil.showMakeTextShort(LoginActivity.this, "请输入正确密码");
            return;
        }
        // Disabled only once both inputs pass the regex checks; checkMobileCorrect or
        // checkMobileError turns it back on.
        mBtnLogIn.setEnabled(false);

        // 先验证账号是否存在，存在时再调用登录接口
        checkMobilePresenterIml.checkMobile(mobile);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked, not resultCode.
        switch (requestCode) {
            case 9:
                /***
                 * 忘记密码
                 */
                try {
                    // If the reset screen closes without a result, data is null, the exception is
                    // caught and the fields keep their previous text.
                    password = data.getStringExtra("password");
                    mEtPassword.setText(password);

                    mobile = data.getStringExtra("mobile");

                    mEtMobile.setText(mobile);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void logInCorrect(Object data) {
        Register register = (Register) data;
        String message = register.getMsg();
        radishDialog.dismiss();
        // Success is recognised only by this exact message; any other message is shown as a toast
        // and the user stays on this screen.
        if ("登陆成功".equals(message)) {
                myApplication.setUserId(register.getData().getUser_id());
                myApplication.setToken(register.getData().getToken());
                myApplication.setMobile(mobile);
                // The plain trimmed password is stored, and initView later puts it back into the
                // field.
                myApplication.setPassword(password);
                // Runs before MainActivity starts, so the new main screen is not among the
                // activities it finishes.
                ActivityCollector.finishAll();
                if (bundle !=null){
                    UiManager.startActivity(LoginActivity.this, MainActivity.class, bundle);
                }else {
                    UiManager.startActivity(LoginActivity.this, MainActivity.class);
                }
        } else {
            MyToastUtil.showMakeTextShort(LoginActivity.this, message);
        }
        mBtnLogIn.setEnabled(true);
    }

    @Override
    public void logInError(String message) {

        MyToastUtil.showMakeTextShort(LoginActivity.this, message);

        mBtnLogIn.setEnabled(true);
        radishDialog.dismiss();
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        LogUtils.i("onPermissionsGranted,perms="+list.toString());
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        LogUtils.i("onPermissionsDenied,perms="+list.toString());
        // Shows the dialog whenever at least one permission was denied; its callback asks again on
        // true and closes the login screen on false.
        if (list.size()>0){
            PermissionNotObtainedDialog dialog = new PermissionNotObtainedDialog(this);
            dialog.setCallback(isGranted -> {

                if (isGranted) {
                    EasyPermissions.requestPermissions(this, "为了您能更正常的使用约个会需要以下权限", 1, permissions);
                }else {
                    finish();
                }

            });
            dialog.show();
        }
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Only logs; returning the superclass result keeps the default long-press handling.
        LogUtils.i("onKeyLongPress");
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void checkMobileCorrect(int data) {
        // Only 0 counts as unregistered here; any other value goes on to log in, unlike the reset
        // screen, which requires 1.
        if (data == 0) {
            MyToastUtil.showMakeTextShort(LoginActivity.this, "账号未注册");
        } else {
            // The password is sent as an MD5 hash, along with the registration ID read from
            // SharedPreferencesHelper.
            logInPresenterIml.logIn(mobile, MD5Utils.MD5(password), SharedPreferencesHelper.getRegistrationID());
            radishDialog = BaseShowDialog.showWaitForDialog(LoginActivity.this, "正在登录");
        }
        // Re-enabled as soon as the request is sent, not when its answer arrives; logInCorrect and
        // logInError set it again.
        mBtnLogIn.setEnabled(true);
    }

    @Override
    public void checkMobileError(String message) {
        try {
            // No login request or wait dialog follows a failed check, so the user can edit the
            // number and press login again.
            MyToastUtil.showMakeTextShort(LoginActivity.this, message);
            mBtnLogIn.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
