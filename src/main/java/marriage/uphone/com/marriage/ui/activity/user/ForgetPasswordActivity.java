/*
 * Resets a forgotten password in three asynchronous stages. First the server checks the mobile
 * number, then SMSSDK sends and verifies a code, and only after verification does the presenter
 * send the new password as an MD5 hash. SMSSDK results arrive through one event handler registered
 * in initTitle and are passed to the UI-thread handler, which also drives the 60-second resend
 * countdown through the shared indext counter. When the server reports the reset as done, the
 * number and plain password go back to the caller with result code 1 and the screen closes.
 */
package marriage.uphone.com.marriage.ui.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.Register;
import marriage.uphone.com.marriage.mvp.presenter.iml.CheckMobilePresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.LogInPresenterIml;
import marriage.uphone.com.marriage.mvp.view.ICheckMobileView;
import marriage.uphone.com.marriage.mvp.view.IForgetPasswordView;
import marriage.uphone.com.marriage.utils.MD5Utils;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.RegexUtil;

/**
 * @describe 忘记密码界面
 */
public class ForgetPasswordActivity extends MyBaseActivity implements IForgetPasswordView,
        ICheckMobileView {


    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_et_mobile)
    EditText mEtMobile;
    @BindView(R.id.id_et_code)
    EditText mEtVerificationCode;
    @BindView(R.id.id_btn_get_code)
    Button mButGetVerificationCode;
    @BindView(R.id.id_btn_submission)
    Button mBtnSubmission;
    @BindView(R.id.id_et_password)
    EditText mEtPassword;

    /**
     * Sends the final reset request, but only once SMSSDK reports the code as verified.
     */
    private LogInPresenterIml logInPresenterIml;
    private MyApplication myApplication;
    private String mobile;
    private String password;
    /**
     * Asks whether the entered number is registered; its answer lands in checkMobileCorrect, which
     * also sets status.
     */
    private CheckMobilePresenterIml checkMobilePresenterIml;
    /**
     * -1表示未进行校验
     * 0 未注册
     * 1 已注册
     */
    private int status=-1;
    /**
     * Background countdown started after a code is requested; it is kept so onDestroy can
     * interrupt it, which ends the loop without posting the reset message.
     */
    private Thread countdownThread;

    @Override
    protected int initLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        myApplication = MyApplication.getMyApplication();
        logInPresenterIml = new LogInPresenterIml(this, myApplication.getHttpClient(), this);
        checkMobilePresenterIml = new CheckMobilePresenterIml(this, myApplication.getHttpClient(), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(getString(R.string.txt_forget_password));
        // SMSSDK must be initialised and the handler registered before any code is requested or
        // submitted, because both results come back only through afterEvent.
        MobSDK.init(this);
        SMSSDK.setAskPermisionOnReadContact(true);
        EventHandler eventHandler = new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                // afterEvent会在子线程被调用，因此如果后续有UI相关操作，需要将数据发送到UI线程
                Message msg = new Message();
                // The Message keeps its default what of 0, so handleMessage routes it past the -9
                // and -8 countdown cases into the SMS result branch.
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        SMSSDK.registerEventHandler(eventHandler);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        //反注册短信回调
        SMSSDK.unregisterAllEventHandler();
        // Interrupting makes the countdown return from its sleep without sending -8, and
        // removeCallbacksAndMessages drops any update already queued, so no button is touched
        // after destruction.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);

    }


    @OnClick({R.id.id_iv_return, R.id.id_btn_get_code, R.id.id_btn_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_btn_get_code:
                getVerificationCode();
                break;
            case R.id.id_btn_submission:
                // Disabled before validation to block repeat taps; every early return in
                // submission and every SMS result path turn it back on.
                mBtnSubmission.setEnabled(false);
                submission();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {

        mobile=mEtMobile.getText().toString();
        if (!RegexUtil.isMobileNO(mobile)){
            MyToastUtil.showMakeTextShort(ForgetPasswordActivity.this, "请输入正确手机号");
        return;
        }

        // The code is not requested here; checkMobileCorrect sends it only when the server reports
        // the number as registered. The number is read untrimmed here, unlike in submission.
        checkMobilePresenterIml.checkMobile(mobile);

    }

    /**
     * 提交
     */
    private void submission() {
        // Only a status of 0 (checked and unregistered) stops here; -1, meaning no check has run,
        // lets the submission go on to validation.
        if (status==0){
            MyToastUtil.showMakeTextShort(ForgetPasswordActivity.this, "账号未注册");
            mBtnSubmission.setEnabled(true);
            return;
        }

        mobile = mEtMobile.getText().toString().trim();

        if (!RegexUtil.isMobileNO(mobile)) {
            MyToastUtil.showMakeTextShort(ForgetPasswordActivity.this, "请输入正确手机号");
            mBtnSubmission.setEnabled(true);
            return;
        }

        password = mEtPassword.getText().toString().trim();
        String verificationCode = mEtVerificationCode.getText().toString();
        if (!RegexUtil.isCheckCode(verificationCode)) {
            MyToastUtil.showMakeTextShort(ForgetPasswordActivity.this, "请输入正确验证码");
            mBtnSubmission.setEnabled(true);
            return;
        }
        if (!RegexUtil.isPassword(password)) {
            MyToastUtil.showMakeTextShort(ForgetPasswordActivity.this, "请输入正确密码");
            mBtnSubmission.setEnabled(true);
            return;
        }

        // Returns at once; the outcome comes back through afterEvent and the handler, which on
        // success calls forgetPassword with the hashed password.
        SMSSDK.submitVerificationCode("86", mobile, verificationCode);
    }

    /**
     * 成功
     *
     * @param o data
     */
    @Override
    public void forgetPasswordCorrect(Object o) {
        Register register = (Register) o;
        String message = register.getMsg();
        // Success is detected only by this exact server message; any other message is shown as a
        // toast and the screen stays open.
        if ("密码重置成功".equals(message)) {


            Intent intent = new Intent();
            intent.putExtra("mobile", mobile);
            intent.putExtra("password", password);
            // LoginActivity reads these two extras for its request code 9 to prefill its fields.
            setResult(1, intent);
            finish();

        } else {

            MyToastUtil.showMakeTextShort(ForgetPasswordActivity.this, message);
        }
    }

    /**
     * 失败
     *
     * @param message 错误信息
     */
    @Override
    public void forgetPasswordError(String message) {
        MyToastUtil.showMakeTextShort(ForgetPasswordActivity.this, message);

    }

    @Override
    public void checkMobileCorrect(int data) {
        // 1 means registered; any other value takes the unregistered branch.
        status=data;
        if (data==1){
            // 获取验证码
            SMSSDK.getVerificationCode("86", mobile);
            mButGetVerificationCode.setEnabled(false);
            // Shows the starting value at once, e.g. 60, before the first countdown tick arrives.
            mButGetVerificationCode.setText("重新发送(" + indext + ")");

            countdownThread = new Thread(() -> {
                // Each pass posts -9 so the UI thread shows the current indext, sleeps one second,
                // then decrements; starting at 60 the button shows 60 down to about 1, and the
                // loop ends after roughly 60 seconds.
                for (; indext > 0; indext--) {
                    handler.sendEmptyMessage(-9);
                    if (indext <= 0) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Posted only after a full countdown; the handler restores the button and sets
                // indext back to 60.
                handler.sendEmptyMessage(-8);
            });
            countdownThread.start();
        } else {
            MyToastUtil.showMakeTextShort(ForgetPasswordActivity.this, "账号未注册");
            // Clears the counter and posts -8, so the button is restored at once and indext
            // returns to 60.
            indext=0;
            handler.sendEmptyMessage(-8);
        }

    }

    @Override
    public void checkMobileError(String message) {
        MyToastUtil.showMakeTextShort(ForgetPasswordActivity.this, message);
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread, and SMSSDK
     * callbacks from worker threads can update views here.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            //验证码计时
            if (msg.what == -9) {
                mButGetVerificationCode.setText("重新发送(" + indext + ")");
            } else if (msg.what == -8) {
                mButGetVerificationCode.setText("获取验证码");
                mButGetVerificationCode.setEnabled(true);

                indext = 60;
            } else {
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;
                Log.e("event", "event=" + event);
                // Any result other than RESULT_COMPLETE, for either a get or a submit event, is
                // reported as a wrong code and re-enables submission.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功

                        // password still holds the value trimmed in submission, so the hash is
                        // taken of that trimmed text.
                        logInPresenterIml.forgetPassword(mobile, MD5Utils.MD5(password));
                        mBtnSubmission.setEnabled(true);
                    }else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE){
                        MyToastUtil.showMakeTextShort(ForgetPasswordActivity.this, "正在获取验证码");
                    }
                } else {
                    mBtnSubmission.setEnabled(true);
                    MyToastUtil.showMakeTextShort(ForgetPasswordActivity.this, "验证码错误");
                }
            }
        }
    };
    /**
     * Seconds left before a new code can be requested; the countdown thread writes it, and
     * handleMessage reads it and resets it.
     */
    int indext = 60;// 记录重发验证码的等待时常
}
