/*
 * Shows a paged list of users in the device's current city. initView sets up the list,
 * pull-to-refresh and a one-shot AMap location request, and the location callback stores the city
 * and triggers the first fetch. initData posts the city, page number and login credentials to the
 * TONGCHENG endpoint. The shared page field decides whether a reply replaces the list or is
 * appended: refresh resets it to 1, load-more increments it, and a failed load-more rolls it back.
 */
package marriage.uphone.com.marriage.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.adev.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.TongChengAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.TongChengBean;
import marriage.uphone.com.marriage.util.Contants;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.views.TopBar;

import okhttp3.Call;

public class TongChengFragment extends BaseFragment {


    /**
     * A 1-based page number sent as page_num. The response callbacks read this field when the
     * reply arrives, not the value used for the request, so its value at that moment decides
     * replace versus append.
     */
    public int page = 1;

    private TopBar topBar;

    private SwipeRefreshLayout swipeLayout;
    private TongChengAdapter adapter;

    /**
     * Stays empty until the location callback fills it; initData sends whatever it holds as the
     * city parameter.
     */
    private String city = "";
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;

    @Override
    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tongcheng_fragment, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        RecyclerView rv_list = (RecyclerView) view.findViewById(R.id.base_rv_list1);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.base_swipe_refresh_lay1);
        topBar = (TopBar) view.findViewById(R.id.tb_tongcheng);
        topBar.setTbCenterTv("同城用户", R.color.blacks);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // The spinner is switched off right after being switched on, so none shows while the
        // location is pending; only a user pull shows it again.
        swipeLayout.setRefreshing(false);


        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);

        // The location HTTP timeout is in milliseconds, so 300000 is 300 seconds. startLocation
        // follows, and its callback leads to the first data load.
        mLocationOption.setHttpTimeOut(300000L);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();


        adapter = new TongChengAdapter(R.layout.tongcheng_item,getContext());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance before fetching so initData sends the next page; onError undoes this if
                // the request fails.
                page++;
                initData();
            }
        }, rv_list);
        rv_list.setAdapter(adapter);
    }

    private void refresh() {
        page = 1;
        initData();
    }

    @Override
    public void onDestroyView() {
        // Stop, destroy and null the client so a repeated call skips this block.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initLogic() {

    }


    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Stores the city, hands it to the adapter, then fetches with the current page, which
            // is 1 unless load-more already ran.
            city = aMapLocation.getCity();
            adapter.setmCity(city);
            initData();
        }
    };

    private void initData() {
        Login login = MyApplication.getLogin();
        HttpUtils httpUtils = new HttpUtils(Contants.TONGCHENG, getContext(), getActivity()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A first-page failure only stops the spinner. A later failure steps page back: if
                // page 3 fails, page returns to 2, and the next load-more asks for 3 again.
                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                } else {
                    page--;
                    adapter.loadMoreFail();
                }

            }

            @Override
            public void onResponse(String response, int id) {
                TongChengBean tongChengBean = new Gson().fromJson(response,TongChengBean.class);
                // Page 1 replaces all rows. Later pages append, and a null or empty info list ends
                // load-more.
                if(page ==1){
                    swipeLayout.setRefreshing(false);
                    adapter.setNewData(tongChengBean.getInfo());
                }else{
                    if(tongChengBean.getInfo() == null || tongChengBean.getInfo().size() == 0){
                        adapter.loadMoreEnd();
                    }else{
                        adapter.addData(tongChengBean.getInfo());
                        adapter.loadMoreComplete();
                    }

                }
            }
        };
        // Parameters are attached before clicent() is called. The page is sent as text, so 2
        // becomes "2".
        httpUtils.addParam("city",city)
                .addParams("page_num", page +"")
                .addParams("userid", login.getUserid())
                .addParams("token", login.getToken());
        httpUtils.clicent();
    }
}
