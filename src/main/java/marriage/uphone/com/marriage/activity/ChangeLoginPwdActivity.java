/*
 * Lets a logged-in user change the login password. initLogic sets up the toolbar and the confirm
 * button. A tap first checks that all three fields are non-blank, then changeloginpwd posts the
 * hashed old, new and confirm passwords together with the user id and token from the stored login.
 * The reply's status code selects a message, and only status 1 closes the screen.
 */
package marriage.uphone.com.marriage.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.adev.activity.BaseActivity;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.util.CipherUtils;
import marriage.uphone.com.marriage.util.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeLoginPwdActivity extends BaseActivity {
    @Bind(R.id.et_yuanpwd)
    EditText etYuanpwd;
    @Bind(R.id.et_newpwd)
    EditText etNewpwd;
    @Bind(R.id.et_querenpwd)
    EditText etQuerenpwd;
    @Bind(R.id.bt_queren)
    Button btQueren;
    /**
     * 标题栏的文字
     */
    private TextView tvCenterTitle;
    /**
     * Holds the same bt_queren view as btQueren, fetched again with findViewById; this reference
     * is the one that gets the click listener.
     */
    private Button queren;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_changelogpwd);
        ButterKnife.bind(this);/** 初始化标题栏 **/
        // The title view has no @Bind, so it is looked up by hand after the layout is set.
        tvCenterTitle = (TextView) findViewById(R.id.tv_centerTitle);
        queren = (Button) findViewById(R.id.bt_queren);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initLogic() {
        mToolbar.setNavigationIcon(R.mipmap.fanhuiheihei);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenterTitle.setText("修改登录密码");
        tvCenterTitle.setTextColor(Color.BLACK);
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is trimmed before the blank check, so input of only spaces counts as
                // empty. Matching of new and confirm is not checked here; status 4 in the reply
                // reports it.
                if (!etYuanpwd.getText().toString().trim().equals("") && !etNewpwd.getText().toString().trim().equals("") && !etQuerenpwd.getText().toString().trim().equals("")) {
                    changeloginpwd();
                } else {
                    Toast.makeText(ChangeLoginPwdActivity.this, "请输入密码！", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void changeloginpwd() {
        // Supplies the userid and token sent with the request.
        Login login = MyApplication.getLogin();
        // This anonymous subclass takes the reply: onError covers transport failure and onResponse
        // parses the body.
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/user/editoldpassword", ChangeLoginPwdActivity.this, ChangeLoginPwdActivity.this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ChangeLoginPwdActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("===ss====", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status codes map to messages: 1 success, 2 wrong old password, 3 new equals
                    // old, 4 new and confirm differ, 0 failure, 10 account frozen. Any other value
                    // shows nothing and leaves the screen open.
                    int statue = jsonObject.getInt("status");
                    if (statue == 1) {
                        // The toast after finish still appears, because it uses the activity as
                        // context and the activity only closes after this callback returns.
                        finish();
                        Toast.makeText(ChangeLoginPwdActivity.this, "修改密码成功！", Toast.LENGTH_SHORT).show();
                    } else if (statue == 2) {
                        Toast.makeText(ChangeLoginPwdActivity.this, "原密码不正确！", Toast.LENGTH_SHORT).show();
                    } else if (statue == 3) {
                        Toast.makeText(ChangeLoginPwdActivity.this, "新密码不能为原密码！", Toast.LENGTH_SHORT).show();
                    } else if (statue == 4) {
                        Toast.makeText(ChangeLoginPwdActivity.this, "两次密码不一致！", Toast.LENGTH_SHORT).show();
                    } else if (statue == 0) {

                        Toast.makeText(ChangeLoginPwdActivity.this, "修改密码失败！", Toast.LENGTH_SHORT).show();
                    } else if (statue == 10) {
                        Toast.makeText(ChangeLoginPwdActivity.this, "当前账号已被冻结！", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ChangeLoginPwdActivity.this, "修改密码失败！", Toast.LENGTH_SHORT).show();
                }
            }

        };
        httpUtils.addParam("userid", login.getUserid());
        // Each password is trimmed, prefixed with the same fixed string and MD5-hashed, so equal
        // inputs always give equal hashes. For example, new and confirm both "abc" send identical
        // password and pwd values.
        httpUtils.addParam("password", CipherUtils.getMD5Str("婚恋" + etNewpwd.getText().toString().trim() + ""));
        httpUtils.addParam("pwd", CipherUtils.getMD5Str("婚恋" + etQuerenpwd.getText().toString().trim() + ""));
        httpUtils.addParam("oldpassword", CipherUtils.getMD5Str("婚恋" + etYuanpwd.getText().toString().trim() + ""));
        httpUtils.addParam("token", login.getToken());
        // Called only after all five addParam calls, so every parameter is in place when it runs.
        httpUtils.clicent();
    }
}
