/*
 * Shows a list fetched from the server and parsed into HelpBean, in a vertical RecyclerView under
 * a top bar whose left icon closes the screen. initContentView sets up the layout and views, then
 * calls initData. initData sends one request and builds a new adapter from the parsed response.
 * The other three base-class hooks do nothing here.
 */
package marriage.uphone.com.marriage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.adev.activity.BaseActivity;
import com.google.gson.Gson;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.HelpAdapter;
import marriage.uphone.com.marriage.bean.HelpBean;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.views.TopBar;

import okhttp3.Call;

public class XinShouZhiNanActivity extends BaseActivity {
    @Bind(R.id.tb_zhinan)
    TopBar tbZhinan;
    @Bind(R.id.iv_zhinan)
    RecyclerView ivZhinan;
    private HelpBean bean;
    /**
     * Set on the first failed request so that initData retries exactly once. Nothing resets it, so
     * any later failure gets no retry or message for the rest of the activity's life.
     */
    private boolean retried;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xin_shou_zhi_nan);
        ButterKnife.bind(this);
        tbZhinan.setTbLeftIv(R.mipmap.fanhuiheihei, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbZhinan.setTbCenterTv("新手指南", R.color.blacks);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ivZhinan.setLayoutManager(manager);
        initData();
    }
    private void initData() {
        //获取数据
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/Help/questionList", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!retried) {
                    retried = true;
                    initData();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The response goes straight to Gson with no status check. Each success replaces
                // the list's adapter with a new one.
                bean = new Gson().fromJson(response, HelpBean.class);
                HelpAdapter adapter = new HelpAdapter(XinShouZhiNanActivity.this, bean);
                ivZhinan.setAdapter(adapter);
            }
        };
        httpUtils.clicent();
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

}
