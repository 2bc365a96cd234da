/*
 * Collects a complaint title and body and posts them, with the user's id and token, to the
 * complaint endpoint. initContentView sets the layout and binds the views. initLogic attaches the
 * submit and back clicks and reads the bound fields, so it needs the binding already done.
 * gettijiao validates and sends, and only a reply with status 1 closes the screen.
 */
package marriage.uphone.com.marriage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.adev.activity.BaseActivity;
import com.base.adev.utils.ToastUtils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.util.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TousuActivity extends BaseActivity {

    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_tijiao)
    TextView tvTijiao;
    @Bind(R.id.iv_fanhui)
    ImageView ivFanhui;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tousu);
        // The view fields get their values only here. Anything that reads them, such as initLogic,
        // must come later.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLogic() {
        tvTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gettijiao();
            }
        });
        ivFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rejects a title or body that is blank after trimming, checks the title first and reports
     * only the first gap. The text actually sent is not trimmed.
     */
    private void gettijiao() {
        if (etTitle.getText() == null || etTitle.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast(TousuActivity.this,"请输入标题");
        } else {
            if (etContent.getText() == null || etContent.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast(TousuActivity.this,"请输入正文");
            } else {
                // Read at submit time, so the current user id and token are sent.
                final Login login = MyApplication.getLogin();
                HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/user/complaint_system", this, this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(TousuActivity.this, "请检查网络。。", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);


                            // A status other than 1, a reply that is not JSON, or a reply with no
                            // status all show the same failure toast. Only success closes the
                            // screen.
                            if (jsonObject.getInt("status") == 1) {
                                Toast.makeText(TousuActivity.this, "投诉成功。。", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(TousuActivity.this, "投诉失败。", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(TousuActivity.this, "投诉失败。", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                // Parameters must be added before clicent() starts the request. Title and body are
                // sent exactly as typed, including any surrounding spaces.
                httpUtils.addParam("userid", login.getUserid());
                httpUtils.addParam("title", etTitle.getText().toString());
                httpUtils.addParam("content", etContent.getText().toString());
                httpUtils.addParam("token", login.getToken());
                httpUtils.clicent();
            }
        }
    }
}
