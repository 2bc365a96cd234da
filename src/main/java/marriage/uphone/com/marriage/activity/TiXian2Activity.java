/*
 * Runs a withdrawal form: the user picks one of two channels, enters an amount, account and real
 * name, confirms with a payment password, and the request is posted to the withdrawals endpoint.
 * onCreate binds the views, reads the balance from the "yue" extra and selects state 4 by default.
 * onViewClicked either switches channel by setting flag and relabelling the account fields, or
 * validates the form and opens a password dialog. The dialog's confirm button calls tixian, which
 * sends the fields, a hash of the password and flag. A status of 1 opens TiXianJieGuoActivity with
 * the amount and the returned "endmon" value, then closes this screen.
 */
package marriage.uphone.com.marriage.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adev.activity.BaseActivity;
import com.base.adev.utils.ToastUtils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.util.CipherUtils;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.views.TopBar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TiXian2Activity extends BaseActivity {

    @Bind(R.id.tb_tixian)
    TopBar tbTixian;
    @Bind(R.id.tv_yuan)
    TextView tvYuan;
    @Bind(R.id.tv_yue)
    TextView tvYue;
    @Bind(R.id.tv_weixin)
    TextView tvWeixin;
    @Bind(R.id.iv_weixin)
    ImageView ivWeixin;
    @Bind(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @Bind(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @Bind(R.id.tv_zhanghu)
    TextView tvZhanghu;
    @Bind(R.id.et_zhanghu)
    EditText etZhanghu;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_tixian)
    TextView tvTixian;
    @Bind(R.id.et_jine)
    EditText etJine;
    // withdrawal channel sent as "state": 3 WeChat, 4 Alipay
    private int flag = 4;
    /**
     * Captured once when the activity is constructed. tixian reads its user id and token from
     * here, so a login that changes while this screen is open is not seen.
     */
    private Login login = MyApplication.getLogin();
    /**
     * Balance text from the "yue" extra, or null when the extra is absent. parseMoney turns null
     * into NaN, and the submit path then reports that as insufficient balance.
     */
    private String yue;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ti_xian2);
    }

    /**
     * Left empty because all setup runs in onCreate after the views are bound.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this returns, so every view access below must follow it.
        ButterKnife.bind(this);
        yue = getIntent().getStringExtra("yue");

        // Shows the raw extra text. A missing extra prints "null" between the label and the unit.
        tvYue.setText("账户余额:"+yue+"元");
        tbTixian.setTbCenterTv("提现", R.color.blacks);
        tbTixian.setTbLeftIv(R.mipmap.fanhuiheihei, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Mirrors the tv_zhifubao branch of onViewClicked so the screen opens in a state that
        // matches flag's default of 4. Change both together.
        ivWeixin.setVisibility(View.GONE);
        ivZhifubao.setVisibility(View.VISIBLE);
        tvWeixin.setTextColor(getResources().getColor(R.color.black));
        tvZhifubao.setTextColor(getResources().getColor(R.color.FF6278));
        etZhanghu.setText("");
        etName.setText("");
        tvZhanghu.setText("支付宝账号");
        etZhanghu.setHint("请输入支付宝账号");
        tvName.setText("姓名");
        etName.setHint("请输入真实姓名");

    }

    /**
     * Dispatches by view id. The two channel tabs only change flag and labels, and the withdraw
     * button runs validation and the password dialog.
     */
    @OnClick({R.id.tv_weixin, R.id.tv_zhifubao, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_weixin:
                flag = 3;
                ivWeixin.setVisibility(View.VISIBLE);
                ivZhifubao.setVisibility(View.GONE);
                tvWeixin.setTextColor(getResources().getColor(R.color.FF6278));
                tvZhifubao.setTextColor(getResources().getColor(R.color.black));
                // Switching channel clears both inputs, so an account typed under one channel is
                // not sent with the other channel's state code.
                etZhanghu.setText("");
                etName.setText("");
                tvZhanghu.setText("微信账号");
                etZhanghu.setHint("请输入微信账号");
                tvName.setText("姓名");
                etName.setHint("请输入真实姓名");
                break;
            case R.id.tv_zhifubao:
                flag = 4;
                ivWeixin.setVisibility(View.GONE);
                ivZhifubao.setVisibility(View.VISIBLE);
                tvWeixin.setTextColor(getResources().getColor(R.color.black));
                tvZhifubao.setTextColor(getResources().getColor(R.color.FF6278));
                etZhanghu.setText("");
                etName.setText("");
                tvZhanghu.setText("支付宝账号");
                etZhanghu.setHint("请输入支付宝账号");
                tvName.setText("姓名");
                etName.setHint("请输入真实姓名");
                break;
            case R.id.tv_tixian:
                // Checks run in the order amount, name, account, and only the first empty one is
                // reported. Blank text made of spaces passes these checks.
                if (etJine.getText() == null || etJine.getText().toString().equals("")) {
                    ToastUtils.showShortToast(this, "请输入提现金额");
                } else {
                    if (etName.getText() == null || etName.getText().toString().equals("")) {
                        ToastUtils.showShortToast(this, "请输入姓名");
                    } else {
                        if (etZhanghu.getText() == null || etZhanghu.getText().toString().equals("")) {
                            ToastUtils.showShortToast(this, "请输入账户");
                        } else {

                            // Example: amount "50" against balance "120.5" gives 50.0 and 120.5,
                            // so the dialog opens. Amount "abc" gives NaN and repeats the amount
                            // prompt. Amount "200" against that balance gives the
                            // insufficient-balance toast.
                            double jine = parseMoney(etJine.getText().toString());
                            double balance = parseMoney(yue);
                            if (Double.isNaN(jine)) {
                                ToastUtils.showShortToast(this, "请输入提现金额");
                            } else if (Double.isNaN(balance) || balance < jine) {
                                ToastUtils.showShortToast(this, "余额不足");

                            } else {
                                // Digits only, through TYPE_CLASS_NUMBER. The field is final so
                                // the confirm listener can read it.
                                final EditText et = new EditText(this);
                                et.setBackground(null);
                                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                                new AlertDialog.Builder(this).setTitle("请输入支付密码")
                                                             .setIcon(android.R.drawable.ic_dialog_info)
                                                             .setView(et)
                                                             .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(DialogInterface dialog, int which) {
                                                                     //按下确定键后的事件
                                                                     String input = et.getText().toString();
                                                                     // Input shorter than six characters is rejected, and
                                                                     // the standard dialog button still dismisses the
                                                                     // dialog, so the user has to tap withdraw again.
                                                                     // Empty input is already covered by the length test.
                                                                     if (input.equals("") || input.length() < 6) {
                                                                         Toast.makeText(getApplicationContext(),
                                                                                        "请输入6位以上密码" + input, Toast.LENGTH_LONG)
                                                                              .show();
                                                                     } else {
                                                                         tixian(input);
                                                                     }
                                                                 }
                                                             })
                                                             .setNegativeButton("取消", null)
                                                             .show();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns NaN for null or non-numeric text instead of throwing, so callers must test with
     * Double.isNaN. For example, " 12.5 " gives 12.5 and "" gives NaN.
     */
    private static double parseMoney(String s) {
        if (s == null) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Builds an anonymous HttpUtils whose callbacks handle the reply. The request starts only at
     * clicent(), after every parameter has been added.
     */
    private void tixian(String password) {
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/user/withdrawals", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(TiXian2Activity.this, "请检查您的网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAGtixian", "onResponse: " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when status is missing or not numeric. That
                    // lands in the catch below and shows the server-data error.
                    int status = jsonObject.getInt("status");

                    if (status == 1) {
                        ToastUtils.showShortToast(TiXian2Activity.this, "提现成功");
                        // The amount is read again from etJine when the response arrives, not
                        // taken from the value validated earlier. getString("endmon") throws if
                        // the key is absent, which skips both the navigation and finish.
                        startActivity(new Intent(TiXian2Activity.this, TiXianJieGuoActivity.class).putExtra("tixian",
                                                                                                            etJine.getText()
                                                                                                                  .toString()
                                                                                                                  .trim())
                                                                                                  .putExtra("money",
                                                                                                            jsonObject.getString(
                                                                                                                    "endmon")));
                        finish();
                    } else {
                        // Any status other than 1 shows the server's own msg text. getString
                        // throws into the catch if msg is missing.
                        ToastUtils.showShortToast(TiXian2Activity.this, jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(TiXian2Activity.this, "服务器数据异常");
                }
            }
        };

        // the payment password is sent as MD5 of "婚恋" + password, as ChangePayPwdActivity sets it
        httpUtils.addParam("userid", login.getUserid()).addParams("token", login.getToken())
                 .addParams("money", etJine.getText().toString().trim())
                 .addParams("paynum", etZhanghu.getText().toString().trim())
                 .addParams("payname", etName.getText().toString().trim())
                 .addParams("paypassword", CipherUtils.getMD5Str("婚恋" + password))
                 .addParams("state", "" + flag);
        // Sends the request with the parameters added above.
        httpUtils.clicent();
    }
}
