/*
 * Shows a paged, pull-to-refresh list of date listings near the location held by MyApplication,
 * with filter ranges set in a dialog, a like action and offline handling. loadData() builds an
 * empty list and adapter and starts a refresh. The refresh and load-more callbacks set a mode flag
 * and page number, loadingData() sends the request, and indextCorrect or indextError apply the
 * result and reset the flags. Location, like, network and picture events arrive over EventBus on
 * the main thread and either restart loading or switch between the list, empty and no-network
 * views.
 */
package marriage.uphone.com.marriage.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.radish.baselibrary.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.HomePageRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseFragment;
import marriage.uphone.com.marriage.bus.AMapLocationBus;
import marriage.uphone.com.marriage.bus.HomePageBus;
import marriage.uphone.com.marriage.bus.NetworkBus;
import marriage.uphone.com.marriage.bus.PicturePreviewBus;
import marriage.uphone.com.marriage.entitiy.HomePage;
import marriage.uphone.com.marriage.mvp.presenter.iml.DatePraisePresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.HomePageIndexPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IDatePraiseView;
import marriage.uphone.com.marriage.mvp.view.IHomePageIndexView;
import marriage.uphone.com.marriage.ui.activity.appointment.AppointmentDetailsActivity;
import marriage.uphone.com.marriage.ui.activity.appointment.LaunchAppointmentActivity;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.utils.network.NetworkType;
import marriage.uphone.com.marriage.widget.dialog.HomePageScreenDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends MyBaseFragment implements IHomePageIndexView, IDatePraiseView {


    @BindView(R.id.id_recycler_view_home_page)
    RecyclerView mRecyclerViewHomePage;
    @BindView(R.id.id_tv_no_information)
    TextView mTvNoInformation;
    @BindView(R.id.id_ll_no_information)
    LinearLayout mLlNoInformation;
    @BindView(R.id.id_rl_no_network)
    RelativeLayout mRlNoNetwork;
    @BindView(R.id.id_smart_refresh_layout_home_page)
    SmartRefreshLayout mSmartRefreshLayoutHomePage;
    private HomePageRecyclerAdapter homePageViewRecyclerAdapter;
    private MyApplication myApplication;
    private HomePageIndexPresenterIml indexPresenterIml;
    /**
     * The same list object is given to the adapter and read by the item click listener. It is
     * reassigned only in loadData(), together with a new adapter, and is otherwise cleared and
     * refilled in place.
     */
    private List<HomePage.DataBean.ListBean> homePageList;
    /**
     * refresh and loadMore mark which kind of request is in flight. indextCorrect uses them to
     * choose between replacing and appending, and both are reset whenever a response arrives.
     */
    private boolean refresh;
    private boolean loadMore;
    /**
     * True once a response has left the list non-empty. networkConnect() refreshes automatically
     * only while this is false.
     */
    private boolean isData = false;
    private DatePraisePresenterIml datePraisePresenterIml;
    @BindView(R.id.id_tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.id_tv_main_btn)
    TextView mTvMainBtn;

    /**
     * The 1-based page sent to the server. A refresh resets it to 1, a load-more increments it
     * before the request, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Filter bounds from the screen dialog. A range is sent only when its max is above zero, so a
     * max of 0 turns that filter off.
     */
    private int minAgeRange, maxAgeRange;
    private int minDistanceRange, maxDistanceRange;
    private int minProbabilityRange, maxProbabilityRange;
    /**
     * Sent only when it is non-zero.
     */
    private int need_security = 0;
    /**
     * Set once the filter dialog has returned and never cleared, so the filters stay applied to
     * every later request.
     */
    private boolean screen;
    /**
     * Set by the first request that finds a location and never reset. After that, location events
     * no longer trigger a load.
     */
    private boolean loadingData = false;


    @Override
    protected void initView() {
        mTvMainTitle.setText("附近约会");
        mTvMainBtn.setText("发起约会");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewHomePage.setLayoutManager(linearLayoutManager);
        myApplication = MyApplication.getMyApplication();
        // Both presenters report back to this fragment through the view interfaces it implements.
        indexPresenterIml = new HomePageIndexPresenterIml(mActivity, myApplication.getHttpClient(), this);
        datePraisePresenterIml = new DatePraisePresenterIml(mActivity, myApplication.getHttpClient(), this);
        LogUtils.i("initView");
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void loadData() {
        // A fresh list and adapter are built before autoRefresh(), because the refresh response
        // clears this list and notifies this adapter.
        homePageList = new ArrayList<>();
        setHomePageViewRecyclerAdapter();
        // autoRefresh() ends up in onRefresh below, so the first load takes the same path as a
        // pull-down.
        mSmartRefreshLayoutHomePage.autoRefresh();

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_home_page;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("onResume");
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initListener() {
        // onLoadMore increments page before loading. For example, with page 2 shown, a pull-up
        // requests page 3, and a failure puts page back to 2.
        mSmartRefreshLayoutHomePage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore = true;
                page++;
                loadingData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh = true;
                page = 1;
                loadingData();
            }
        });

    }

    private void loadingData() {
        try {
            AMapLocation aMapLocation = myApplication.getAMapLocation();
            // With no location yet, this returns without a request and without setting
            // loadingData, so the next AMapLocationBus event retries. The refresh or loadMore flag
            // set by the caller stays set meanwhile.
            if (aMapLocation == null) return;
            loadingData = true;
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            HashMap<String, String> linkedHashMap = new HashMap<>();
            linkedHashMap.put("user_id", myApplication.getUserId_2());
            linkedHashMap.put("token", myApplication.getToken());
            linkedHashMap.put("lon", String.valueOf(longitude));
            linkedHashMap.put("lat", String.valueOf(latitude));
            linkedHashMap.put("page", String.valueOf(page));
            // Example: if the dialog returned age 20–30, distance 0–0 and security 0, only
            // age_range "20,30" is added. Distance and security are left out because their max and
            // flag are zero.
            if (screen) {
                if (maxAgeRange > 0) {
                    linkedHashMap.put("age_range", minAgeRange + "," + maxAgeRange);
                }
                if (maxDistanceRange > 0) {
                    linkedHashMap.put("distance_range", minDistanceRange + "," + maxDistanceRange);
                }
                if (maxProbabilityRange > 0) {
                    linkedHashMap.put("dating_rate_range", minProbabilityRange + "," + maxProbabilityRange);
                }
                if (need_security != 0)
                    linkedHashMap.put("need_security", String.valueOf(need_security));
            }
            // The result arrives later in indextCorrect or indextError. An exception on this path
            // is only printed, and the flags the caller set are not reset.
            indexPresenterIml.indext(linkedHashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ids are wired to this method, and the switch dispatches on the tapped view's id.
     */
    @OnClick({R.id.id_iv_screen, R.id.id_tv_main_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_main_btn:
                launchAppointment();
                break;
            case R.id.id_iv_screen:
                screen();
                break;
        }
    }

    private void screen() {
        HomePageScreenDialog pageScreenDialog = new HomePageScreenDialog(mActivity);
        // The callback stores all seven values and sets screen. autoRefresh() then reloads from
        // page 1 with the filters applied.
        pageScreenDialog.setCallback((min_age_range, max_age_range, min_distance_range, max_distance_range, min_probability_range, max_probability_range, security) -> {
            try {
                screen = true;
                minAgeRange = min_age_range;
                maxAgeRange = max_age_range;

                minDistanceRange = min_distance_range;
                maxDistanceRange = max_distance_range;

                minProbabilityRange = min_probability_range;
                maxProbabilityRange = max_probability_range;

                need_security = security;

                mSmartRefreshLayoutHomePage.autoRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        pageScreenDialog.show();
    }

    /**
     * A successful like reloads the whole list from page 1 rather than updating the single item.
     */
    @Override
    public void goodCorrect(String msg) {
        LogUtils.i(msg);
        refresh = true;
        page = 1;
        loadingData();
    }

    @Override
    public void goodError(String msg) {

    }

    /**
     * 点击发起约会按钮
     */
    private void launchAppointment() {
        UiManager.startActivity(mActivity, LaunchAppointmentActivity.class);
    }

    /**
     * 设置约会列表
     */
    private void setHomePageViewRecyclerAdapter() {
        try {
            homePageViewRecyclerAdapter = new HomePageRecyclerAdapter(getActivity(), homePageList);
            mRecyclerViewHomePage.setAdapter(homePageViewRecyclerAdapter);
            // The click position indexes homePageList, so the list must stay in step with the
            // adapter's items.
            homePageViewRecyclerAdapter.setOnItemClickListener((view, position) -> {
                String dating_id = homePageList.get(position).getDating_id();
                //点击跳转详情
                Bundle bundle = new Bundle();
                bundle.putString("dating_id", dating_id);
                UiManager.startActivity(mActivity, AppointmentDetailsActivity.class, bundle);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void indextCorrect(HomePage homePage) {
        try {
            // refresh is checked first, so a response that arrives with both flags set replaces
            // the list instead of appending to it.
            if (refresh) {
                try {
                    homePageList.clear();
                    homePageList.addAll(homePage.getData().getList());
                    homePageViewRecyclerAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (loadMore) {
                try {
                    homePageList.addAll(homePage.getData().getList());
                    homePageViewRecyclerAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            loadMore = false;
            refresh = false;
            mSmartRefreshLayoutHomePage.finishLoadMore(true);
            mSmartRefreshLayoutHomePage.finishRefresh(true);
            // Visibility follows the whole accumulated list, not just this page. For example, an
            // empty page 3 after 20 items keeps the list shown.
            int listSize = homePageList.size();
            if (listSize > 0) {
                mRecyclerViewHomePage.setVisibility(View.VISIBLE);
                mLlNoInformation.setVisibility(View.GONE);
                isData = true;
            } else {
                mRecyclerViewHomePage.setVisibility(View.GONE);
                mLlNoInformation.setVisibility(View.VISIBLE);
                isData = false;
            }
            // An empty page reports no more data, which stops load-more. networkConnect() is one
            // place that clears this state with setNoMoreData(false).
            if (homePage.getData().getList().size() == 0) {
                mSmartRefreshLayoutHomePage.finishLoadMoreWithNoMoreData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void indextError(String msg) {
        try {
            // Only a failed load-more rolls page back. For example, if page 3 fails, page returns
            // to 2 and the next pull-up asks for 3 again. A failed refresh leaves page at 1.
            if (loadMore && !refresh) {
                page--;
            }
            loadMore = false;
            refresh = false;
            MyToastUtil.showMakeTextShort(mActivity, msg);
            mSmartRefreshLayoutHomePage.finishLoadMore(false);
            mSmartRefreshLayoutHomePage.finishRefresh(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fires on every location event, but starts a load only until the first request has gone out,
     * because loadingData is never set back to false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AMapLocationBus aMapLocationBus) {
        //定位成功刷新数据
        if (!loadingData) {
            loadingData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomePageBus homePageBus) {
        //首页点赞
        String dating_id = homePageBus.getDating_id();
        // The dating_id from the event is passed on as is, and the answer comes back in
        // goodCorrect or goodError.
        datePraisePresenterIml.good(myApplication.getUserId_2(), myApplication.getToken(), dating_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkBus networkBus) {
        //网络监听
        //当前页为不可见时直接return
        if (!isVisible()) return;
        int state = networkBus.getState();
        // States other than 1 and 2 are ignored.
        switch (state) {
            case 2://有连接
                NetworkType networkType = networkBus.getNetworkType();
                networkConnect(networkType);
                break;
            case 1://无连接
                networkBreakOff();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicturePreviewBus picturePreviewBus) {
        //图片预览
        if (!isVisible()) return;
        ArrayList<String> imageList = picturePreviewBus.getImageList();
        int position = picturePreviewBus.getPosition();
        PreviewPhotosUtlis.getInstance().previewPhotos(mActivity, imageList, position);
    }

    //网络断开
    private void networkBreakOff() {
        // Ends any running indicators as failed, disables pull-down, and marks no more data to
        // block pull-up. It then shows only the no-network view.
        mSmartRefreshLayoutHomePage.finishLoadMore(false);
        mSmartRefreshLayoutHomePage.finishRefresh(false);
        mSmartRefreshLayoutHomePage.setEnableRefresh(false);
        mSmartRefreshLayoutHomePage.finishLoadMoreWithNoMoreData();
        mRecyclerViewHomePage.setVisibility(View.GONE);
        mLlNoInformation.setVisibility(View.GONE);
        mRlNoNetwork.setVisibility(View.VISIBLE);
    }


    //网络已连接
    private void networkConnect(NetworkType networkType) {
        LogUtils.i("networkConnect");
        mSmartRefreshLayoutHomePage.setEnableRefresh(true);
        mSmartRefreshLayoutHomePage.setNoMoreData(false);
        mRecyclerViewHomePage.setVisibility(View.VISIBLE);
        mLlNoInformation.setVisibility(View.GONE);
        mRlNoNetwork.setVisibility(View.GONE);
        // If data is already loaded, the existing list is just made visible again. If there is
        // none, a refresh is started.
        if (!isData) {
            mSmartRefreshLayoutHomePage.autoRefresh();
        }
    }

}
