/*
 * Resets a forgotten password by phone. The user enters a phone number, asks for an SMS code,
 * types the code and a new password, and submits. The presenter makes both network calls and
 * reports back through the view callbacks, keyed by the request-type constants. One text watcher
 * shared by all three inputs enables the SMS and commit buttons only when their inputs are filled.
 * A successful reset signs the user in directly and finishes with RESULT_OK, and the selected
 * region's area number goes with both requests.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.LoginBean;
import marriage.uphone.com.marriage.bean.Region;
import marriage.uphone.com.marriage.bean.SmsBean;
import marriage.uphone.com.marriage.event.LoginEvent;
import marriage.uphone.com.marriage.presenter.ForgetPasswordPresenter;
import marriage.uphone.com.marriage.request.ForgetPasswordRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.TimeCount;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IForgetPwdView;
import marriage.uphone.com.marriage.widget.CustomTitleView;

import org.greenrobot.eventbus.EventBus;

public class ForgetPwdActivity extends BaseActivity implements IForgetPwdView, View.OnClickListener {

    /**
     * Request-type tags passed to the presenter and matched again in loadDataSucceed to tell the
     * reset reply from the SMS reply.
     */
    private static final int REQUEST_FORGET_PASSWORD = 0X01;
    private static final int REQUEST_SEND_SMS = 0X02;

    private CustomTitleView mCustomTitleView;
    private EditText mEtPhone;
    private EditText verificationCodeInput;
    private EditText newPasswordInput;
    private Button btnCommit;
    private Button mGetSmsCode;
    private TimeCount timeCount;

    private ForgetPasswordPresenter mPresenter = new ForgetPasswordPresenter(this);
    public final static int RegionRequestCode = 1002;

    /**
     * Default region used until the user picks another in RegionActivity; its area number "86" is
     * sent with both requests.
     */
    private Region region = new Region("中国大陆", "86", "Z");
    private TextView loginAccountPhoneRegion;

    /**
     * Attached to all three inputs, so afterTextChanged re-checks both buttons whichever field
     * changed.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // The identity comparison tells whether the edited Editable belongs to the phone
            // field; only then is the SMS button toggled, so typing in the code or password fields
            // leaves it alone.
            if (s == mEtPhone.getText()) {
                if (s.toString().length() >= 1) {
                    mGetSmsCode.setEnabled(true);
                } else {
                    mGetSmsCode.setEnabled(false);
                }
            }
            String verificationCode = getVerificationCode();
            String password = getNewPassword();
            // Commit is enabled only when all three fields are non-empty; code and password are
            // trimmed but the phone is not, so a phone of only spaces counts as filled. Length
            // rules are checked later in doLoginStep.
            if (mEtPhone.getText().toString().length() >0 && verificationCode.length()>0 && password.length()>0) {
                btnCommit.setEnabled(true);
            } else {
                btnCommit.setEnabled(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password2);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it no longer updates the button once the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    protected void initView() {
        mCustomTitleView =  findViewById(R.id.title_view);
        mEtPhone = findViewById(R.id.login_account_phone_num);
        verificationCodeInput = findViewById(R.id.forget_password_verification_code_input);
        newPasswordInput = findViewById(R.id.forget_password_new_password);
        btnCommit = findViewById(R.id.forget_password_commit);
        mGetSmsCode = findViewById(R.id.forget_password_get_verify_code);
        loginAccountPhoneRegion = findViewById(R.id.login_account_phone_region);

        mCustomTitleView.setTitle(R.string.login_reset_pwd);
        mEtPhone.addTextChangedListener(textWatcher);
        verificationCodeInput.addTextChangedListener(textWatcher);
        newPasswordInput.addTextChangedListener(textWatcher);
        mGetSmsCode.setOnClickListener(this);
        // The whole phone row opens region selection; the commit button is looked up again by id,
        // which is the same view as btnCommit.
        findViewById(R.id.login_account_phone_view).setOnClickListener(this);
        findViewById(R.id.forget_password_commit).setOnClickListener(this);

    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    @Override
    public void prepareRequest(int requestType) {
        // Shown for every request; loadCompleted, loadDataSucceed and loadDataError each dismiss
        // it.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestType) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestType, Object data) {
        dismissLoading();
        if (requestType == REQUEST_FORGET_PASSWORD) {
            LoginBean loginBean = (LoginBean) data;
            // A 1001 reply is treated as a login: user data is saved before the socket service and
            // NIM login are started, the login event carries isSetPwd from the reply, and the
            // screen closes with RESULT_OK.
            if (loginBean.resultCode == 1001) {
                UserDataUtils.saveUserData(this, loginBean);
                startService(new Intent(this, SocketService.class));
                NimUtil.doLogin(this);

                EventBus.getDefault().post(new LoginEvent(loginBean.dataCollection.isSetPwd));

                setResult(RESULT_OK);
                finish();
            } else if (loginBean.resultCode == 10006) {
                ToastUtil.showShortMessage(this, R.string.login_password_verify_code_error);
            }else {
                ToastUtil.showShortMessage(this, "ErrorCode:" + loginBean.resultCode);
            }
        } else if (requestType == REQUEST_SEND_SMS) {
            SmsBean smsBean = (SmsBean) data;
            // The countdown starts only on 1600; any other code is only logged, so the button
            // stays usable for another try.
            if (smsBean.resultCode == 1600) {
                startCountdown();
            } else {
                Log.i("ABC", smsBean.resultCode + " ------ resultCode ");
            }
        }
    }

    @Override
    public void loadDataError(int requestType, Throwable t) {
        dismissLoading();
    }


    @Override
    public String getVerificationCode() {
        return verificationCodeInput.getText().toString().trim();
    }

    @Override
    public String getNewPassword() {
        return newPasswordInput.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_password_get_verify_code:
                getSmsCode();
                break;
            case R.id.login_account_phone_view:
                selectRegion();
                break;
            case R.id.forget_password_commit:
                doLoginStep();
                break;
        }
    }


    public void selectRegion(){
        startActivityForResult(new Intent(this, RegionActivity.class), RegionRequestCode);
    }

    private void getSmsCode() {
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortMessage(this, R.string.login_check_account_error);
            return;
        }

        // The phone text is sent untrimmed with the literal "4" and the current region's area
        // number.
        SmsRequest smsRequest = new SmsRequest(phone, "4", region.getAreaNo());
        mPresenter.sendSms(smsRequest, REQUEST_SEND_SMS);
    }

    private void startCountdown() {
        // Created once with a 60000 ms total and 1000 ms tick on the SMS button, then reused, so
        // later successes restart the same timer.
        if (timeCount == null) {
            timeCount = new TimeCount(60000, 1000, mGetSmsCode);
        }
        timeCount.start();

    }

    private void doLoginStep() {
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortMessage(this, R.string.login_check_account_error);
            return;
        }

        String verificationCode = getVerificationCode();
        // Example: a trimmed code "12345" (5 characters) is rejected here; 6 or more characters
        // pass.
        if (verificationCode.length() < 6) {
            ToastUtil.showShortMessage(this, R.string.login_check_verification_code_error);
            return;
        }

        String newPassword = getNewPassword();
        // Accepts 6 to 12 characters inclusive after trimming; "abc12" (5) or a 13-character
        // password shows the password error and sends nothing.
        if (newPassword.length()>12 || newPassword.length() < 6) {
            ToastUtil.showShortMessage(this, R.string.login_check_password_error);
            return;
        }

        ForgetPasswordRequest passwordRequest = new ForgetPasswordRequest("  ---- ", phone, verificationCode, newPassword, region.getAreaNo());
        mPresenter.forgetPassword(passwordRequest, REQUEST_FORGET_PASSWORD);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the region request replaces region; the label then shows "+"
        // and the area number, e.g. "+86".
        if (RESULT_OK == resultCode && requestCode == RegionRequestCode) {
            region = (Region) data.getSerializableExtra("region");
            loginAccountPhoneRegion.setText("+" + region.getAreaNo());
        }
    }
}
