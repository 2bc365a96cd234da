/*
 * Runs the phone-number registration screen: the user requests an SMS code, then enters it along
 * with a password typed twice. Registration is posted to the server only after the SMS service
 * confirms the code. Control passes from onViewClicked to SMSSDK through sendCode and submitCode,
 * and comes back through the EventHandler registered in onCreate, whose success branch calls zhuce
 * on the UI thread. The phone field links the two steps, since it is captured when a code is
 * requested and reused at submission. A successful registration stores the login and shows a
 * bottom dialog that closes the screen when answered.
 */
package marriage.uphone.com.marriage.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.util.CipherUtils;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.util.PhoneFormatCheckUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {

    @Bind(R.id.et_mima)
    EditText etMima;
    @Bind(R.id.ll_mima)
    LinearLayout llMima;
    @Bind(R.id.iv_mima)
    ImageView ivMima;
    @Bind(R.id.iv_yanzhneg)
    ImageView ivYanzhneg;
    @Bind(R.id.et_yanzhneg)
    EditText etYanzhneg;
    @Bind(R.id.tv_yanzheng)
    TextView tvYanzheng;
    @Bind(R.id.ll_yanzheng)
    LinearLayout llYanzheng;
    @Bind(R.id.iv_phone)
    ImageView ivPhone;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.et_again)
    EditText etAgain;
    @Bind(R.id.ll_again)
    LinearLayout llAgain;
    @Bind(R.id.iv_again)
    ImageView ivAgain;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.cb_login)
    CheckBox cbLogin;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    @Bind(R.id.ll_xieyi)
    LinearLayout llXieyi;
    /**
     * Holds the number captured when a code was last requested. Submission and registration use
     * this value, not the current text of etPhone, so edits made after requesting a code are not
     * sent.
     */
    private String phone = "";

    /**
     * Sixty-second cooldown that ticks once per second. Integer division turns, for example, 42500
     * ms remaining into the label 42s, and the button stays disabled until onFinish restores the
     * original label.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(final long millisUntilFinished) {
            tvYanzheng.setText(millisUntilFinished / 1000 + "s");
            tvYanzheng.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvYanzheng.setEnabled(true);
            tvYanzheng.setText("发送验证码");

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Mob SDK is initialised before any SMSSDK call the handler or buttons could trigger.
        // The layout is inflated before ButterKnife.bind, which looks the bound views up in it.
        MobSDK.init(this);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        //设置部分文字点击事件
        tvXieyi.setText(getClickableSpan());
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // the two links would do nothing.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());


        EventHandler handler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // The completed branch reacts only to the three events tested below; other
                // completed events are ignored. Every reaction is posted with runOnUiThread, so
                // toasts and zhuce run on the main thread whatever thread delivers the callback.
                if (result == -1) {
                    //回调完成
                    if (event == 3) {
                        //提交验证码成功

                        runOnUiThread(new Runnable() {
                            public void run() {
                                zhuce();


                            }
                        });

                    } else if (event == 8) {
                        //语音验证码已发送


                        runOnUiThread(new Runnable() {
                            public void run() {

                                Toast.makeText(RegisterActivity.this, "语音验证发送", Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else if (event == 2) {
                        //获取验证码成功
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(RegisterActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    //其他错误

                    ((Throwable) data).printStackTrace();
                    // On failure, data is treated as a Throwable whose message is parsed as JSON.
                    // A non-empty detail field is shown, and the return skips the generic toast. A
                    // parse failure or an empty detail falls through to the generic
                    // verification-failed message.
                    Throwable throwable = (Throwable) data;

                    throwable.printStackTrace();
                    JSONObject object;
                    try {
                        object = new JSONObject(throwable.getMessage());
                        final String des = object.optString("detail");//错误描述
                        if (!TextUtils.isEmpty(des)) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(RegisterActivity.this, des, Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(RegisterActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        };
        // The handler stays registered until onDestroy unregisters SMS handlers.
        SMSSDK.registerEventHandler(handler);
    }


    //设置部分文字颜色
    private SpannableString getClickableSpan() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, XieYiActivity.class);
                startActivity(intent);
            }
        };
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, GuiZeActivity.class);
                startActivity(intent);
            }
        };
        // The text 我已阅读并同意 takes offsets 0 to 6. So the range 7 to 13 covers 《用户协议》 with its
        // brackets, and 13 to 19 covers 《平台规则》, ending at the string length of 19.
        SpannableString spanableInfo = new SpannableString("我已阅读并同意《用户协议》《平台规则》");
        int start = 7;
        int end = 13;
        // The first span opens XieYiActivity and the second opens GuiZeActivity. Each range is
        // also given the same colour so the links stand out from the plain prefix.
        spanableInfo.setSpan(new Clickable(listener), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new Clickable(listener1), 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //颜色
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.FFD)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.FFD)), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    //设置成可以点击的
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * Adapts a plain click listener to a ClickableSpan. This one onClick satisfies both
         * ClickableSpan and View.OnClickListener and forwards the tapped view.
         */
        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }
    }

    @OnClick({R.id.tv_register, R.id.tv_yanzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // Registration checks run in order and stop at the first failure: phone, code, a
                // password of at least six trimmed characters, the password matching its
                // confirmation, then the agreement checkbox. Only when all pass is the code
                // submitted, with country code 86 and the number stored in phone.
                if (PhoneFormatCheckUtils.isNull(etPhone)) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else if (PhoneFormatCheckUtils.isNull(etYanzhneg)) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (PhoneFormatCheckUtils.isNull(etMima) || (etMima.getText().toString().trim().length() < 6)) {
                    Toast.makeText(this, "请输入密码(6到20位)", Toast.LENGTH_SHORT).show();
                } else if (!etMima.getText().toString().equals(etAgain.getText().toString())) {
                    Toast.makeText(this, "确认密码和密码要一致", Toast.LENGTH_SHORT).show();
                } else if (!cbLogin.isChecked()) {
                    Toast.makeText(this, "请阅读并同意用户协议及平台规则", Toast.LENGTH_SHORT).show();
                } else {


                    submitCode("86", phone, etYanzhneg.getText().toString().trim());
                }

                break;

            case R.id.tv_yanzheng:
                // The send branch checks the typed number before storing it, then requests the
                // code and starts the cooldown, which disables the button from the first tick.
                if (etPhone.getText() == null || !PhoneFormatCheckUtils.isPhoneLegal(etPhone.getText().toString().trim())) {
                    Toast.makeText(this, "请输入正确账号", Toast.LENGTH_SHORT).show();
                } else {
                    phone = etPhone.getText().toString().trim();
                    sendCode("86", phone);
                    timer.start();
                }
                break;
        }
    }

    public void sendCode(String country, String phone) {
        SMSSDK.getVerificationCode(country, phone);
    }

    public void submitCode(String country, String phone, String code) {
        SMSSDK.submitVerificationCode(country, phone, code);

    }

    /**
     * Runs only from the SMS success callback, so the server request is made after the code has
     * been verified. It posts the stored phone, both passwords hashed with MD5 over a fixed prefix
     * plus the trimmed text, and the JPush registration id, then calls clicent.
     */
    private void zhuce() {
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/login/register", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(RegisterActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String response, int id) {
                try {

                    // Status 1 means success and 2 means the number is already registered; any
                    // other value is reported as a password mismatch. A body that is not JSON, or
                    // that lacks status, userid or token, ends in the registration-failed toast.
                    JSONObject json = new JSONObject(response);
                    int status = json.getInt("status");
                    if (status == 1) {
                        Login login = new Login();
                        login.setUserid(json.getString("userid"));
                        login.setToken(json.getString("token"));
                        // The login is saved before the JPush alias is set. The alias uses the
                        // user id parsed as an int together with this device's registration id.
                        MyApplication.saveLogin(login);

                        JPushInterface.setAlias(RegisterActivity.this, Integer.parseInt(login.getUserid()), JPushInterface.getRegistrationID(RegisterActivity.this));
                        Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        showMyDialogWithButton(RegisterActivity.this, "注意！请完善用户资料！性别一旦选择无法更改，请谨慎选择！请仔细阅读新手指南！避免因操作问题导致保证金受损！");


                    } else if (status == 2) {
                        Toast.makeText(RegisterActivity.this, "手机号已经注册", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RegisterActivity.this, "两次密码输入不正确", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                }
            }
        };

        httpUtils.addParam("mobile", phone)
                .addParams("password", CipherUtils.getMD5Str("婚恋" + etMima.getText().toString().trim()))
                .addParams("pwd", CipherUtils.getMD5Str("婚恋" + etAgain.getText().toString().trim()))
                .addParams("phoneid", JPushInterface.getRegistrationID(this));
        httpUtils.clicent();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from touching tvYanzheng after the activity is gone.
        // Unregistering stops SMS callbacks from reaching this destroyed activity.
        timer.cancel();

        SMSSDK.unregisterAllEventHandler();
    }

    /**
     * Restores the send-code button to the same enabled state and label that the timer's onFinish
     * sets.
     */
    private void timeEnd() {

        tvYanzheng.setEnabled(true);
        tvYanzheng.setText("发送验证码");
    }


    /**
     * Shows msg in a dialog anchored to the bottom of the window, sized from MyApplication's width
     * and height, with 30 pixels of bottom padding.
     */
    public static void showMyDialogWithButton(Activity context, String msg) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog2);

        LayoutInflater inflater = context.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.toast_style_with_button, null);

        LinearLayout llToast = (LinearLayout) dialogView.findViewById(R.id.llToast);
        TextView tv_queren = (TextView) dialogView.findViewById(R.id.tv_queren);
        TextView text = (TextView) dialogView.findViewById(R.id.tvTextToast);
        text.setText(msg);


        // The confirm button opens BianjiziliaoActivity with xingbei set to 0, then dismisses the
        // dialog and finishes the calling activity. Tapping the layout root dismisses and finishes
        // without opening anything.
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BianjiziliaoActivity.class);
                intent.putExtra("xingbei", "0");
                context.startActivity(intent);

                dialog.dismiss();
                context.finish();
            }
        });


        llToast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.finish();
            }
        });


        dialog.setContentView(dialogView);

        Window dialogWindow = dialog.getWindow();
        // If the dialog has no window, nothing is shown. An outside touch dismisses the dialog
        // without finishing the activity, since neither click listener runs.
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 30);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.width = MyApplication.width;
            lp.height = MyApplication.height;

            dialogWindow.setAttributes(lp);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

}
