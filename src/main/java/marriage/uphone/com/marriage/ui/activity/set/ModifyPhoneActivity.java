/*
 * Screen for replacing the user's mobile number in two stages. First it loads the current number
 * through ReplaceMobilePresenterIml and texts a code to it via SMSSDK; once SMSSDK confirms the
 * typed code, the first panel gives way to the second. There the presenter checks a new number, a
 * code is texted to it, and once that code is confirmed the presenter saves the number. SMSSDK
 * results and the one-second countdown ticks all reach the UI as messages on one handler.
 * VERIFICATION_TYPE records which number was texted last, so a confirmed code goes to the right
 * stage.
 */
package marriage.uphone.com.marriage.ui.activity.set;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.radish.baselibrary.utils.LogUtils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.mvp.presenter.iml.ReplaceMobilePresenterIml;
import marriage.uphone.com.marriage.mvp.view.IReplaceMobileView;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.RegexUtil;

/**
 * @文件描述：修改手机号   
 */
public class ModifyPhoneActivity extends MyBaseActivity implements IReplaceMobileView {

    @BindView(R.id.id_tv_title)
    TextView                     mTvTitle;
    @BindView(R.id.id_tv_tips)
    TextView                     mTvTips;
    @BindView(R.id.id_et_used_verification_code)
    EditText                     mEtUsedVerificationCode;
    @BindView(R.id.id_tv_used_get_verification_code)
    TextView                     mTvUsedGetVerificationCode;
    @BindView(R.id.id_et_mobile)
    EditText                     mEtMobile;
    @BindView(R.id.id_et_code)
    EditText                     mEtCode;
    @BindView(R.id.id_btn_get_code)
    Button                       mBtnGetCode;
    @BindView(R.id.id_btn_submission)
    Button                       mBtnSubmission;
    @BindView(R.id.id_rl_next_step)
    RelativeLayout               mRlNextStep;
    @BindView(R.id.id_rl_submission)
    RelativeLayout               mRlSubmission;

    /**
     * Values for VERIFICATION_TYPE that name which number was texted last; they are separate from
     * the handler's message codes 1 to 5.
     */
    private static final int     OLD_PHONE_CODE   = 17;

    private static final int     NEW_PHONE_CODE   = 18;

    /**
     * Static, so its value carries across instances of this screen. It starts at 1, which matches
     * neither stage value.
     */
    private static int           VERIFICATION_TYPE = 1;

    /**
     * Holds the current number once getMobileCorrect sets it; both old-number actions check it
     * before use.
     */
    private String               mobile = "";

    private String               newMobile;
    MyApplication myApplication;
    ReplaceMobilePresenterIml   replaceMobilePresenterIml;

    @Override
    protected int initLayout() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initView() {
        myApplication = MyApplication.getMyApplication();
        replaceMobilePresenterIml = new ReplaceMobilePresenterIml(this, myApplication.getHttpClient(), this);
        // The current number is requested as soon as the views exist, because the tips text and
        // the old-number actions depend on the answer.
        replaceMobilePresenterIml.getMobile(myApplication.getUserId_2(), myApplication.getToken());
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("验证手机号");

        // The SDK is set up and the event handler registered here, before any click can request a
        // code, because SMSSDK results reach this screen through that handler.
        MobSDK.init(this);
        SMSSDK.setAskPermisionOnReadContact(true);
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // 结果通过handler转到主线程处理
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                msg.what = VERIFICATION_CODE;
                LogUtils.i(data.toString());
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Interrupting the countdown threads makes them return without posting the reset message.
        // Removing all queued messages keeps late ticks or SMS results from touching views after
        // destroy.
        super.onDestroy();
        SMSSDK.unregisterAllEventHandler();
        if (usedThread != null) {
            usedThread.interrupt();
        }
        if (newThread != null) {
            newThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.id_iv_return, R.id.id_tv_used_get_verification_code, R.id.id_btn_next_step, R.id.id_btn_get_code, R.id.id_btn_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.id_iv_return:
            finish();
            break;
        case R.id.id_tv_used_get_verification_code:
            usedGetVerificationCode();
            break;
        case R.id.id_btn_next_step:
            nextStep();
            break;
        case R.id.id_btn_get_code:
            getVerificationCode();
            break;
        case R.id.id_btn_submission:
            submission();
            break;
        }
    }

    /**
     * 获取原手机验证码
     */
    private void usedGetVerificationCode() {
        if (RegexUtil.isMobileNO(mobile)) {
            // 86 is the country calling code sent with the number. The countdown starts at once,
            // not after SMSSDK answers.
            SMSSDK.getVerificationCode("86", mobile);
            mTvUsedGetVerificationCode.setEnabled(false);
            mTvUsedGetVerificationCode.setText("重新发送(" + used_code + ")");
            // Trace with used_code at 60: each pass posts a tick with the current value, sleeps
            // one second and decrements, so the ticks show 60 down to 1. When the count reaches 0
            // the loop ends and the reset message re-enables the text. An interrupt during the
            // sleep returns without that reset.
            usedThread = new Thread(() -> {
                while (used_code > 0) {
                    handler.sendEmptyMessage(GET_USED_CODE_TIME_END);
                    if (used_code <= 0) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    used_code--;

                }
                handler.sendEmptyMessage(GET_USED_CODE_TIME);
            });
            usedThread.start();
            // Set after the send, so a code confirmed later is treated as the old number's.
            VERIFICATION_TYPE = OLD_PHONE_CODE;
        } else {
            MyToastUtil.showMakeTextShort(this, "请输入正确手机号");
        }
    }

    /**
     * 下一步
     */
    private void nextStep() {
        if (RegexUtil.isMobileNO(mobile)) {
            String verificationCode = mEtUsedVerificationCode.getText().toString();
            if (RegexUtil.isCheckCode(verificationCode)) {
                // The answer arrives later in the handler as EVENT_SUBMIT_VERIFICATION_CODE. With
                // VERIFICATION_TYPE at OLD_PHONE_CODE, it switches to the second panel.
                SMSSDK.submitVerificationCode("86", mobile, verificationCode);
            } else {
                MyToastUtil.showMakeTextShort(this, "请输入正确验证码");
            }
        } else {
            MyToastUtil.showMakeTextShort(this, "请输入正确手机号");
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        newMobile = mEtMobile.getText().toString().trim();
        if (RegexUtil.isMobileNO(newMobile)) {
            // The code is not sent yet; checkNewMobileCorrect sends it only after the presenter
            // accepts the new number.
            replaceMobilePresenterIml.checkNewMobile(myApplication.getUserId_2(), myApplication.getToken(), newMobile);
        } else {
            MyToastUtil.showMakeTextShort(this, "请输入正确手机号");
        }
    }


    /**
     * 提交
     */
    private void submission() {
        newMobile = mEtMobile.getText().toString();
        if (RegexUtil.isMobileNO(newMobile)) {
            String verificationCode = mEtCode.getText().toString();
            if (RegexUtil.isCheckCode(verificationCode)) {
                // A confirmed code leads to editMobile only when VERIFICATION_TYPE is
                // NEW_PHONE_CODE, that is, when the last code was texted to the new number.
                SMSSDK.submitVerificationCode("86", newMobile, verificationCode);
            } else {
                MyToastUtil.showMakeTextShort(this, "请输入正确验证码");
            }
        } else {
            MyToastUtil.showMakeTextShort(this, "请输入手机号");
        }
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there and may update
     * views. The countdown threads and the SMSSDK callback only post to it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_USED_CODE_TIME_END) {
                mTvUsedGetVerificationCode.setText("重新发送(" + used_code + ")");
            } else if (msg.what == GET_USED_CODE_TIME) {
                mTvUsedGetVerificationCode.setText("获取验证码");
                mTvUsedGetVerificationCode.setEnabled(true);
                // Restoring 60 here, on the main thread after the loop has ended, readies the
                // counter for the next request.
                used_code = 60;
            } else if (msg.what == GET_NEW_CODE_TIME_END) {
                mBtnGetCode.setText("重新发送(" + new_code + ")");
            } else if (msg.what == GET_NEW_CODE_TIME) {
                mBtnGetCode.setText("获取验证码");
                mBtnGetCode.setEnabled(true);
                new_code = 60;
            } else if (msg.what == VERIFICATION_CODE) {
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;
                Log.e("event", "event=" + event);
                // Any result other than complete, for a send or a submit, shows the wrong-code
                // toast.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        if (VERIFICATION_TYPE == OLD_PHONE_CODE) {
                            //旧手机提交验证码成功
                            mRlNextStep.setVisibility(View.GONE);
                            mRlSubmission.setVisibility(View.VISIBLE);
                        }
                        //新手机提交验证码成功
                        if (VERIFICATION_TYPE == NEW_PHONE_CODE) {
                            replaceMobilePresenterIml.editMobile(myApplication.getUserId_2(), myApplication.getToken(), newMobile);
                        }
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        MyToastUtil.showMakeTextShort(ModifyPhoneActivity.this, "正在获取验证码");
                    }
                } else {
                    MyToastUtil.showMakeTextShort(ModifyPhoneActivity.this, "验证码错误");
                }
            }
        }
    };

    /**
     * 重新获取验证码的时间
     */
    private int used_code = 60;
    private Thread usedThread;

    private static final int GET_USED_CODE_TIME_END = 1;
    private static final int GET_USED_CODE_TIME     = 2;

    /**
     * 重新获取验证码的时间
     */
    private int new_code = 60;
    private Thread newThread;

    private static final int GET_NEW_CODE_TIME_END = 3;
    private static final int GET_NEW_CODE_TIME     = 4;

    /**
     * 验证码
     */
    private final static int VERIFICATION_CODE = 5;


    /**
     * The enabled check skips a second send while the new number's countdown runs, because the
     * button stays disabled until the reset message.
     */
    @Override
    public void checkNewMobileCorrect(Object t) {
        if (!mBtnGetCode.isEnabled()) {
            return;
        }
        SMSSDK.getVerificationCode("86", newMobile);
        mBtnGetCode.setEnabled(false);
        mBtnGetCode.setText("重新发送(" + new_code + ")");
        // Same countdown as for the old number, driven by new_code and its own two message codes.
        newThread = new Thread(() -> {
            while (new_code > 0) {
                handler.sendEmptyMessage(GET_NEW_CODE_TIME_END);
                if (new_code <= 0) {
                    break;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                new_code--;

            }
            handler.sendEmptyMessage(GET_NEW_CODE_TIME);
        });
        newThread.start();
        VERIFICATION_TYPE = NEW_PHONE_CODE;
    }

    @Override
    public void checkNewMobileError(String error) {
        MyToastUtil.showMakeTextShort(this, error);
    }

    @Override
    public void editMobileCorrect(Object t) {
        // The new number is stored in the application before finish, which is passed to the toast
        // helper as a callback.
        myApplication.setMobile(newMobile);
        MyToastUtil.showMakeTextShort(this, (String) t, () -> {
            finish();
        });
    }

    @Override
    public void editMobileError(String error) {
        MyToastUtil.showMakeTextShort(this, error);
    }

    @Override
    public void getMobileCorrect(Object t) {
        mobile = (String) t;
        // Masks the middle of the number: an 11-digit value 12345678901 shows as 123****8901. It
        // expects at least seven characters.
        String result = mobile.substring(0, 3) + "****" + mobile.substring(7);
        mTvTips.setText("请给您手机号码" + result + "发送验证码，验证当前手机号是否正确，收到验证码后，5分钟内进行验证有效。");
    }


    @Override
    public void getMobileError(String error) {
        MyToastUtil.showMakeTextShort(this, error);
    }
}
