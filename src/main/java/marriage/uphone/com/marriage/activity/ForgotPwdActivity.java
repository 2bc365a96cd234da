/*
 * Password reset in steps. The user asks for an SMS code, which starts a 60-second countdown on
 * the send button. The user then enters the code and the new password twice, and submitCode hands
 * the code to SMSSDK. The registered EventHandler gets the result on SMSSDK's callback; on a
 * successful submit it calls forget on the UI thread, which posts the phone and the hashed
 * passwords to the server. The phone field is set only when a code is sent, and both later steps
 * read it. onDestroy cancels the timer and unregisters the SMSSDK handlers.
 */
package marriage.uphone.com.marriage.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.base.adev.activity.BaseActivity;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.util.CipherUtils;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.util.PhoneFormatCheckUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */

public class ForgotPwdActivity extends BaseActivity {
    @Bind(R.id.fot_mima)
    EditText fotMima;
    @Bind(R.id.fot_et_yanzheng)
    EditText fotetYanzheng;
    @Bind(R.id.fot_tv_yanzheng)
    TextView fottvYanzheng;
    @Bind(R.id.fot_phone)
    EditText fotPhone;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.fot_again)
    EditText fotAgain;
    @Bind(R.id.ll_again)
    LinearLayout llAgain;
    @Bind(R.id.iv_again)
    ImageView ivAgain;
    @Bind(R.id.tv_forgot)
    TextView tvForgot;
    /**
     * 业务逻辑
     */
    private String phone = "";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forgotpwd);
        // In this activity binding happens right after setContentView, so the views are usable as
        // soon as initContentView returns.
        ButterKnife.bind(this);
        EventHandler eventHandler = new EventHandler() {
            // All UI work in this callback is posted with runOnUiThread, so toasts and forget run
            // on the main thread whatever thread delivers the event.
            public void afterEvent(int event, int result, Object data) {
                // When the result is this value but the event is none of the three handled,
                // nothing happens.
                if (result == -1) {
                    //回调完成
                    if (event == 3) {
                        //提交验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                forget();
                            }
                        });
                    } else if (event == 8) {
                        //获取语音验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ForgotPwdActivity.this, "语音验证发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (event == 2) {
                        //获取验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ForgotPwdActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    ((Throwable) data).printStackTrace();
                    // On failure the message of the Throwable is parsed as JSON, and a non-empty
                    // "detail" is shown as is. If the message is not JSON or has no detail, the
                    // generic failure toast below is shown.
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();
                    JSONObject object = null;
                    try {
                        object = new JSONObject(throwable.getMessage());
                        final String des = object.optString("detail");//错误描述
                        if (!TextUtils.isEmpty(des)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ForgotPwdActivity.this, des, Toast.LENGTH_SHORT).show();
                                }
                            });
                            // Returning here stops the generic failure toast from showing after
                            // the detail toast.
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ForgotPwdActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        };
        //注册事件回调
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Counts down 60000 ms in 1000 ms ticks and shows the whole seconds left, so l = 42300 shows
     * "42s". Each tick keeps the button disabled, and timeEnd enables it again at the end.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            fottvYanzheng.setText((l / 1000 + "s"));
            fottvYanzheng.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timeEnd();
        }
    };

    @OnClick({R.id.fot_tv_yanzheng, R.id.tv_forgot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fot_tv_yanzheng:
                //验证是否手机号
                if (fotPhone.getText() == null || !PhoneFormatCheckUtils.isPhoneLegal(fotPhone.getText().toString().trim())) {
                    Toast.makeText(this, "请输入正确账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                phone = fotPhone.getText().toString().trim();
                //发送验证码
                sendCode("86", phone);
                // The countdown starts as soon as the request is made and does not wait for
                // SMSSDK's reply.
                timer.start();
                break;
            case R.id.tv_forgot:
                // Checks run in this order: phone present, code present, password at least 6
                // characters after trimming, and confirmation equal to the password.
                if (PhoneFormatCheckUtils.isNull(fotPhone)) {
                    Toast.makeText(this, "手机号不能为空！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (PhoneFormatCheckUtils.isNull(fotetYanzheng)) {
                    Toast.makeText(this, "验证码不能为空！", Toast.LENGTH_LONG).show();
                    return;
                }

                if (PhoneFormatCheckUtils.isNull(fotMima) || fotMima.getText().toString().trim().length() < 6) {
                    Toast.makeText(this, "请输入密码(6到20位)！", Toast.LENGTH_LONG).show();
                    return;
                }
                // The two fields are compared without trimming, so "abc123 " and "abc123" fail
                // here even though both are trimmed before hashing.
                if (!fotMima.getText().toString().equals(fotAgain.getText().toString())) {
                    Toast.makeText(this, "确认密码和密码要一致！", Toast.LENGTH_LONG).show();
                    return;
                }
                // This only submits the code; the reset request to the server waits until the
                // handler reports a successful submit.
                submitCode("86",phone,fotetYanzheng.getText().toString().trim());
                break;
        }
    }

    /**
     * @param country
     * @param phone
     * @param code    提交短信验证码
     */
    public void submitCode(String country, String phone, String code) {
        // The call returns at once, and its outcome reaches the EventHandler registered in
        // initContentView.
        SMSSDK.submitVerificationCode(country, phone, code);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops onTick and onFinish from touching fottvYanzheng after the
        // activity is destroyed.
        timer.cancel();
        super.onDestroy();
        //注销回调接口registerEventHandler必须和unregisterEventHandler配套使用，否则可能造成内存泄漏。
        SMSSDK.unregisterAllEventHandler();
    }
    private void forget(){
        // Each known status shows its own toast, and only status 1 closes the screen; any other
        // status shows nothing.
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/user/editpassword",this,this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ForgotPwdActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Toast.makeText(ForgotPwdActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }else if (status == 2){
                        Toast.makeText(ForgotPwdActivity.this,"账号不存在",Toast.LENGTH_SHORT).show();
                    }else if (status == 3){
                        Toast.makeText(ForgotPwdActivity.this,"两次密码不一致",Toast.LENGTH_SHORT).show();
                    }else if (status == 0){
                        Toast.makeText(ForgotPwdActivity.this,"修改失败",Toast.LENGTH_SHORT).show();
                    }else if (status == 4){
                        Toast.makeText(ForgotPwdActivity.this,"新密码不能为原密码",Toast.LENGTH_SHORT).show();
                    }else if (status == 10){
                        Toast.makeText(ForgotPwdActivity.this,"当前账号已被冻结",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed shows the same toast as status 0.
                    Toast.makeText(ForgotPwdActivity.this,"修改失败",Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Both passwords are hashed the same way, as MD5 of a fixed prefix plus the trimmed text,
        // so equal inputs give equal hashes.
        httpUtils.addParam("mobile",phone)
                .addParams("password", CipherUtils.getMD5Str("婚恋"+fotMima.getText().toString().trim()))
                .addParams("pwd", CipherUtils.getMD5Str("婚恋"+fotAgain.getText().toString().trim()));
        httpUtils.clicent();
    }

    /**
     * @param country
     * @param phone   获取短信验证码
     */
    public void sendCode(String country, String phone) {
        // Sending the code is asynchronous; its success or failure reaches afterEvent, not this
        // method.
        SMSSDK.getVerificationCode(country, phone);
    }

    /**
     * Called from onFinish, it enables the button again and restores its label, so the user can
     * ask for a new code.
     */
    private void timeEnd() {

        fottvYanzheng.setEnabled(true);
        fottvYanzheng.setText("发送验证码");
    }
}
