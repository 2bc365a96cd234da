/*
 * Logs a user in with an SMS code. Tapping get-code first asks the server whether the number is
 * registered; checkMobileCorrect then asks MobSMS to send the code and starts a 60-second thread
 * that updates the button label through handler. Tapping login asks MobSMS to verify the typed
 * code. That result comes back through the SMSSDK event handler into the same handler, and only a
 * completed verification triggers the server's codeLogin. The countdown value indext is shared
 * between the countdown thread and the main thread.
 */
package marriage.uphone.com.marriage.ui.activity.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.radish.baselibrary.utils.ActivityCollector;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.Register;
import marriage.uphone.com.marriage.mvp.presenter.iml.CheckMobilePresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.LogInPresenterIml;
import marriage.uphone.com.marriage.mvp.view.ICheckMobileView;
import marriage.uphone.com.marriage.mvp.view.ICodeLoginView;
import marriage.uphone.com.marriage.ui.activity.MainActivity;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.RegexUtil;
import marriage.uphone.com.marriage.utils.UiManager;

/**
 * 验证码登录: the code goes to a registered mobile through MobSMS; once MobSMS accepts the code
 * the server logs the user in by mobile and code.
 */
public class DynamicCodeLogonActivity extends MyBaseActivity implements ICodeLoginView, ICheckMobileView {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_et_mobile)
    EditText mEtMobile;
    @BindView(R.id.id_et_code)
    EditText mEtCode;
    @BindView(R.id.id_btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.id_btn_login)
    Button mBtnLogin;

    private MyApplication myApplication;
    private LogInPresenterIml logInPresenterIml;
    private CheckMobilePresenterIml checkMobilePresenterIml;
    private String mobile;
    /**
     * Saved by logIn so that the handler can send the verified code to the server.
     */
    private String code;
    volatile int indext = 60;// 重发验证码的等待秒数
    private Thread countdownThread;

    @Override
    protected int initLayout() {
        return R.layout.activity_dynamic_code_logon;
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
    protected void initTitle() {
        mTvTitle.setText("验证码登录");
        MobSDK.init(this);
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // afterEvent runs off the main thread.
                Message msg = new Message();
                // A new Message keeps what at 0, so these results never match the -9 and -8
                // countdown codes in handler.
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops MobSMS results from reaching this screen after it is gone.
        SMSSDK.unregisterAllEventHandler();
        if (countdownThread != null) {
            // The interrupt wakes the thread from sleep, and its catch returns without sending the
            // -8 end message.
            countdownThread.interrupt();
        }
        // Drops any tick or result still queued, so none of them updates views after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.id_iv_return, R.id.id_btn_get_code, R.id.id_btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_btn_get_code:
                getVerificationCode();
                break;
            case R.id.id_btn_login:
                logIn();
                break;
        }
    }

    private void getVerificationCode() {
        mobile = mEtMobile.getText().toString().trim();
        if (!RegexUtil.isMobileNO(mobile)) {
            MyToastUtil.showMakeTextShort(this, "请输入正确手机号");
            return;
        }
        // The code is sent only to a registered number, see checkMobileCorrect.
        checkMobilePresenterIml.checkMobile(mobile);
    }

    private void logIn() {
        mobile = mEtMobile.getText().toString().trim();
        if (!RegexUtil.isMobileNO(mobile)) {
            MyToastUtil.showMakeTextShort(this, "请输入正确手机号");
            return;
        }
        code = mEtCode.getText().toString().trim();
        if (!RegexUtil.isCheckCode(code)) {
            MyToastUtil.showMakeTextShort(this, "请输入正确验证码");
            return;
        }
        // Login stays disabled until the server replies or MobSMS reports a failure; each of those
        // paths enables it again.
        mBtnLogin.setEnabled(false);
        SMSSDK.submitVerificationCode("86", mobile, code);
    }

    @Override
    public void checkMobileCorrect(int data) {
        // A returned 0 means the number is not registered, so no code is sent and the countdown
        // does not start.
        if (data == 0) {
            MyToastUtil.showMakeTextShort(this, "账号未注册");
            return;
        }
        SMSSDK.getVerificationCode("86", mobile);
        mBtnGetCode.setEnabled(false);
        // With indext at 60, the label counts down from 60 to 1, one tick per second. After the
        // last sleep the loop exits, and -8 restores the button and resets indext to 60.
        countdownThread = new Thread(() -> {
            for (; indext > 0; indext--) {
                handler.sendEmptyMessage(-9);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
            handler.sendEmptyMessage(-8);
        });
        countdownThread.start();
    }

    @Override
    public void checkMobileError(String message) {
        MyToastUtil.showMakeTextShort(this, message);
    }

    @Override
    public void codeLoginCorrect(Object object) {
        Register register = (Register) object;
        mBtnLogin.setEnabled(true);
        // Success is recognised by this exact message text; any other message is only shown as a
        // toast.
        if ("登陆成功".equals(register.getMsg())) {
            // Session values are stored before MainActivity starts, so it opens with this user's
            // id and token.
            myApplication.setUserId(register.getData().getUser_id());
            myApplication.setToken(register.getData().getToken());
            myApplication.setMobile(mobile);
            ActivityCollector.finishAll();
            UiManager.startActivity(this, MainActivity.class);
        } else {
            MyToastUtil.showMakeTextShort(this, register.getMsg());
        }
    }

    @Override
    public void codeLoginError(String str) {
        mBtnLogin.setEnabled(true);
        MyToastUtil.showMakeTextShort(this, str);
    }

    /**
     * -9 ticks the resend countdown, -8 ends it; anything else is a MobSMS result.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler was built with no looper argument while the activity was being created,
            // so these messages run on the main thread, where the views can be touched.
            if (msg.what == -9) {
                mBtnGetCode.setText("重新发送(" + indext + ")");
            } else if (msg.what == -8) {
                mBtnGetCode.setText("获取验证码");
                mBtnGetCode.setEnabled(true);
                indext = 60;
            } else if (msg.arg2 == SMSSDK.RESULT_COMPLETE) {
                // A completed result matters only for code submission; a completed send needs no
                // action here because the countdown is already running.
                if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    logInPresenterIml.codeLogin(mobile, code);
                }
            } else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                // Setting indext to 0 ends the countdown early. After its current sleep the thread
                // decrements to -1, leaves the loop and sends -8, which re-enables get-code.
                indext = 0;
                MyToastUtil.showMakeTextShort(DynamicCodeLogonActivity.this, "验证码发送失败");
            } else {
                // Any other failure, including a rejected code, enables login again.
                mBtnLogin.setEnabled(true);
                MyToastUtil.showMakeTextShort(DynamicCodeLogonActivity.this, "验证码错误");
            }
        }
    };
}
