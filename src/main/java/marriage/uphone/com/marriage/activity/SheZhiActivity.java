/*
 * Runs the system settings screen: it shows the app version, gives the top bar a back action, and
 * handles taps on three rows. Two rows open the login-password and pay-password screens. The third
 * asks for confirmation, then posts the stored user id to the logout endpoint. On a status of 1 it
 * finishes the main activity, clears the saved login and all StudentInfo rows, and opens the login
 * screen.
 */
package marriage.uphone.com.marriage.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adev.activity.BaseActivity;
import com.base.adev.view.IosAlertDialog;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.db.StudentInfo;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.views.TopBar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class SheZhiActivity extends BaseActivity {

    /**
     * Filled by the binder in onCreate and set back to null by its unbind, so these fields are
     * usable only between the two.
     */
    @Bind(R.id.tb_shezhi)
    TopBar tbShezhi;
    @Bind(R.id.tv_banben)
    TextView tvBanben;
    @Bind(R.id.tv_dianhua)
    TextView tvDianhua;
    @Bind(R.id.rl_et_pwd)
    RelativeLayout rlEtPwd;
    @Bind(R.id.rl_et_playpwd)
    RelativeLayout rlEtPlaypwd;
    @Bind(R.id.rl_et_out)
    TextView rlEtOut;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_she_zhi);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lookups need activity_she_zhi as the content view by now; in the shown code it
        // is set only in initContentView.
        ButterKnife.bind(this);
        // The version code is prefixed with V, so a code of 12 shows as V12.
        tvBanben.setText("V" + MyApplication.getAPPVersionCode(this));
        tbShezhi.setTbCenterTv("系统设置", R.color.blacks);
        tbShezhi.setTbLeftIv(R.mipmap.fanhuiheihei, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick({R.id.rl_et_pwd, R.id.rl_et_playpwd, R.id.rl_et_out})
    public void onViewClicked(View view) {
        // Ids not matched by any case fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.rl_et_pwd:
                startActivity(new Intent(this, ChangeLoginPwdActivity.class));
                break;
            case R.id.rl_et_playpwd:
                startActivity(new Intent(this, ChangePayPwdActivity.class));
                break;
            case R.id.rl_et_out:
                IosAlertDialog iosaddcardissuedialog = new IosAlertDialog(this).builder();
                // Not cancelable, so the dialog closes only through a button, and only the
                // positive button calls getout.
                iosaddcardissuedialog.setCancelable(false);
                iosaddcardissuedialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                iosaddcardissuedialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getout();
                    }
                });
                iosaddcardissuedialog.setTitle("提示");
                iosaddcardissuedialog.setMsg("确定退出？");
                iosaddcardissuedialog.show();
                break;
        }
    }

    private void getout() {
        // The logged-in user is read here and its user id is the only parameter the request
        // carries.
        Login login = MyApplication.getLogin();
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/login/logout", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(SheZhiActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 1 counts as success; any other value, or a body missing status
                    // or not valid JSON, shows the failure toast instead.
                    if (jsonObject.getInt("status") == 1) {
                        Log.i("===8989", response);
                        // isDestroyed() is only available from API 17
                        if (Build.VERSION.SDK_INT >= 17) {
                            // MainActivity.activity is a static reference; finishing it keeps the
                            // main screen from remaining open behind the login screen after
                            // logout.
                            if (!MainActivity.activity.isDestroyed()) {
                                MainActivity.activity.finish();
                            }
                        } else if (!MainActivity.activity.isFinishing()) {
                            MainActivity.activity.finish();
                        }
                        // The saved login and every local StudentInfo row are cleared before the
                        // login screen starts, so the next user begins with no stored data from
                        // this account.
                        MyApplication.saveLogin(null);
                        DataSupport.deleteAll(StudentInfo.class);
                        Intent intent = new Intent(SheZhiActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // This activity finishes as well, leaving the login screen on top.
                        finish();
                        Toast.makeText(SheZhiActivity.this, "退出成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SheZhiActivity.this, "退出失败！", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SheZhiActivity.this, "退出失败！", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The user id is added before clicent() is called on the configured request.
        httpUtils.addParam("userid", login.getUserid());
        httpUtils.clicent();
    }
}
