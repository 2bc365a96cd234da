/*
 * Shows a bottom dialog that masks the stored phone number, has SMSSDK send a code to it, runs a
 * resend countdown and submits the typed code, reporting success through Callback. SDK results and
 * countdown ticks both end up in handler, which updates the views and shares indext with the
 * countdown thread. setMobile must run before the first show, since onCreate reads mobile. dismiss
 * unregisters the SDK listener and interrupts the countdown.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.radish.baselibrary.utils.LogUtils;
import com.radish.baselibrary.utils.ToastUtil;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.utils.RegexUtil;

/**
 * 身份验证弹框
 *
 */
public class IdentityVerificationDialog extends Dialog implements View.OnClickListener {
    private ImageView mIvCha;//关闭
    private Button mBtnGetCode;//获取验证码
    private Button mBtnVerification;//验证
    private TextView mTvTips;//提示
    String mobile;//手机
    private EditText mEtVerificationCode;

    /**
     * Seconds left before a resend: the countdown thread lowers it after each one-second sleep,
     * handler displays it, and the -8 message puts it back to 30.
     */
    private int indext = 30;

    private EventHandler eventHandler;

    /**
     * Thread started by the latest getCode call, kept so that dismiss and a failed send can
     * interrupt it.
     */
    private Thread countdownThread;

    public IdentityVerificationDialog(Context context) {
        super(context);
        initSet();
    }

    public IdentityVerificationDialog(Context context, int themeResId) {
        super(context, themeResId);
        initSet();
    }

    protected IdentityVerificationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initSet();
    }

    /**
     * Called by every constructor. The listener only packs event, result and data into a Message
     * and hands it to handler, which does the view work.
     */
    private void initSet() {
        MobSDK.init(getContext());
        SMSSDK.setAskPermisionOnReadContact(true);
        SMSSDK.registerEventHandler(eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {

                // A new Message has what set to 0, so handleMessage never confuses it with the -9
                // or -8 countdown messages.
                Message message = new Message();
                message.arg1 = event;
                message.arg2 = result;
                message.obj = data;
                LogUtils.i(data.toString());
                handler.sendMessage(message);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Unregistering first avoids adding the same listener twice. Registering again restores it
        // after an earlier dismiss removed it, so a dialog shown again still gets results.
        SMSSDK.unregisterEventHandler(eventHandler);
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        SMSSDK.unregisterEventHandler(eventHandler);
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_identity_verification);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置窗口长宽
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 窗口设置点击外部不可关闭，监听事件中防止误触
        this.setCancelable(false);
        init();
        setView();
        setListener();
    }

    private void init() {
        mIvCha = (ImageView) findViewById(R.id.id_iv_cha);
        mBtnGetCode = (Button) findViewById(R.id.id_btn_get_code);
        mBtnVerification = (Button) findViewById(R.id.id_btn_verification);
        mTvTips = (TextView) findViewById(R.id.id_tv_tips);
        mEtVerificationCode = (EditText) findViewById(R.id.id_et_code);
    }

    /**
     * Keeps the first three characters and everything from index 7 on, e.g. 12345678901 becomes
     * 123****8901; mobile needs at least seven characters here or substring throws.
     */
    private void setView() {
        // 隐藏手机号中间四位
        String tip = mobile.substring(0, 3) + "****" + mobile.substring(7);
        mTvTips.setText("请给您的手机号" + tip + "发送验证码，收到验证码后请输入进行身份验证");
    }

    private void setListener() {
        mBtnGetCode.setOnClickListener(this);
        mBtnVerification.setOnClickListener(this);
        mIvCha.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //获取验证码
            case R.id.id_btn_get_code:
                getCode();
                break;
            //验证
            case R.id.id_btn_verification:
                btnVerification();
                break;
            //关闭
            case R.id.id_iv_cha:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the dialog. As a field initialiser it exists before initSet registers the listener.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //倒计时
            if (msg.what == -9) {
                mBtnGetCode.setText("重新发送(" + indext + ")");
            } else if (msg.what == -8) {
                //倒计时结束
                mBtnGetCode.setText(getContext().getResources().getString(R.string.txt_get_verification_code));
                mBtnGetCode.setEnabled(true);
                indext = 30;
            } else {
                int event = msg.arg1;
                int result = msg.arg2;
                Log.e("event", "event=" + event);
                // Result -1 leads to the branches commented as successes. Any other result shows a
                // failure toast, and only a failed event 2 also stops the countdown.
                if (result == -1) {

                    if (event == 3) {//提交验证码成功
                        if (callback != null) {
                            callback.setVerificationCode();
                            IdentityVerificationDialog.this.dismiss();
                        }
                    } else if (event == 2) {//服务器验证码发送成功
                        ToastUtil.showMakeTextShort(getContext(), "正在获取验证码");
                    }
                } else if (event == 2) {//获取验证码失败
                    ToastUtil.showMakeTextShort(getContext(), "获取验证码失败");
                    // Interrupting ends the countdown loop, which then posts -8 so the button is
                    // re-enabled at once.
                    if (countdownThread != null) {
                        countdownThread.interrupt();
                    }
                } else {
                    ToastUtil.showMakeTextShort(getContext(), "验证码错误");
                }
            }
        }
    };

    /**
     * Validates mobile, requests a code with the fixed prefix "86", then keeps the button disabled
     * until the countdown thread posts -8.
     */
    private void getCode() {
        if (!RegexUtil.isMobileNO(mobile)) {
            ToastUtil.showMakeTextShort(getContext(), "请输入正确手机号");
            return;
        }
        SMSSDK.getVerificationCode("86", mobile);
        //倒计时显示
        mBtnGetCode.setEnabled(false);
        mBtnGetCode.setText("重新发送(" + indext + ")");
        countdownThread = new Thread(() -> {
            // Starting from 30, the loop posts -9, sleeps a second and decrements, so the button
            // shows 30 down to 1. An interrupt exits through the isInterrupted check or through
            // the exception from sleep, and either way -8 is posted after the loop.
            while (indext > 0 && !Thread.currentThread().isInterrupted()) {
                handler.sendEmptyMessage(-9);
                if (indext <= 0) {
                    break;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
                indext--;
            }
            handler.sendEmptyMessage(-8);
        });
        countdownThread.start();
    }

    /**
     * Checks mobile and code with RegexUtil before submitting. The outcome arrives later through
     * eventHandler and handler, not as a return value.
     */
    private void btnVerification() {
        if (!RegexUtil.isMobileNO(mobile)) {
            ToastUtil.showMakeTextShort(getContext(), "请输入正确手机号");
            return;
        }
        String code = mEtVerificationCode.getText().toString();
        if (!RegexUtil.isCheckCode(code)) {
            ToastUtil.showMakeTextShort(getContext(), "请输入正确验证码");
            return;
        }

        SMSSDK.submitVerificationCode("86", mobile, code);
    }

    /**
     * Invoked from handler when a submitted code is accepted, just before the dialog dismisses
     * itself.
     */
    public interface Callback {
        void setVerificationCode();
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


}
