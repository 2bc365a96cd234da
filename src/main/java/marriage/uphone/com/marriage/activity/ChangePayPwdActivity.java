/*
 * Changes a password in one of two modes. The first tab sets up the form for the pay password, the
 * second for the login password, and each mode shows only its own confirm button. Clicks reach
 * onViewClicked through the generated binder. The confirm buttons call getqueren with 1 or 2,
 * which picks the endpoint, sends the three entered passwords with the stored login's user id and
 * token, and reacts to the numeric status in the JSON reply.
 */
package marriage.uphone.com.marriage.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adev.activity.BaseActivity;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.util.CipherUtils;
import marriage.uphone.com.marriage.util.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePayPwdActivity extends BaseActivity {


    @Bind(R.id.tv_yuanpaypwd)
    TextView tvYuanpaypwd;
    @Bind(R.id.iv_yuanpaypwd)
    ImageView ivYuanpaypwd;
    @Bind(R.id.tv_loginpwd)
    TextView tvLoginpwd;
    @Bind(R.id.iv_loginpwd)
    ImageView ivLoginpwd;
    @Bind(R.id.tv_yuanpay_pwd)
    TextView tv_YuanpayPwd;
    @Bind(R.id.ed_yuanpay_pwd)
    EditText edYuanpayPwd;
    @Bind(R.id.tv_new_pwd)
    TextView tvNewPwd;
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.tv_queren_pwd)
    TextView tvQuerenPwd;
    @Bind(R.id.et_queren_pwd)
    EditText etQuerenPwd;
    @Bind(R.id.bt_querenpay)
    Button btQuerenpay;
    @Bind(R.id.bt_querenlogin)
    Button btQuerenlogin;
    /**
     * Not bound by ButterKnife. initView fills it with findViewById and initLogic sets its text,
     * so initView must have run before initLogic.
     */
    private TextView tvCenterTitle;

    @Override
    protected void initContentView(Bundle mBundle) {
        setContentView(R.layout.activity_changepaypwd);
    }
    @Override
    protected void initView() {
        tvCenterTitle = (TextView) findViewById(R.id.tv_centerTitle);
    }

    @Override
    protected void initLogic() {
        // The toolbar's back arrow only finishes the activity and saves nothing.
        mToolbar.setNavigationIcon(R.mipmap.fanhuiheihei);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenterTitle.setText("修改支付密码");
        tvCenterTitle.setTextColor(Color.BLACK);
    }

    @Override
    protected void getBundleExtras(Bundle mBundle) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each @Bind field stays null until this call, and the generated binder fails on any id
        // missing from the current layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_yuanpaypwd, R.id.tv_loginpwd,R.id.bt_querenpay, R.id.bt_querenlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Pay-password mode highlights this tab and its indicator and relabels the first field
            // for the old pay password. It clears all three inputs so that text typed in the other
            // mode is not sent, and shows only the pay confirm button.
            case R.id.tv_yuanpaypwd:
                tvYuanpaypwd.setTextColor(getResources().getColor(R.color.typeface1));
                ivYuanpaypwd.setVisibility(View.VISIBLE);
                ivLoginpwd.setVisibility(View.GONE);
                tvLoginpwd.setTextColor(getResources().getColor(R.color.black));
                tv_YuanpayPwd.setText("原支付密码");
                edYuanpayPwd.setHint("请输入原支付密码");
                tvNewPwd.setText("新密码");
                etNewPwd.setHint("请输入新密码");
                tvQuerenPwd.setText("确认密码");
                etQuerenPwd.setHint("请确认密码");
                edYuanpayPwd.setText("");
                etNewPwd.setText("");
                etQuerenPwd.setText("");
                btQuerenlogin.setVisibility(View.GONE);
                btQuerenpay.setVisibility(View.VISIBLE);
                break;
            // Mirrors the case above, except that the first field's label and hint change and the
            // login confirm button replaces the pay one.
            case R.id.tv_loginpwd:
                tvYuanpaypwd.setTextColor(getResources().getColor(R.color.black));
                ivYuanpaypwd.setVisibility(View.GONE);
                ivLoginpwd.setVisibility(View.VISIBLE);
                tvLoginpwd.setTextColor(getResources().getColor(R.color.typeface1));
                tv_YuanpayPwd.setText("登录密码");
                edYuanpayPwd.setHint("请输入登录密码");
                tvNewPwd.setText("新密码");
                etNewPwd.setHint("请输入新密码");
                tvQuerenPwd.setText("确认密码");
                etQuerenPwd.setHint("请确认密码");
                edYuanpayPwd.setText("");
                etNewPwd.setText("");
                etQuerenPwd.setText("");
                btQuerenpay.setVisibility(View.GONE);
                btQuerenlogin.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_querenpay:  //支付密码确认
                getqueren(1);
                break;
            case R.id.bt_querenlogin: //登录密码确认
                        getqueren(2);
                break;

            default:
                break;
        }
    }

    /**
     * type 1 selects the first endpoint and any other value selects the second. onViewClicked
     * passes only 1 or 2.
     */
    private void getqueren(int type) {
        String url;
       if(type==1){
           url="http://203.0.113.10/index.php/home/user/editpaypassword";
       }else{
           url="http://203.0.113.10/index.php/home/user/editpaypwd";
       }
        // Reads the current login from the application, and its user id and token are added to the
        // request.
        Login login = MyApplication.getLogin();
        HttpUtils httpUtils = new HttpUtils(url,this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ChangePayPwdActivity.this, "网络异常。。。。", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 is the only success path and closes the screen. Statuses 2, 3, 4
                    // and 0 each show a different message, and any other status shows nothing.
                    if (status == 1) {
                        Toast.makeText(ChangePayPwdActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                        ChangePayPwdActivity.this.finish();
                    } else if (status == 2) {
                        Toast.makeText(ChangePayPwdActivity.this, "原密码输入错误", Toast.LENGTH_SHORT).show();
                    } else if (status == 3) {
                        Toast.makeText(ChangePayPwdActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                    } else if (status == 4) {
                        Toast.makeText(ChangePayPwdActivity.this, "不能修改为原密码", Toast.LENGTH_SHORT).show();
                    } else if (status == 0) {
                        Toast.makeText(ChangePayPwdActivity.this, "密码修改失败", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ChangePayPwdActivity.this, "服务器返回数据异常，请确认密码是否已修改", Toast.LENGTH_SHORT).show();
                }

            }
        };

            httpUtils.addParam("userid", login.getUserid());
            httpUtils.addParam("token", login.getToken());
            // Each input is prefixed with the same fixed string and passed through
            // CipherUtils.getMD5Str rather than being added as raw text. The new password goes in
            // paypassword, the confirmation in pwd and the original in oldpass, in both modes.
            httpUtils.addParam("paypassword", CipherUtils.getMD5Str("婚恋" + etNewPwd.getText().toString()));
            httpUtils.addParam("pwd", CipherUtils.getMD5Str("婚恋" + etQuerenPwd.getText().toString()));
            httpUtils.addParam("oldpass", CipherUtils.getMD5Str("婚恋" + edYuanpayPwd.getText().toString()));
            // Runs last, after all five parameters have been added.
            httpUtils.clicent();

    }
}
