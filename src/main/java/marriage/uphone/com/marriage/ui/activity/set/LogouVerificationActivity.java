/*
 * Confirms an account cancellation with an SMS code and then deletes the account. initView asks
 * ReplaceMobilePresenterIml for the account's phone number, which getMobileCorrect stores. Tapping
 * the code button sends an SMS through SMSSDK and starts a background countdown, and tapping
 * confirm submits the entered code. SMSSDK results reach eventHandler, which passes them to
 * handler on the main thread; there, a confirmed code starts AccountDelPresenterIml.accountDel. On
 * success, the stored credentials are blanked, all activities tracked by ActivityCollector are
 * finished and the login screen opens.
 */
package marriage.uphone.com.marriage.ui.activity.set;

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
import com.radish.baselibrary.dialog.RadishDialog;
import com.radish.baselibrary.utils.ActivityCollector;
import com.radish.baselibrary.utils.LogUtils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.mvp.presenter.iml.AccountDelPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.ReplaceMobilePresenterIml;
import marriage.uphone.com.marriage.mvp.view.IAccountDelView;
import marriage.uphone.com.marriage.mvp.view.IReplaceMobileView;
import marriage.uphone.com.marriage.ui.activity.user.LoginActivity;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.RegexUtil;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.widget.BaseShowDialog;

public class LogouVerificationActivity extends MyBaseActivity implements IReplaceMobileView,IAccountDelView {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_tv_verification_phone)
    TextView mTvVerificationPhone;
    @BindView(R.id.id_et_used_verification_code)
    EditText mEtUsedVerificationCode;
    @BindView(R.id.id_tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.id_tv_used_get_verification_code)
    TextView mTvUsedGetVerificationCode;
    @BindView(R.id.id_btn_determine)
    Button mBtnDetermine;
    private String mobile;
    private MyApplication myApplication;
    private ReplaceMobilePresenterIml replaceMobilePresenterIml;
    private AccountDelPresenterIml accountDelPresenterIml;
    private RadishDialog radishDialog;
    private EventHandler eventHandler;
    private Thread countdownThread;
    /**
     * Seconds left in the resend countdown. The countdown thread decrements it and the -8 message
     * resets it to 60, so it is written from two threads.
     */
    int indext=60;
    /**
     * Handles three kinds of message: -9 is a countdown tick, -8 ends the countdown, and anything
     * else is an SMSSDK result from eventHandler, whose Message keeps the default what of 0.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what==-9) {
                mTvUsedGetVerificationCode.setText("重新发送");
                // Shows indext as it is when the tick is handled, for example 60s on the first
                // tick and 1s on the last.
                mTvCountDown.setText(indext+"s后");
            }else if (msg.what==-8) {
                mTvCountDown.setText("");
                mTvUsedGetVerificationCode.setText("获取验证码");
                mTvUsedGetVerificationCode.setEnabled(true);
                // Reset so the next code request counts down from 60 again.
                indext=60;
            } else {
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;
                Log.e("event", "event=" + event);
                // arg1 carries the SMSSDK event and arg2 its result code, as packed in afterEvent.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功
                        // Only a successful code submission reaches the delete request. The wait
                        // dialog stays up until accountDelCorrect or accountDelError closes it.
                        accountDelPresenterIml.accountDel(myApplication.getUserId_2(),myApplication.getToken());
                        mBtnDetermine.setEnabled(true);
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        MyToastUtil.showMakeTextShort(LogouVerificationActivity.this, "正在获取验证码");
                    }
                } else {
                    if (radishDialog!=null){
                        radishDialog.dismiss();
                    }
                    mBtnDetermine.setEnabled(true);
                    MyToastUtil.showMakeTextShort(LogouVerificationActivity.this, "验证码错误");
                }
            }
        }

    };
    @Override
    protected int initLayout() {
        return R.layout.activity_logou_verification;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("手机验证");

        MobSDK.init(LogouVerificationActivity.this);
        SMSSDK.setAskPermisionOnReadContact(true);
        // Registered here so that the results of later getVerificationCode and
        // submitVerificationCode calls reach handler.
        eventHandler = new EventHandler() {
            // Packs the event, result and data into a Message so that the view updates happen in
            // handler, on the thread that created it.
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                LogUtils.i(data.toString());
                handler.sendMessage(msg);
            }
        };

        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected void onDestroy() {
        // Unregistering, stopping the countdown and dropping queued messages before
        // super.onDestroy keeps late SMS results or ticks from touching a destroyed activity's
        // views.
        if (eventHandler != null) {
            SMSSDK.unregisterEventHandler(eventHandler);
        }
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        myApplication = MyApplication.getMyApplication();
        replaceMobilePresenterIml = new ReplaceMobilePresenterIml(this,myApplication.getHttpClient(),this);
        accountDelPresenterIml = new AccountDelPresenterIml(this,myApplication.getHttpClient(),this);
        // Both buttons check mobile, which only getMobileCorrect sets, so they depend on this
        // request's answer.
        loadingData();
    }

    private void loadingData() {
        replaceMobilePresenterIml.getMobile(myApplication.getUserId_2(),myApplication.getToken());
    }

    @OnClick({R.id.id_iv_return , R.id.id_tv_used_get_verification_code, R.id.id_btn_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_tv_used_get_verification_code:
                getVerificationCode();
                break;
            case R.id.id_btn_determine:
                determine();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getMobileCorrect(Object data) {
        // The presenter result is cast straight to String; it becomes the number the code is sent
        // to and checked against.
        mobile = (String) data;
    }

    /**
     * Relies on getVerificationCode having checked mobile with isMobileNO, since the masking reads
     * from index 7 on. For an 11-digit 12345678901, the text shows 123****8901.
     */
    private void getMobileVerificationCode() {
        // Mask the middle four digits for display only
        String masked = mobile.substring(0, 3) + "****" + mobile.substring(7);
        mTvVerificationPhone.setText("验证码已发生至手机"+masked);
        // "86" is the country calling code passed to SMSSDK along with the number.
        SMSSDK.getVerificationCode("86", mobile);
        // The button stays disabled until the countdown thread posts -8.
        mTvUsedGetVerificationCode.setEnabled(false);
        mTvUsedGetVerificationCode.setText("重新发送");
        mTvCountDown.setText(indext+"s后");
        countdownThread = new Thread(()->{
            // Sends one tick, sleeps one second, then decrements. Starting at 60, this posts 60
            // ticks, the last showing 1s, and then the -8 reset about a minute later.
            while (indext>0) {
                handler.sendEmptyMessage(-9);
                if (indext<=0) {
                    break;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt, such as the one from onDestroy, ends the thread without
                    // posting -8, so the button is not re-enabled.
                    return;
                }
                indext--;
            }
            handler.sendEmptyMessage(-8);
        });
        countdownThread.start();
    }

    @Override
    public void getMobileError(String data) {
        MyToastUtil.showMakeTextShort(this,data);
    }

    private void getVerificationCode() {
        // mobile is never typed on this screen; it comes from getMobileCorrect, so this rejects a
        // returned number that isMobileNO does not accept.
        if (!RegexUtil.isMobileNO(mobile)) {
            MyToastUtil.showMakeTextShort(this, "请输入正确手机号");
            return;
        }
        getMobileVerificationCode();
    }

    private void determine() {
        if (!RegexUtil.isMobileNO(mobile)) {
            MyToastUtil.showMakeTextShort(this, "请输入正确手机号");
            return;
        }
        String verificationCode = mEtUsedVerificationCode.getText().toString();
        if (!RegexUtil.isCheckCode(verificationCode)) {
            MyToastUtil.showMakeTextShort(this, "请输入正确验证码");
            return;
        }
        // Disabled so the code is not submitted twice while a result is pending; handler
        // re-enables it for whichever result SMSSDK reports.
        mBtnDetermine.setEnabled(false);
        radishDialog = BaseShowDialog.showWaitForDialog(this,"正在注销");
        // The server-side delete happens only after SMSSDK confirms this code, in handler.
        SMSSDK.submitVerificationCode("86", mobile, verificationCode);
    }

    /**
     * Required by IReplaceMobileView. This screen calls only getMobile on that presenter, so this
     * callback and the three below stay empty.
     */
    @Override
    public void checkNewMobileCorrect(Object data) {

    }

    @Override
    public void checkNewMobileError(String data) {

    }

    @Override
    public void editMobileCorrect(Object data) {

    }

    @Override
    public void editMobileError(String data) {

    }

    @Override
    public void accountDelCorrect(String data) {
        if (radishDialog!=null){
            radishDialog.dismiss();
        }
        // The login state is blanked before the toast, so it is already gone when the login screen
        // opens.
        myApplication.setMobile("");
        myApplication.setPassword("");
        myApplication.setToken("");
        myApplication.setUserId("");
        // Finishing every tracked activity, this one included, and then opening LoginActivity is
        // left to the callback passed to MyToastUtil.
        MyToastUtil.showMakeTextShort(this, data, () -> {
            ActivityCollector.finishAll();
            UiManager.startActivity(this, LoginActivity.class);
        });
    }

    @Override
    public void accountDelError(String data) {
        // The confirm button was already re-enabled in handler, so after the dialog closes the
        // user can submit again.
        if (radishDialog!=null){
            radishDialog.dismiss();
        }
        MyToastUtil.showMakeTextShort(this,data);
    }
}
