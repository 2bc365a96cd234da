/*
 * Shows the signed-in user's messages in a vertical list with pull-to-refresh and load-more.
 * onCreate sets up the toolbar and the list, then initData requests the page held in page. The two
 * gesture callbacks change page and call initData again. A successful first page replaces the
 * adapter, later pages are appended to it, and every failure goes through endLoad.
 */
package marriage.uphone.com.marriage.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.base.adev.utils.ToastUtils;
import com.base.adev.view.MarqueeTextView;
import com.google.gson.Gson;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.MessageAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.MessageBean;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.util.RefreshLayoutTheme;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoxiActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.tv_centerTitle)
    TextView tvCenterTitle;
    @Bind(R.id.tvScroll)
    MarqueeTextView tvScroll;
    @Bind(R.id.btn_right)
    ImageView btnRight;
    @Bind(R.id.btn_right2)
    ImageView btnRight2;
    @Bind(R.id.tv_rightTitle)
    TextView tvRightTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_xiaoxi)
    RecyclerView rvXiaoxi;
    @Bind(R.id.bga_xiaoxi)
    BGARefreshLayout bgaXiaoxi;
    /**
     * Next page to request. Refresh resets it to 1, load-more raises it, and endLoad lowers it
     * again after a failed load-more.
     */
    private int page=1;
    /**
     * Read once, when the activity object is created; its user id and token are sent with every
     * request.
     */
    private Login login=MyApplication.getLogin();
    private MessageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoxi);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.fanhuiheihei);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenterTitle.setText("消息");
        tvCenterTitle.setTextColor(Color.BLACK);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvXiaoxi.setLayoutManager(manager);
        // Setting the activity as delegate sends pull and load-more gestures to the two callbacks
        // at the end of the class.
        bgaXiaoxi.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(this,bgaXiaoxi);
        initData();
    }

    private void initData() {
        HttpUtils httpUtils=new HttpUtils("http://203.0.113.1/index.php/home/timeout/getusermessage",this,this){

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(XiaoxiActivity.this,"请检查您的网络连接");
                endLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("xiaoxi", "onResponse: "+response);
                //解析json获取数据
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int stastus=jsonObject.getInt("status");
                    if (stastus==1){
                        MessageBean bean=new Gson().fromJson(response,MessageBean.class);
                        // page is read when the response arrives, so its value at that moment
                        // picks the branch. A value of 1 starts a fresh adapter, and anything
                        // higher appends to the current one.
                        if (page==1){
                            bgaXiaoxi.endRefreshing();
                            adapter=new MessageAdapter(XiaoxiActivity.this,bean);
                            rvXiaoxi.setAdapter(adapter);
                        }else{
                            bgaXiaoxi.endLoadingMore();
                            adapter.addData(bean);
                        }
                    }else{
                        // Any status other than 1 is handled as a failed load.
                        endLoad();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    endLoad();
                    ToastUtils.showShortToast(XiaoxiActivity.this,"数据解析失败");
                }

            }
        };
        httpUtils.addParam("page",page+"").addParams("userid",login.getUserid()).addParams("token",login.getToken());
        httpUtils.clicent();
    }

    /**
     * Stops both indicators, since either gesture may have started the request. Stepping page back
     * makes the next load-more ask for the same page: a failure on page 3 leaves page at 2, and
     * the next gesture raises it to 3 again. Page 1 is never lowered.
     */
    private void endLoad() {
        bgaXiaoxi.endRefreshing();
        bgaXiaoxi.endLoadingMore();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
         page=1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
         // Raised before the request so that initData sends the next page number.
         page++;
         initData();
        return false;
    }
}
