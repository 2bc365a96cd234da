/*
 * Shows a paged, pull-to-refresh list of nearby users, narrowed by filters picked in a screening
 * dialog. A pull-down or load-more sets the refresh or loadMore flag and the page number, then
 * loadingData builds a request from the stored location and filter fields. The presenter answers
 * through nearbyCorrect or nearbyError, which read those flags to replace or append rows and then
 * clear them. The screening dialog can open a payment dialog fed by the VIP list fetched on every
 * resume, and payVipCorrect hands the pay response to AliPay, WXPay or a toast according to the
 * stored payType.
 */
package marriage.uphone.com.marriage.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.NearbyUsersRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseFragment;
import marriage.uphone.com.marriage.bus.PicturePreviewBus;
import marriage.uphone.com.marriage.entitiy.Balance;
import marriage.uphone.com.marriage.entitiy.Member;
import marriage.uphone.com.marriage.entitiy.Nearby;
import marriage.uphone.com.marriage.entitiy.PayVip;
import marriage.uphone.com.marriage.entitiy.PayWx;
import marriage.uphone.com.marriage.entitiy.QuickMatchVip;
import marriage.uphone.com.marriage.mvp.presenter.iml.MemberPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.NearbyIndexPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.QuickMatchVipPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IMemberView;
import marriage.uphone.com.marriage.mvp.view.INearbyIndexView;
import marriage.uphone.com.marriage.mvp.view.IQuickMatchVipView;
import marriage.uphone.com.marriage.ui.activity.nearby.GreetingNearbyActivity;
import marriage.uphone.com.marriage.ui.activity.nearby.NearbyUserHomepageActivity;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.widget.dialog.NearbyScreenDialog;
import marriage.uphone.com.marriage.widget.dialog.ScreenPayDialog;
import marriage.uphone.com.marriage.wxapi.AliPay;
import marriage.uphone.com.marriage.wxapi.WXPay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近
 */
public class NearbyFragment extends MyBaseFragment implements
        INearbyIndexView,
        IMemberView,
        IQuickMatchVipView {

    /**
     * Package-visible so NearbyFragment_ViewBinding can assign it directly; that class's
     * constructor sets all six bound views and its unbind nulls them.
     */
    @BindView(R.id.id_tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.id_tv_main_btn)
    TextView mTvMainBtn;
    @BindView(R.id.id_recycler_view_nearby)
    RecyclerView mRecyclerViewNearby;
    @BindView(R.id.id_smart_refresh_layout_nearby)
    SmartRefreshLayout mSmartRefreshLayoutNearby;
    @BindView(R.id.id_ll_no_information)
    LinearLayout mLlNoInformation;
    @BindView(R.id.id_tv_no_information)
    TextView mTvNoInformation;
    private NearbyUsersRecyclerAdapter nearbyUsersRecyclerAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place, so rows appear only after
     * notifyDataSetChanged.
     */
    private List<Nearby.DataBean.ListBean> nearbyListBeanList;
    private NearbyIndexPresenterIml nearbyIndexPresenterIml;
    /**
     * One-based page of the next request: set to 1 on refresh, raised on load more, and lowered
     * again in nearbyError when a load more fails.
     */
    private int page = 1;
    /**
     * Tells nearbyCorrect and nearbyError which gesture the pending request came from; both are
     * cleared after each response.
     */
    private boolean loadMore, refresh;
    private MyApplication myApplication;
    /**
     * Filter mode chosen in the screening dialog. All start false, meaning no filter is sent, and
     * each dialog callback sets exactly one true, so at most one is ever set.
     */
    private boolean basicMatching, levelAppearancee, spouseeMatching;
    /**
     * A max of 0 means "not set", because loadingData sends a range only when its max is above 0.
     */
    private int minAgeRange, maxAgeRange, minDistanceRange, maxDistanceRange,
            minHeightRange, maxHeightRange, minProbabilityRange, maxProbabilityRange,
            minAppearanceRate, maxAppearanceRate, minSimilarity, maxSimilarity;
    private MemberPresenterIml memberPresenterIml;
    private QuickMatchVipPresenterIml quickMatchVipPresenterIml;
    /**
     * Filled by vipCorrect(QuickMatchVip) and handed to the pay dialog; it stays null until the
     * first VIP list response arrives.
     */
    private List<QuickMatchVip.DataBean.ListBean> quickMatchVipListBeanList;
    /**
     * Payment method picked in the pay dialog, kept so payVipCorrect knows how to read the
     * response: 1 AliPay, 2 WXPay, 3 balance.
     */
    private int payType;

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_nearby;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        try {
            mTvMainTitle.setText("附近");
            mTvMainBtn.setText("打招呼");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewNearby.setLayoutManager(linearLayoutManager);
            myApplication = MyApplication.getMyApplication();
            // Each presenter gets this fragment as its view, so results come back through the
            // interface methods below.
            nearbyIndexPresenterIml = new NearbyIndexPresenterIml(mActivity, myApplication.getHttpClient(), this);
            memberPresenterIml = new MemberPresenterIml(mActivity, myApplication.getHttpClient(), this);
            quickMatchVipPresenterIml = new QuickMatchVipPresenterIml(mActivity, myApplication.getHttpClient(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean registerEventBus() {
        // Opting in to event-bus registration is what lets onEvent receive PicturePreviewBus
        // posts.
        return true;
    }

    @Override
    protected void loadData() {
        try {
            // A fresh list, which the adapter built just below receives, so the fragment and the
            // adapter hold the same instance.
            nearbyListBeanList = new ArrayList<>();
            setNearbyUsersRecyclerAdapter();
            // Fires the refresh listener's onRefresh, so the first load goes through the same
            // page-1 path as a manual pull-down.
            mSmartRefreshLayoutNearby.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the VIP list on each resume so the pay dialog shows current options.
        quickMatchVipPresenterIml.vipList("1");
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayoutNearby.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Flag first, then the page goes up; for example page 2 becomes 3. If that request
                // fails, nearbyError puts it back to 2.
                loadMore = true;
                page++;
                loadingData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, and the refresh flag makes nearbyCorrect replace the list
                // instead of appending.
                refresh = true;
                page = 1;
                loadingData();
            }
        });
    }

    private void loadingData() {
        try {
            AMapLocation aMapLocation = myApplication.getAMapLocation();
            // No location fix is treated like a failed request, so the spinners stop and a pending
            // load more gets its page rolled back.
            if (aMapLocation == null) {
                //定位失败
                nearbyError(null);
                return;
            }
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", myApplication.getUserId_2());
            map.put("token", myApplication.getToken());
            map.put("lon", String.valueOf(longitude));
            map.put("lat", String.valueOf(latitude));
            map.put("page", String.valueOf(page));
            // Each range is sent as "min,max"; for example min 20 and max 30 give age_range
            // "20,30". A range whose max is 0 is left out.
            if (basicMatching) {
                if (maxAgeRange > 0) {
                    map.put("age_range", minAgeRange + "," + maxAgeRange);
                }
                if (maxDistanceRange > 0) {
                    map.put("distance_range", minDistanceRange + "," + maxDistanceRange);
                }
                if (maxHeightRange > 0) {
                    map.put("height_range", minHeightRange + "," + maxHeightRange);
                }
                if (maxProbabilityRange > 0) {
                    map.put("dating_rate_range", minProbabilityRange + "," + maxProbabilityRange);
                }
            }
            if (levelAppearancee) {
                if (maxAppearanceRate > 0) {
                    // Uses the same key as the basic probability range; because the modes are
                    // exclusive, only one of them ever writes it.
                    map.put("dating_rate_range", minAppearanceRate + "," + maxAppearanceRate);
                }
            }
            if (spouseeMatching) {
                if (maxSimilarity > 0) {
                    map.put("distance_range_fq", minSimilarity + "," + maxSimilarity);
                }
            }
            // log the request without the token
            Map<String, String> logMap = new HashMap<>(map);
            logMap.remove("token");
            LogUtils.i(logMap.toString());
            nearbyIndexPresenterIml.nearbyIndex(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ids get their click listeners in NearbyFragment_ViewBinding, which calls this method.
     */
    @OnClick({R.id.id_iv_screen,
            R.id.id_tv_main_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_screen:
                screen();
                break;
            case R.id.id_tv_main_btn:
                UiManager.startActivity(mActivity, GreetingNearbyActivity.class);
                break;
        }
    }

    /**
     * 筛选
     */
    private void screen() {
        try {
            NearbyScreenDialog nearbyScreenDialog = new NearbyScreenDialog(mActivity);
            // Each filter callback turns its own mode on and the other two off, stores its ranges,
            // then triggers a refresh so page 1 is reloaded with the new filters.
            nearbyScreenDialog.setCallback(new NearbyScreenDialog.Callback() {
                @Override
                public void setBasicMatching(int minAgeRange,
                                             int maxAgeRange,
                                             int minDistanceRange,
                                             int maxDistanceRange,
                                             int minHeightRange,
                                             int maxHeightRange,
                                             int minProbabilityRange,
                                             int maxProbabilityRange) {
                    try {
                        basicMatching = true;
                        levelAppearancee = false;
                        spouseeMatching = false;
                        NearbyFragment.this.minAgeRange = minAgeRange;
                        NearbyFragment.this.maxAgeRange = maxAgeRange;
                        NearbyFragment.this.minDistanceRange = minDistanceRange;
                        NearbyFragment.this.maxDistanceRange = maxDistanceRange;
                        NearbyFragment.this.minHeightRange = minHeightRange;
                        NearbyFragment.this.maxHeightRange = maxHeightRange;
                        NearbyFragment.this.minProbabilityRange = minProbabilityRange;
                        NearbyFragment.this.maxProbabilityRange = maxProbabilityRange;
                        mSmartRefreshLayoutNearby.autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void setLevelAppearanceeMatching(int minAppearanceRate, int maxAppearanceRate) {
                    try {
                        basicMatching = false;
                        levelAppearancee = true;
                        spouseeMatching = false;
                        NearbyFragment.this.minAppearanceRate = minAppearanceRate;
                        NearbyFragment.this.maxAppearanceRate = maxAppearanceRate;
                        mSmartRefreshLayoutNearby.autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void setSpouseeMatching(int minSimilarity, int maxSimilarity) {
                    try {
                        basicMatching = false;
                        levelAppearancee = false;
                        spouseeMatching = true;
                        NearbyFragment.this.minSimilarity = minSimilarity;
                        NearbyFragment.this.maxSimilarity = maxSimilarity;
                        mSmartRefreshLayoutNearby.autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showScreenPayDialog() {
                    ScreenPayDialog screenPayDialog = new ScreenPayDialog(mActivity);
                    // Lists the VIP options from the last vipList response; this is null if that
                    // response has not arrived yet.
                    screenPayDialog.setText(getString(R.string.max_face_screen_pay_title), getString(R.string.max_face_screen_pay_content));
                    screenPayDialog.setQuickMatchVipListBeanList(quickMatchVipListBeanList);
                    screenPayDialog.setPaymentMethodCallback((payType, price, vipId) -> {
                        // Stored before the request so that payVipCorrect can cast the response to
                        // the type matching this method.
                        NearbyFragment.this.payType = payType;
                        memberPresenterIml.payVip(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(vipId), String.valueOf(payType));
                    });
                    screenPayDialog.show();
                }
            });
            nearbyScreenDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNearbyUsersRecyclerAdapter() {
        try {
            // Rebuilt with the shared list, so the in-place changes made in nearbyCorrect reach
            // the screen.
            nearbyUsersRecyclerAdapter = new NearbyUsersRecyclerAdapter(mActivity, nearbyListBeanList);
            mRecyclerViewNearby.setAdapter(nearbyUsersRecyclerAdapter);
            nearbyUsersRecyclerAdapter.setOnItemClickListener((view, position) -> {
                try {
                    // Reads the tapped row from the shared list and passes its user id and
                    // similarity to the homepage screen.
                    String nearby_user_id = nearbyListBeanList.get(position).getUser_id();
                    int similarity = nearbyListBeanList.get(position).getSimilarity();
                    Bundle bundle = new Bundle();
                    bundle.putString("nearby_user_id", nearby_user_id);
                    bundle.putInt("similarity", similarity);
                    UiManager.startActivity(mActivity, NearbyUserHomepageActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void vipCorrect(Member Member) {

    }

    @Override
    public void vipError(String error) {

    }

    @Override
    public void nearbyCorrect(Nearby nearby) {
        try {
            // A refresh replaces the rows and a load more appends them; if neither flag is set,
            // the data is ignored but the spinners are still finished below.
            if (refresh) {
                nearbyListBeanList.clear();
                nearbyListBeanList.addAll(nearby.getData().getList());
                nearbyUsersRecyclerAdapter.notifyDataSetChanged();
            } else if (loadMore) {
                nearbyListBeanList.addAll(nearby.getData().getList());
                nearbyUsersRecyclerAdapter.notifyDataSetChanged();
            }
            {
                // Clearing both flags readies the next request; both finish calls are made so
                // whichever indicator is running stops.
                loadMore = false;
                refresh = false;
                mSmartRefreshLayoutNearby.finishLoadMore(true);
                mSmartRefreshLayoutNearby.finishRefresh(true);
            }
            // The empty-state view replaces the list whenever no rows remain, including after a
            // refresh that returns nothing.
            if (nearbyListBeanList.size() > 0) {
                mRecyclerViewNearby.setVisibility(View.VISIBLE);
                mLlNoInformation.setVisibility(View.GONE);
            } else {
                mRecyclerViewNearby.setVisibility(View.GONE);
                mLlNoInformation.setVisibility(View.VISIBLE);
            }
            // An empty page marks the end of the data and stops further load more; for example,
            // page 4 returning zero rows.
            if (nearby.getData().getList().size() == 0) {
                mSmartRefreshLayoutNearby.finishLoadMoreWithNoMoreData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void nearbyError(String error) {
        try {
            // Only a pure load more raised the page, so only it is rolled back; for example, a
            // failed page 3 goes back to 2, and the next load more asks for 3 again.
            if (loadMore && !refresh) {
                page--;
            }
            loadMore = false;
            refresh = false;
            mSmartRefreshLayoutNearby.finishLoadMore(false);
            mSmartRefreshLayoutNearby.finishRefresh(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void vipCorrect(QuickMatchVip quickMatchVip) {
        // Kept for showScreenPayDialog, which passes it to the pay dialog.
        quickMatchVipListBeanList = quickMatchVip.getData().getList();
    }

    @Override
    public void payVipCorrect(Object o) {
        // The cast assumes the presenter returns the response type that matches the stored
        // payType.
        if (payType == 1) {
            PayVip payVip = (PayVip) o;
            AliPay.pay(mActivity, payVip.getData().getResult(), () -> {
            });
        } else if (payType == 2) {
            PayWx payWx = (PayWx) o;
            new WXPay(mActivity,
                    payWx.getData().getResult().getAppid(),
                    payWx.getData().getResult().getPartnerid(),
                    payWx.getData().getResult().getPrepayid(),
                    payWx.getData().getResult().getPackageX(),
                    payWx.getData().getResult().getNoncestr(),
                    payWx.getData().getResult().getTimestamp() + "",
                    payWx.getData().getResult().getSign());
        } else if (payType == 3) {
            Balance balance = (Balance) o;
            ToastUtil.show(mActivity, balance.getMsg());
        }
    }

    @Override
    public void payVipError(String error) {
        ToastUtil.show(mActivity, error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicturePreviewBus picturePreviewBus) {
        // The event reaches this fragment even when hidden, so the preview opens only while it is
        // visible.
        if (isVisible()) {
            //预览图片
            ArrayList<String> imageList = picturePreviewBus.getImageList();
            int position = picturePreviewBus.getPosition();
            PreviewPhotosUtlis.getInstance().previewPhotos(mActivity, imageList, position);
        }
    }
}
