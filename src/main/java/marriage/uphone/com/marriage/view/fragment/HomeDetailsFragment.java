/*
 * Shows one tab of the home screen: a paged list of user entries for the menu passed in the
 * arguments, shown in a RecyclerView whose footer shows load state through LoadMoreWrapper. Every
 * network call goes through HomeProjectDetailsPresenter and comes back to loadDataSucceed or
 * loadDataError, where a request tag picks the branch that handles it. The fields pageNo,
 * totalPage and details hold the paging state shared by first load, refresh and load-more. On the
 * first tab, for user types other than 1, a header is also filled with three featured users, a
 * horizontal recommendation strip and a centre banner. Pull-to-refresh only works while the app
 * bar is fully expanded.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.CustomRecommendAdapter;
import marriage.uphone.com.marriage.adapter.HomeProjectDetailsAdapter;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.BannerBean;
import marriage.uphone.com.marriage.bean.HomeProjectBean;
import marriage.uphone.com.marriage.bean.HomeProjectDetailsBean;
import marriage.uphone.com.marriage.cptr.PtrClassicFrameLayout;
import marriage.uphone.com.marriage.cptr.PtrDefaultHandler;
import marriage.uphone.com.marriage.cptr.PtrFrameLayout;
import marriage.uphone.com.marriage.listener.AppBarStateChangeListener;
import marriage.uphone.com.marriage.listener.EndlessRecyclerOnScrollListener;
import marriage.uphone.com.marriage.presenter.HomeProjectDetailsPresenter;
import marriage.uphone.com.marriage.request.BannerRequest;
import marriage.uphone.com.marriage.request.HomeProjectDetailsRequest;
import marriage.uphone.com.marriage.request.HomeTopListRequset;
import marriage.uphone.com.marriage.utils.DataStatisticsUtil;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.HomeStyleUtil;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.inf.IHomeDetailsView;
import marriage.uphone.com.marriage.widget.GridSpacingItemDecoration;
import marriage.uphone.com.marriage.widget.LoadMoreWrapper;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

/**
 * 首页子Fragment，展示首页列表
 */

public class HomeDetailsFragment extends BaseFragment implements IHomeDetailsView, View.OnClickListener {

    /**
     * Request tags are passed to the presenter and handed back in the callbacks, so one set of
     * callbacks can tell the six kinds of response apart.
     */
    private static final int REQUEST_HOME_PROJECT_DETAILS = 1;
    private static final int REQUEST_HOME_PROJECT_DETAILS_LOAD_MORE = 2;
    private static final int REQUEST_HOME_TOP_DETAILS = 3;
    private static final int REQUEST_RECOMMEND_DETAIL = 4;
    private static final int REQUEST_HOME_BANNER = 5;
    private static final int REQUEST_HOME_CENTRE_BANNER = 6;
    private RecyclerView mRecyclerView;
    private View view;
    private HomeProjectDetailsAdapter adapter;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private AppBarLayout homeAppbar;
    /**
     * Read from the "project" argument in setArguments; its id picks the list to load, its name is
     * the tab title, and isRecommend 3 turns on the shared-recommendation fallback for an empty
     * list, so it must be set before any request or title lookup.
     */
    private HomeProjectBean.Project mMenu;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Built when the fragment is constructed, with this fragment as its view; onDestroy
     * unsubscribes it.
     */
    private HomeProjectDetailsPresenter mPresenter = new HomeProjectDetailsPresenter(this);
    /**
     * The adapter is built over this list, so the code changes it in place with clear and addAll
     * and then notifies mLoadMoreWrapper rather than assigning a new list.
     */
    private List<HomeProjectDetailsBean.Details> details = new ArrayList<>();
    /**
     * Last page loaded successfully; it only goes up after a load-more response with resultCode
     * 1400.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * A value of -1 means no first page has arrived yet, and load-more ends at once while it stays
     * -1.
     */
    private int totalPage = -1;
    /**
     * Stays -1 until onCreate reads the arguments; setUserVisibleHint skips refreshing while it is
     * -1.
     */
    private int index = -1;
    private View homeTopView;
    private ArrayList<View> topViewList;
    private RecyclerView mCustomRecommend;
    private CustomRecommendAdapter mRecommendAdapter;
    private BGABanner homeTopBanner;
    private BGABanner homeCentreBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Restores the list and paging state saved by onSaveInstanceState; onActivityCreated still
        // resets pageNo and requests page 1 again.
        if (savedInstanceState != null) {
            details = savedInstanceState.getParcelableArrayList("data");
            pageNo = savedInstanceState.getInt("pageNo", 1);
            totalPage = savedInstanceState.getInt("totalPage", -1);
        }
        // The root view is kept because initView, initTopView and the response handlers look up
        // their child views from it later.
        view = inflater.inflate(R.layout.layout_home_project, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Resetting to page 1 makes the first response go through the branch that clears and
        // replaces the list.
        pageNo = 1;
        getHomeProjectDetails(pageNo, pageSize, REQUEST_HOME_PROJECT_DETAILS);
        // The top banner is requested for every tab, but only tab 0 shows it once the response
        // arrives.
        getHomeBannerList();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // The menu object comes in as a Serializable under "project".
        mMenu = (HomeProjectBean.Project) args.getSerializable("project");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When arguments exist but lack a key, getInt gives 0, so index becomes 0 and
            // recommendMenuId stays 0.
            index = getArguments().getInt("index");
            recommendMenuId = getArguments().getInt("recommendMenuId");
        }
    }


    /**
     * Builds the list UI. It can run again from loadDataSucceed or topAndUpdate while adapter is
     * null; the getAdapter check keeps decorations and the scroll listener from being added a
     * second time.
     */
    private void initView() {

        int userType = UserDataUtils.getUserType(getContext());

        homeTopBanner = view.findViewById(R.id.home_top_banner);

        // The featured-user header, recommendation strip and centre banner belong only to the
        // first tab and are skipped for user type 1.
        if (index == 0 && userType != 1)
            initTopView();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.home_project_recycler_view);
        homeAppbar = (AppBarLayout) view.findViewById(R.id.home_appbar);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.home_ptrClassicFrameLayout);
        // Refresh starts disabled and appBarStateChangeListener turns it on only when the app bar
        // is expanded, so pulling down does not compete with expanding the collapsed bar.
        ptrClassicFrameLayout.disableWhenHorizontalMove(true);
        ptrClassicFrameLayout.setEnabled(false);
        ptrClassicFrameLayout.setPtrHandler(ptrDefaultHandler);
        homeAppbar.addOnOffsetChangedListener(appBarStateChangeListener);
        if (mRecyclerView.getAdapter() == null) {
            GridLayoutManager mLinearLayoutManager;
            // A true style gives one column with 8dp of bottom spacing per item; false gives two
            // columns with 8dp grid spacing handled by GridSpacingItemDecoration.
            if (HomeStyleUtil.getHomeStyle(getActivity())) {
                mLinearLayoutManager = new GridLayoutManager(getActivity(), 1);
                int dip2px = DensityUtil.dip2px(8);
                SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0, 0, 0, dip2px);
                mRecyclerView.addItemDecoration(spacesItemDecoration);
            } else {
                mLinearLayoutManager = new GridLayoutManager(getActivity(), 2);
                int dip2px = DensityUtil.dip2px(8);
                GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, dip2px, true);
                mRecyclerView.addItemDecoration(decoration);
            }
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            mRecyclerView.setHasFixedSize(true);
            adapter = new HomeProjectDetailsAdapter(getActivity(), details);
            // The wrapper adds the load-more footer, so changes to the list are notified through
            // it.
            mLoadMoreWrapper = new LoadMoreWrapper(adapter, true);
            mRecyclerView.setAdapter(mLoadMoreWrapper);
            mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                private int state;

                @Override
                public void onLoadMore() {
                    mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_LOADING);
                    // With totalPage 3: at pageNo 2 it asks for page 3; at pageNo 3, or while
                    // totalPage is still -1, the footer goes straight to LOAD_MORE_END.
                    if (totalPage != -1 && pageNo < totalPage) {
                        getHomeProjectDetails(pageNo + 1, pageSize, REQUEST_HOME_PROJECT_DETAILS_LOAD_MORE);
                    } else {
                        mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The tab bar is hidden only when content moves up while the finger is
                    // dragging, not during a fling; any move the other way shows it again. state
                    // comes from onScrollStateChanged.
                    if (dy > 0) {
                        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                            ((MainActivity) getActivity()).goneTab();
                        }
                    } else if (dy < 0) {
                        ((MainActivity) getActivity()).showTab();
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    state = newState;
                }
            });
            adapter.setOnItemClickListener(new HomeProjectDetailsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, HomeProjectDetailsBean.Details model) {
                    // A tapped list item opens the profile of that entry's user.
                    intentToProfileActivity(model.userId);
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.homeTop1:
            case R.id.homeTop2:
            case R.id.homeTop3:
                // setRandomTopListData stores the user id as the tag, so taps before the top list
                // has arrived find a null tag and do nothing.
                Object idTag = v.getTag();
                if (idTag != null)
                    intentToProfileActivity((int) idTag);
                break;
        }
    }


    @Override
    public void prepareRequest(int requestTag) {
        // Each request shows the host activity's loading dialog; the tag is not checked.
        if (getActivity() != null) ((BaseAppCompatActivity) getActivity()).showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestTag) {
        // Closes the loading dialog and ends a pull-to-refresh that is still running.
        if (getActivity() != null)  ((BaseAppCompatActivity) getActivity()).dismissLoading();

        if (ptrClassicFrameLayout.isRefreshing())
            ptrClassicFrameLayout.refreshComplete();
    }

    @Override
    public void loadDataSucceed(int requestTag, Object test) {
        if (getActivity() != null) ((BaseAppCompatActivity) getActivity()).dismissLoading();
        if (ptrClassicFrameLayout.isRefreshing()) {
            ptrClassicFrameLayout.refreshComplete();
        }
        // 加载数据
        if (requestTag == REQUEST_HOME_PROJECT_DETAILS) {
            // First-page response, from startup or refresh: with resultCode 1400 the list is
            // replaced; any other code leaves it as it was.
            HomeProjectDetailsBean homeProjectDetailsBean = (HomeProjectDetailsBean) test;
            if (homeProjectDetailsBean.resultCode == 1400) {
                details.clear();
                if (homeProjectDetailsBean.dataCollection != null)
                    details.addAll(homeProjectDetailsBean.dataCollection);
                totalPage = homeProjectDetailsBean.totalPage;

                // An empty first page shows null_view and fills the list with
                // HomeFragment.staticRecommends when isRecommend is 3; for other menus the list
                // stays empty and null_view is hidden.
                if (details.size() <= 0) {
                    if (mMenu.isRecommend == 3) {
                        view.findViewById(R.id.null_view).setVisibility(View.VISIBLE);
                        details.addAll(HomeFragment.staticRecommends);
                    }  else {
                        view.findViewById(R.id.null_view).setVisibility(View.GONE);
                    }
                } else {
                    view.findViewById(R.id.null_view).setVisibility(View.GONE);
                }

                // Makes sure the RecyclerView and wrapper exist before they are notified.
                if (adapter == null) {
                    initView();
                }
                mLoadMoreWrapper.notifyDataSetChanged();
                // After a full reload the list scrolls back to its first item.
                mRecyclerView.smoothScrollToPosition(0);
            }
        } else if (requestTag == REQUEST_HOME_PROJECT_DETAILS_LOAD_MORE) { //加载更多
            HomeProjectDetailsBean detailsBean = (HomeProjectDetailsBean) test;
            if (detailsBean.resultCode == 1400) {
                // The page number moves forward only on success, so a failed page is asked for
                // again on the next scroll to the end.
                pageNo++;
                onLoadMore(detailsBean);
            } else {
                // A bad result code puts the footer back to LOAD_MORE_COMPLETE so scrolling can
                // try the same page again.
                ToastUtil.showShortMessage(getContext(), R.string.loading_server_error);
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            }
        } else if (requestTag == REQUEST_HOME_TOP_DETAILS) {
            HomeProjectDetailsBean topDetailsBean = (HomeProjectDetailsBean) test;
            if (topDetailsBean.resultCode == 1400) {
                if (topDetailsBean.dataCollection != null) {
                    // Fills up to three featured views from the returned users.
                    setRandomTopListData(topDetailsBean.dataCollection);
                }
            }
        } else if (requestTag == REQUEST_RECOMMEND_DETAIL) {
            HomeProjectDetailsBean homeProjectDetailsBean = (HomeProjectDetailsBean) test;
            if (homeProjectDetailsBean.resultCode == 1400) {
                // staticRecommends is a static field on HomeFragment, so filling it here also
                // changes the fallback list that other instances use for an empty page and in
                // updateFollow.
                HomeFragment.staticRecommends.clear();
                HomeFragment.staticRecommends.addAll(homeProjectDetailsBean.dataCollection);
                recommends.clear();
                recommends.addAll(homeProjectDetailsBean.dataCollection);
                mRecommendAdapter.notifyDataSetChanged();
            }
        } else if (requestTag == REQUEST_HOME_BANNER) {
            BannerBean homeBanner = (BannerBean) test;
            // Hidden first, then initBanner shows it only if there are items; after that, the
            // index decides: tab 0 always shows it, and any other tab always hides it.
            homeTopBanner.setVisibility(View.GONE);
            if (homeBanner.resultCode == 1400) {
                initBanner(homeBanner, homeTopBanner);
            }

            if (index == 0) {
                homeTopBanner.setVisibility(View.VISIBLE);
            } else {
                homeTopBanner.setVisibility(View.GONE);
            }


        } else if (requestTag == REQUEST_HOME_CENTRE_BANNER) {
            // The centre banner stays hidden unless a 1400 response carries at least one item.
            BannerBean homeBanner = (BannerBean) test;
            homeCentreBanner.setVisibility(View.GONE);
            if (homeBanner.resultCode == 1400) {
                initBanner(homeBanner, homeCentreBanner);
            }
        }

    }

    /**
     * Sets up a BGABanner from a banner response: visible only with at least one item; a single
     * item is not auto-played, while several turn every 3000 ms. Clicks open either an external
     * viewer or the in-app web page, and each page shows the item's image.
     */
    private void initBanner(BannerBean homeBanner, BGABanner  banner) {

        if (homeBanner != null && homeBanner.dataCollection != null && homeBanner.dataCollection.size() > 0)
            banner.setVisibility(View.VISIBLE);

        if (homeBanner.dataCollection != null && homeBanner.dataCollection.size() == 1) {
            banner.setAutoPlayAble(false);
        } else {
            banner.setAutoPlayAble(true);
            banner.setAutoPlayInterval(3000);
        }

        banner.setDelegate(new BGABanner.Delegate<RelativeLayout, BannerBean.Data>() {
            @Override
            public void onBannerItemClick(BGABanner banner, RelativeLayout itemView, BannerBean.Data model, int position) {
                // Each banner click is counted under "bannerClickNum" before navigating.
                DataStatisticsUtil.dataStatistic("bannerClickNum");
                // isExternalLink 1 hands the URL to the system with ACTION_VIEW; any other value
                // opens LoboWebViewActivity with the URL and title as extras.
                if (model.isExternalLink == 1) {
                    Uri uri = Uri.parse(model.linkToUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), LoboWebViewActivity.class);
                    intent.putExtra("WEB_URL", model.linkToUrl);
                    intent.putExtra("WEB_TITLE", model.title);
                    startActivity(intent);
                }


            }
        });


        banner.setAdapter(new BGABanner.Adapter<RelativeLayout, BannerBean.Data>() {
            @Override
            public void fillBannerItem(BGABanner banner, RelativeLayout itemView, BannerBean.Data model, int position) {
                SimpleDraweeView bannerImage = itemView.findViewById(R.id.banner_image);
                // Each banner page loads its image into banner_image from the item's imgUrl.
                bannerImage.setImageURI(model.imgUrl);
            }
        });

        // setData hands the item list to the banner along with the layout that each page inflates.
        banner.setData(R.layout.layout_home_banner, homeBanner.dataCollection, null);
    }

    /**
     * Menu id for the recommendation strip, read from the arguments in onCreate; 0 when absent.
     */
    private int recommendMenuId = 0;

    public void getRecommendDetails(int recommendMenuId) {
        // Uses the current field values of pageNo and pageSize, so the strip is asked for the same
        // page the main list is on; in topAndUpdate that is page 1.
        HomeProjectDetailsRequest request = new HomeProjectDetailsRequest(recommendMenuId, pageNo, pageSize);
        mPresenter.getHomeProjectDetails(request, REQUEST_RECOMMEND_DETAIL);
    }

    private void intentToProfileActivity(int id) {
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        // ProfileActivity receives the user id as the int extra "profile_user_id".
        intent.putExtra("profile_user_id", id);
        startActivity(intent);
    }

    @Override
    public void loadDataError(int requestTag, Throwable test) {
        // On any error the refresh indicator and loading dialog are closed; for load-more only,
        // the footer returns to LOAD_MORE_COMPLETE so the same page can be tried again, since
        // pageNo has not moved.
        if (ptrClassicFrameLayout.isRefreshing()) ptrClassicFrameLayout.refreshComplete();
        if (getActivity() != null) ((BaseAppCompatActivity) getActivity()).dismissLoading();
        if (requestTag == REQUEST_HOME_PROJECT_DETAILS_LOAD_MORE) {
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
        }
    }



    /**
     * On pull-to-refresh the activity shows the fragment tab, then 500 ms later message 0 is sent
     * to handler, which runs topAndUpdate on that handler's thread.
     */
    PtrDefaultHandler ptrDefaultHandler = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            ((MainActivity)getActivity()).showFragmentTab();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                   handler.obtainMessage(0).sendToTarget();
                }
            }, 500);


        }
    };

    /**
     * Created with no Looper argument, so it is bound to the Looper of the thread that builds the
     * fragment; only message 0 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0) {
                topAndUpdate();
            }
        }
    };

    /**
     * Couples the app bar to refresh: refresh is allowed only when fully expanded, and the
     * activity's home-tab status is true only when collapsed; in any middle state both are off.
     */
    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                ptrClassicFrameLayout.setEnabled(true);
                ((MainActivity)getActivity()).setHomeTabStatus(false);
            } else if (state == State.COLLAPSED) {
                ptrClassicFrameLayout.setEnabled(false);
                ((MainActivity)getActivity()).setHomeTabStatus(true);
            } else {
                ptrClassicFrameLayout.setEnabled(false);
                ((MainActivity)getActivity()).setHomeTabStatus(false);
            }
        }

    };


    private List<HomeProjectDetailsBean.Details> recommends = new ArrayList<>();

    /**
     * Handles a successful load-more: items are appended; a non-empty page sets
     * LOAD_MORE_COMPLETE, an empty page sets LOAD_MORE_END, and a null collection shows a toast
     * and also sets LOAD_MORE_END.
     */
    private void onLoadMore (HomeProjectDetailsBean detailsBean) {

        if (detailsBean.dataCollection != null) {
            details.addAll(detailsBean.dataCollection);
            if (detailsBean.dataCollection.size() > 0) {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            } else {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
            }
        } else {
            ToastUtil.showShortMessage(getContext(), R.string.search_result_load_more_empty);
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
        }
    }

    public String getTitleName() {
        // Depends on mMenu, which is only set once setArguments has been called.
        return mMenu.name;
    }

    /**
     * The pageNo parameter hides the field, which is not changed here; load-more passes pageNo + 1
     * and the field moves only when the response succeeds.
     */
    public void getHomeProjectDetails(int pageNo, int pageSize,  int requestTag) {
        // The menu id from the arguments picks which list the server returns.
        HomeProjectDetailsRequest request = new HomeProjectDetailsRequest(mMenu.id, pageNo, pageSize);
        mPresenter.getHomeProjectDetails(request, requestTag);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // index is no longer -1 once onCreate has read the arguments; topAndUpdate then checks
        // visibility itself.
        if (isVisibleToUser && index != -1) { //当前Fragment当前在用户视野中显示
            topAndUpdate();
        }
    }

    /**
     * For a menu with isRecommend 3, an empty list is filled from the shared recommendations. It
     * returns early if the list UI has not been built yet, and a non-empty list is left alone.
     */
    public void updateFollow() {
        if (mMenu.isRecommend == 3) {
            if (details.size() == 0) {
                if (mLoadMoreWrapper == null) {
                    return;
                }
                details.addAll(HomeFragment.staticRecommends);
                mLoadMoreWrapper.notifyDataSetChanged();
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    public void refresh() {
        // Refreshes through the same path as pull-to-refresh, so it does nothing while the
        // fragment is not visible.
        topAndUpdate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the list with the paging state that onCreateView reads back under "data",
        // "pageNo" and "totalPage".
        if (details != null || details.size() > 0) {
            outState.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) details);
            outState.putInt("pageNo", pageNo);
            outState.putInt("totalPage", totalPage);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing the presenter here stops its callbacks from reaching this fragment after
        // it is destroyed.
        mPresenter.unSubscribe();
    }

    /**
     * Builds the first-tab header: the three featured-user views use this fragment as click
     * listener, the strip and centre banner are set up, and then the data for each part is
     * requested.
     */
    private void initTopView() {

        homeTopView = view.findViewById(R.id.homeTopView);
        homeTopView.setVisibility(View.VISIBLE);

        // 创建三个 列表中的关注view
        topViewList = new ArrayList<>();
        View topOneView = homeTopView.findViewById(R.id.homeTop1);
        topOneView.setOnClickListener(this);
        topViewList.add(topOneView);

        View topTwoView = homeTopView.findViewById(R.id.homeTop2);
        topTwoView.setOnClickListener(this);
        topViewList.add(topTwoView);

        View topThreeView = homeTopView.findViewById(R.id.homeTop3);
        topThreeView.setOnClickListener(this);
        topViewList.add(topThreeView);

        // 初始化列表
        mCustomRecommend = (RecyclerView) homeTopView.findViewById(R.id.mCustomRecommend);
        initCustomRecommend();
        // 初始化中间的banner广告
        homeCentreBanner = homeTopView.findViewById(R.id.home_centre_banner);

        // Four requests run together: featured users, recommendation strip, top banner and centre
        // banner; getHomeBannerList is also called again by onActivityCreated.
        getRandomTopList();
        getRecommendDetails(recommendMenuId);
        getHomeBannerList();
        getHomeCentreBannerList();
    }

    private void initCustomRecommend() {
        // The strip scrolls horizontally over the recommends list, which the
        // REQUEST_RECOMMEND_DETAIL branch clears and refills in place.
        mRecommendAdapter = new CustomRecommendAdapter(getActivity(), recommends);
        mCustomRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCustomRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new HomeProjectDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,  HomeProjectDetailsBean.Details detailsBean) {
                // A strip tap is logged as "home_recommend_click" before the profile opens.
                TrackEvent.onTrack(getActivity(), "home_recommend_click", R.string.talking_data_home_recommend_click);
                intentToProfileActivity(detailsBean.userId);
            }
        });
    }


    public void getRandomTopList() {
        HomeTopListRequset request = new HomeTopListRequset();
        // The response returns with REQUEST_HOME_TOP_DETAILS and ends up in setRandomTopListData.
        mPresenter.getRandomTopList(request, REQUEST_HOME_TOP_DETAILS);
    }

    public void setRandomTopListData(List<HomeProjectDetailsBean.Details> list) {

        // The loop stops at the shorter of the two lists: a list of 2 fills homeTop1 and homeTop2
        // and leaves homeTop3 with its old content and tag; a list of 5 uses only the first 3.
        for (int i = 0; i < topViewList.size() && i < list.size(); i++) {
            View view = topViewList.get(i);
            HomeProjectDetailsBean.Details details = list.get(i);

            // The tag carries the user id that onClick uses to open the profile.
            view.setTag(details.userId);
            SimpleDraweeView userHeader = (SimpleDraweeView) view.findViewById(R.id.item_home_header);
            View identifyingView = view.findViewById(R.id.item_home_identifying);
            SimpleDraweeView identifyingImg = (SimpleDraweeView) view.findViewById(R.id.item_home_identifying_img);
            TextView identifyingText = (TextView) view.findViewById(R.id.item_home_identifying_text);
            View state = view.findViewById(R.id.item_home_state);
            TextView nikeName = (TextView) view.findViewById(R.id.item_home_name);
            SimpleDraweeView level = (SimpleDraweeView) view.findViewById(R.id.item_home_level);
            ImageView vipImg = (ImageView) view.findViewById(R.id.item_home_vip_state);
            View unitPriceView = view.findViewById(R.id.item_home_unit_price_view);
            TextView unitPriceText = (TextView) view.findViewById(R.id.item_home_unit_price);
            View customLabelItemView = view.findViewById(R.id.custom_label_item_view);

            // set header image
            if (details.cover != null && details.cover.length() > 0) {
                // Loads progressively: a thumbnail URL from PictureUtil.resize, blurred with a box
                // blur of radius 5, is shown until the full cover arrives. A null or empty cover
                // leaves the previous image in place.
                Uri thumbnailUri = Uri.parse(PictureUtil.resize(details.cover,"_20-"));
                Uri realImageUri = Uri.parse(details.cover);
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(thumbnailUri)
                        .setPostprocessor(new IterativeBoxBlurPostProcessor( 5))
                        .build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setLowResImageRequest(request)
                        .setImageRequest(ImageRequest.fromUri(realImageUri))
                        .setOldController(userHeader.getController())
                        .build();
                userHeader.setController(controller);
            }

            String nickNameStr = details.nickName;
            // A non-empty remark saved for this user in RemarksUtil.remarkMap is shown in place of
            // the nickname.
            String remark = RemarksUtil.remarkMap.get(details.userId);
            if (remark != null && remark.length() > 0) {
                nickNameStr = remark;
            }
            nikeName.setText(nickNameStr);


            String labelName = details.labelName;
            // The label badge is shown only for a non-empty labelName.
            if (labelName != null && labelName.length() > 0) {
                identifyingView.setVisibility(View.VISIBLE);
                identifyingText.setText(labelName);
            } else {
                identifyingView.setVisibility(View.GONE);
            }

            // The price is turned into a string and put into the home_unit_price format string.
            unitPriceText.setText(""+String.format(getActivity().getString(R.string.home_unit_price), ""+details.price));
            unitPriceView.setVisibility(View.VISIBLE);
            setUserState(state, details.status);
            // The level icon is only set when gradeIcon is non-empty, so an empty value leaves the
            // earlier icon.
            if (details.gradeIcon != null && !details.gradeIcon.isEmpty()) {
                Uri gradeImage = Uri.parse(details.gradeIcon);
                level.setImageURI(gradeImage);
            }
        }

    }

    private void setUserState(View userStateView, int status) {
        // Status 2 shows the online drawable and status 3 the busy drawable; any other value, 0
        // and negative numbers included, shows the disturb drawable.
        switch (status) {
            case 2:
                userStateView.setBackground(getActivity().getResources().getDrawable(R.drawable.user_state_online, null));
                break;
            case 3:
                userStateView.setBackground(getActivity().getResources().getDrawable(R.drawable.user_state_busy, null));
                break;
            default:
                userStateView.setBackground(getActivity().getResources().getDrawable(R.drawable.user_state_disturb, null));
                break;
        }
    }

    public void getHomeBannerList() {
        // Top-banner request with the current user's id; its response is told apart from the
        // centre banner's by the tag.
        BannerRequest request = new BannerRequest(UserDataUtils.getUserId(getContext()), 1);
        mPresenter.getHomeBannerList(request, REQUEST_HOME_BANNER);
    }

    public void getHomeCentreBannerList() {
        // Differs from the top-banner request only by the extra third argument 5.
        BannerRequest request = new BannerRequest(UserDataUtils.getUserId(getContext()), 1, 5);
        mPresenter.getHomeBannerList(request, REQUEST_HOME_CENTRE_BANNER);
    }

    /**
     * Full refresh: skipped while the fragment is not visible, otherwise it builds the list UI if
     * needed and reloads page 1.
     */
    public void topAndUpdate() {
        // 如果当前Fragment不在显示窗口就跳过刷新
        if (!getUserVisibleHint()) return;

        if (adapter == null) {
            initView() ;
        }

        pageNo = 1;
        getHomeProjectDetails(pageNo, pageSize, REQUEST_HOME_PROJECT_DETAILS);

        int userType = UserDataUtils.getUserType(getContext());
        // On tab 0, the header parts are requested again only for user types other than 1, while
        // the top banner is requested for every user type; other tabs request no banner here.
        if (index == 0) {
            if (userType != 1) {
                getRandomTopList();
                getRecommendDetails(recommendMenuId);
                getHomeCentreBannerList();
            }
            getHomeBannerList();
        }
    }
}
