/*
 * Lets the user pick interests from a four-column grid and submit them. initLogic fills the shared
 * static list from the launching intent's "aihao" array, passes it to the adapter and calls
 * geteducation. The geteducation response replaces the adapter's options with the server's
 * interest list. Tapping guanliTv joins the adapter's selection into a comma-separated string,
 * sends it through tijiao and closes the screen.
 */
package marriage.uphone.com.marriage.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adev.activity.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.XingquAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.PipeiBean;
import marriage.uphone.com.marriage.util.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兴趣爱好activity
 */

public class XingquaihaoActivity extends BaseActivity {


    @Bind(R.id.fanhuiz_iv)
    ImageView fanhuizIv;
    @Bind(R.id.guanli_tv)
    TextView guanliTv;
    @Bind(R.id.rv_home_page_zuixin)
    RecyclerView rvHomePageZuixin;
    /**
     * Copy of the intent's array. The launching intent must carry a string array under "aihao",
     * because its length is read directly.
     */
    private String[] aihaos;
    private XingquAdapter xingquAdapter;
    /**
     * Comma-joined selection built in onViewClicked. It starts empty and is only ever appended to.
     */
    private String aihaoS = "";
    /**
     * Static, so one list is shared by every instance and outlives the activity. initLogic clears
     * it first so that values from a previous opening don't carry over.
     */
    public static ArrayList<String> aihao = new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xingquaihao);
        ButterKnife.bind(XingquaihaoActivity.this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLogic() {
        //将获得的数据给适配器
        rvHomePageZuixin.setLayoutManager(new GridLayoutManager(XingquaihaoActivity.this, 4));
        //初始化数组
        aihaos = getIntent().getStringArrayExtra("aihao");
        aihao.clear();
        for (int x = 0; x < aihaos.length; x++) {
            aihao.add(aihaos[x]);
        }
        xingquAdapter = new XingquAdapter(XingquaihaoActivity.this);
        xingquAdapter.setAiHao(aihao);
        rvHomePageZuixin.setAdapter(xingquAdapter);
        geteducation();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @OnClick({R.id.fanhuiz_iv, R.id.guanli_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhuiz_iv:
                finish();
                break;
            case R.id.guanli_tv:
                //获取兴趣爱好
                for (int x = 0; x < xingquAdapter.getAiHao().size(); x++) {
                    if (aihaoS.equals("")) {
                        aihaoS = xingquAdapter.getAiHao().get(x);
                    } else if (!Arrays.asList(aihaoS.split(",")).contains(xingquAdapter.getAiHao().get(x))) {
                        aihaoS = aihaoS + "," + xingquAdapter.getAiHao().get(x);
                    }
                }
                //提交
                tijiao();
                // The screen closes right after clicent is called, without waiting for the
                // submission's callbacks.
                finish();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void tijiao() {
        Login login = MyApplication.getLogin();
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/user/editinterest", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(XingquaihaoActivity.this, "网络异常", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int zhuangtai = jsonObject.getInt("status");
                    // A status of 1 is only logged. Any other status shows a toast, and JSON that
                    // fails to parse is only printed.
                    if (zhuangtai == 1) {
                        Log.i("===in====", response);
                    } else {
                        showShortToast("提交失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        //兴趣爱好
        httpUtils.addParam("interest", aihaoS);
        // The user id and token are sent along with the joined interests; login is read fresh on
        // each submission.
        httpUtils.addParam("userid", login.getUserid());
        httpUtils.addParam("token", login.getToken());
        httpUtils.clicent();
    }

    private void geteducation() {
        Login login = MyApplication.getLogin();
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/index/geteducation", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(XingquaihaoActivity.this, "网络异常", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int zhuangtai = jsonObject.getInt("status");
                    // Only a status of 1 updates the options. Other statuses and parse failures
                    // leave the adapter unchanged.
                    if (zhuangtai == 1) {
                        Log.i("===22====", response);
                        PipeiBean getEducationBean = new Gson().fromJson(response, PipeiBean.class);
                        xingquAdapter.setNewData(getEducationBean.getInterest());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Unlike tijiao, this request sends only the user id and no token.
        httpUtils.addParam("userid", login.getUserid());
        httpUtils.clicent();
    }
}
