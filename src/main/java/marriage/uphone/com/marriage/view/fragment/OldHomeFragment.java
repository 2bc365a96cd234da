/*
 * Builds the older home screen. A collapsing header holds a banner carousel and a horizontal strip
 * of recommended profiles, and below it a tabbed pager shows one HomeDetailsFragment per project
 * menu. Requests go through HomePresenter with one of four action codes, and every response comes
 * back to loadDataSucceed or loadDataError, which use that code to pick the section to fill.
 * initView must run before initData or reset, because the loaders and callbacks write into the
 * views it binds. Pull-to-refresh is enabled only while the app bar is fully expanded, and it
 * reloads through the handler after a delay.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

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
import marriage.uphone.com.marriage.presenter.HomePresenter;
import marriage.uphone.com.marriage.request.BannerRequest;
import marriage.uphone.com.marriage.request.HomeProjectDetailsRequest;
import marriage.uphone.com.marriage.request.HomeProjectRequest;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.DataStatisticsUtil;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.DragUtil;
import marriage.uphone.com.marriage.utils.HomeStyleUtil;
import marriage.uphone.com.marriage.utils.LogUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.WrapperUtils;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.SearchActivity;
import marriage.uphone.com.marriage.view.inf.IHomeView;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;

public class OldHomeFragment extends BaseFragment implements IHomeView, View.OnClickListener {

    /**
     * These action codes are handed to the presenter with each request and come back as the action
     * argument of prepareRequest, loadCompleted, loadDataSucceed and loadDataError. That lets one
     * set of callbacks tell the four responses apart.
     */
    private static final int REQUEST_HOME_PROJECTS = 1;
    private static final int REQUEST_RECOMMEND_DETAIL = 2;
    private static final int REQUEST_HOME_BANNER = 3;
    private static final int REQUEST_SUSPEND_BANNER=4;
    private View view;
    private ImageView homeSearch,new_tip;
    private ImageView userStateView;
    private TextView mHomeTitle;
    private TabLayout mHomeTabLayout;
    private ViewPager mHomeProjectViewPager;
    /**
     * Public static mirror of the latest successful recommend response, so it can be read without
     * a fragment instance. It is cleared and refilled on each successful recommend load.
     */
    public static List<HomeProjectDetailsBean.Details> staticRecommends = new ArrayList<>();
    private SectionsPagerAdapter sectionsPagerAdapter;
    private HomePresenter mPresenter;
    private int userId;
    private int userType;
    private BGABanner mBannerView;
    private RecyclerView mCustomRecommend;
    private CustomRecommendAdapter mRecommendAdapter;
    private List<HomeDetailsFragment> menuViews;
    /**
     * Backing list handed to mRecommendAdapter. It is refilled in place, never reassigned, so the
     * adapter keeps seeing the same list.
     */
    private List<HomeProjectDetailsBean.Details> recommends;
    /**
     * Nothing here changes these values, so each recommend request asks for page 1 with up to 100
     * entries.
     */
    private int pageNo=1;
    private int pageSize=100;
    private LinearLayout mRecommendArea;
    private ImageView home_dl;
    private PtrClassicFrameLayout ptrClassicFrameLayout;

    /**
     * The collections are created here rather than in initView, so recommends already exists when
     * initCustomRecommend wraps it in the adapter.
     */
    public OldHomeFragment() {
        mPresenter = new HomePresenter(this);
        menuViews = new ArrayList<>();
        recommends = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept because initView looks up every child from it later, in
        // onActivityCreated.
        view = inflater.inflate(R.layout.fragment_home_old, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        initData();
    }

    /**
     * Runs the first load. It reads the user id that the banner and project requests carry, builds
     * the recommend strip and sets the status icon. The recommend data itself is requested only
     * after the project response names a recommend menu.
     */
    private void initData() {
        userId = UserDataUtils.getUserId(getContext());
        getHomeBannerList();
        initCustomRecommend();
        setUserStateView();
        getHomeProjects();
    }

    /**
     * Reloads for a user who may have changed: it re-reads the id and userType, then re-requests
     * banners and projects and refreshes the status icon and the new-tip badge. It does not call
     * initCustomRecommend again, which would add a second spacing decoration to the strip.
     */
    public void reset(boolean isFresh) {
        LogUtil.info("###updateHomeDate--inreset");
        userId = UserDataUtils.getUserId(getContext());
        initUserSateView();
        getHomeBannerList();
        setUserStateView();
        getHomeProjects();
        showNew();
    }

    /**
     * The badge stays visible until the value stored under showNew turns false. When nothing is
     * stored it defaults to true, and the home_dl click is what writes false.
     */
    public void showNew() {
        if ((boolean)SharedPreferenceUtil.get(getActivity(),"showNew",true))
            new_tip.setVisibility(View.VISIBLE);
        else
            new_tip.setVisibility(View.GONE);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending refresh runnable and any message 0 so no reload runs after
        // destruction, then ends the presenter's subscriptions.
        handler.removeCallbacksAndMessages(null);
        mPresenter.unSubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected void initView() {
        new_tip= (ImageView) view.findViewById(R.id.new_tip);
        ptrClassicFrameLayout = view.findViewById(R.id.home_ptrClassicFrameLayout);
        // 是否定义横向滚动不触发下拉刷新
        ptrClassicFrameLayout.disableWhenHorizontalMove(true);
        // Refresh starts disabled. appBarStateChangeListener enables it only in the EXPANDED
        // state, so a pull while the header is collapsing scrolls instead of refreshing.
        ptrClassicFrameLayout.setEnabled(false);
        // ptrDefaultHandler's onRefreshBegin is what schedules the delayed reload.
        ptrClassicFrameLayout.setPtrHandler(ptrDefaultHandler);
        AppBarLayout appbar = view.findViewById(R.id.home_appbar);
        Toolbar toolbar = view.findViewById(R.id.home_toolbar);
        mHomeTitle = view.findViewById(R.id.home_title);
        mHomeTabLayout = view.findViewById(R.id.home_tabs);
        mBannerView = view.findViewById(R.id.home_banner);
        mHomeProjectViewPager = view.findViewById(R.id.home_project_viewpager);
        mCustomRecommend = view.findViewById(R.id.home_custom_recommend);
        userStateView = view.findViewById(R.id.home_user_state);
        mRecommendArea = view.findViewById(R.id.home_recommend_area);
        home_dl = view.findViewById(R.id.home_dl);
        // The toolbar becomes the host's action bar with no up arrow. The casts require the
        // fragment to be hosted by MainActivity.
        toolbar.setNavigationIcon(null);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        appbar.addOnOffsetChangedListener(appBarStateChangeListener);
        homeSearch = view.findViewById(R.id.home_search);
        homeSearch.setOnClickListener(this);
        userStateView.setOnClickListener(this);
        home_dl.setOnClickListener(this);
    }

    /**
     * userType is assigned only here, so until reset runs it keeps its default of 0. It later
     * decides the recommend area's visibility in invalidate and which event a tab click reports.
     * Both branches hide the state icon.
     */
    public void initUserSateView() {
        userType = UserDataUtils.getUserType(getContext());
        if (userType == 0) {
            userStateView.setVisibility(View.GONE);
        } else {
            userStateView.setVisibility(View.GONE);
        }
    }

    /**
     * Re-applies the home style flag. When it is true, the toggle shows icon_home_xt and the
     * recommend area is hidden. Otherwise the toggle shows icon_dl and the area is visible only
     * for userType 0. A new adapter is then built from the current menus so the pager recreates
     * its pages.
     */
    public void invalidate() {
        if (HomeStyleUtil.getHomeStyle(getActivity())) {
            home_dl.setImageResource(R.drawable.icon_home_xt);
            mRecommendArea.setVisibility(View.GONE);
        } else {
            if (userType == 0) {
                mRecommendArea.setVisibility(View.VISIBLE);
            } else {
                mRecommendArea.setVisibility(View.GONE);
            }
            home_dl.setImageResource(R.drawable.icon_dl);
        }
        // The menus are taken from the existing adapter, so this needs initProjects to have run
        // first.
        sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), sectionsPagerAdapter.mMenus);
        mHomeProjectViewPager.setAdapter(sectionsPagerAdapter);
    }

    /**
     * Maps the app bar state to the title, MainActivity's home tab status and refresh. EXPANDED
     * enables refresh with status false. COLLAPSED disables refresh with status true. Any
     * in-between state disables refresh with status false.
     */
    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                mHomeTitle.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).setHomeTabStatus(false);
                ptrClassicFrameLayout.setEnabled(true);
            } else if (state == State.COLLAPSED) {
                mHomeTitle.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).setHomeTabStatus(true);
                ptrClassicFrameLayout.setEnabled(false);
            } else {
                ((MainActivity) getActivity()).setHomeTabStatus(false);
                ptrClassicFrameLayout.setEnabled(false);
            }
        }
    };

    /**
     * With exactly one banner, autoplay is turned off. With several banners, or a null list, the
     * carousel autoplays every 3000 ms.
     */
    private void initBanner(BannerBean bannerBean) {
        if(bannerBean.dataCollection!=null&&bannerBean.dataCollection.size()==1)
        {
            mBannerView.setAutoPlayAble(false);
        }
        else {
            mBannerView.setAutoPlayAble(true);
            mBannerView.setAutoPlayInterval(3000);
        }

        mBannerView.setDelegate(new BGABanner.Delegate<RelativeLayout, BannerBean.Data>() {
            @Override
            public void onBannerItemClick(BGABanner banner, RelativeLayout itemView, BannerBean.Data model, int position) {
                TrackEvent.onTrack(getActivity(), "banner_all_click", R.string.talking_data_banner_all_click);
                DataStatisticsUtil.dataStatistic("bannerClickNum");
                // An isExternalLink value of 1 opens linkToUrl through ACTION_VIEW outside this
                // app. Any other value opens it in LoboWebViewActivity together with the banner
                // title.
                if (model.isExternalLink == 1) {
                    Uri uri = Uri.parse(model.linkToUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), LoboWebViewActivity.class);
                    intent.putExtra("WEB_URL", model.linkToUrl);
                    intent.putExtra("WEB_TITLE", model.title);
                    startActivity(intent);
                }
            }
        });

        mBannerView.setAdapter(new BGABanner.Adapter<RelativeLayout, BannerBean.Data>() {
            @Override
            public void fillBannerItem(BGABanner banner, RelativeLayout itemView, BannerBean.Data model, int position) {
                // Each page inflates layout_home_banner (see setData below), and its banner_image
                // view gets that model's imgUrl.
                SimpleDraweeView bannerImage = itemView.findViewById(R.id.banner_image);
                bannerImage.setImageURI(model.imgUrl);
            }
        });

        mBannerView.setData(R.layout.layout_home_banner, bannerBean.dataCollection, null);
    }

    /**
     * Sets up the horizontal strip on the shared recommends list, with a 10 dp spacing decoration.
     * A tap records a tracking event and opens that user's profile. Items appear only when the
     * REQUEST_RECOMMEND_DETAIL response fills the list.
     */
    private void initCustomRecommend() {
        mRecommendAdapter = new CustomRecommendAdapter(getActivity(), recommends);
        mCustomRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        int space = DensityUtil.dip2px(10);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0, space, 0, 0);
        mCustomRecommend.addItemDecoration(spacesItemDecoration);
        mCustomRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new HomeProjectDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HomeProjectDetailsBean.Details details) {
                TrackEvent.onTrack(getActivity(), "home_recommend_click", R.string.talking_data_home_recommend_click);
                intentToProfileActivity(details.userId);
            }
        });
    }

    /**
     * ProfileActivity receives the user id under the profile_user_id extra.
     */
    private void intentToProfileActivity(int userId) {
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        intent.putExtra("profile_user_id", userId);
        startActivity(intent);
    }

    /**
     * Runs after every project load. Clearing the listeners first stops each reload from adding
     * another tab listener that would report the same click twice. setupWithViewPager rebuilds the
     * tabs from the adapter's page titles.
     */
    private void initHomeTabs() {
        mHomeTabLayout.clearOnTabSelectedListeners();
        mHomeTabLayout.setupWithViewPager(mHomeProjectViewPager);
        WrapperUtils.reflexTabLayout(mHomeTabLayout);
        mHomeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // userType 0 reports the c_list event, and any other value reports the b_list
                // event.
                if (userType == 0) {
                    TrackEvent.onTrack(getContext(), "c_list_tag_click", R.string.talking_data_c_list_tag_click);
                } else {
                    TrackEvent.onTrack(getContext(), "b_list_tag_click", R.string.talking_data_b_list_tag_click);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Each project response replaces the adapter, so the pages are recreated from the new menu
     * list. The tabs are then rebound to pick up the new titles.
     */
    private void initProjects(List<HomeProjectBean.Project> projects) {
        sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), projects);
        mHomeProjectViewPager.setAdapter(sectionsPagerAdapter);

        initHomeTabs();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_search:
                TrackEvent.onTrack(getActivity(), "search_tag_click", R.string.talking_data_search_tag_click);
                intentToSearch();
                break;
            case R.id.home_user_state:
                TrackEvent.onTrack(getActivity(), "home_doNotSwitchClick", R.string.talking_data_home_dont_switch_click);
                changeUserState();
                break;

            case R.id.home_dl:
                // Flips the stored home style and permanently clears the new-tip flag. This
                // handler does not redraw the page; invalidate is what reads the style back and
                // applies it.
                HomeStyleUtil.saveStyle(getActivity(), !HomeStyleUtil.getHomeStyle(getActivity()));
                SharedPreferenceUtil.put(getActivity(),"showNew",false);
                showNew();
                break;
        }
    }

    private void intentToSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    /**
     * Posts to the main looper, so it can also be called from the socket acknowledgement in
     * changeUserState whatever thread that runs on. Status 2 shows icon_free, 1 shows
     * icon_dont_disturb, and any other value leaves the icon as it is. Without a SocketService
     * instance nothing happens.
     */
    public void setUserStateView() {
        if (SocketService.getInstance() == null) {
            return;
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (SocketService.getInstance().getUserOnlineStatus() == 2) {
                        userStateView.setImageResource(R.drawable.icon_free);
                    } else if (SocketService.getInstance().getUserOnlineStatus() == 1) {
                        userStateView.setImageResource(R.drawable.icon_dont_disturb);
                    }
                }
            });

        }
    }

    /**
     * Toggles the status locally before the server answers: 2 becomes 1, 1 becomes 2, and any
     * other value becomes 2. Example: status 1, tap, local value 2. If the acknowledgement's
     * resultCode is 1701 the icon is redrawn as icon_free. Any other code restores 1 and leaves
     * the icon unchanged.
     */
    private void changeUserState() {
        if (SocketService.getInstance() == null) {
            return;
        } else {
            // Holds the status from before the toggle, so the acknowledgement callback can restore
            // it.
            int tempStatue = SocketService.getInstance().getUserOnlineStatus();
            if (SocketService.getInstance().getUserOnlineStatus() == 2) {
                SocketService.getInstance().setUserOnlineStatus(1);
            } else if (SocketService.getInstance().getUserOnlineStatus() == 1) {
                SocketService.getInstance().setUserOnlineStatus(2);
            } else {
                SocketService.getInstance().setUserOnlineStatus(2);
            }
            SocketService.getInstance().changePing(getActivity(), new SocketService.AckListener() {
                @Override
                public void call(Object... args) {
                    try {
                        // The first acknowledgement argument is converted to text and parsed as
                        // JSON. If parsing fails, only the stack trace is printed and the toggled
                        // status stays.
                        JSONObject jsonObject = new JSONObject(args[0] + "");
                        if (jsonObject.getInt("resultCode") == 1701) {
                            setUserStateView();
                        } else {
                            SocketService.getInstance().setUserOnlineStatus(tempStatue);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Every request shows the loading dialog. The null check covers callbacks that arrive while
     * the fragment has no activity, and the cast needs a BaseAppCompatActivity host.
     */
    @Override
    public void prepareRequest(int action) {
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).showLoading(R.string.loading_default_text);
        }
    }


    /**
     * Runs for whichever request finished: it hides the dialog and closes the refresh header if a
     * refresh is in progress.
     */
    @Override
    public void loadCompleted(int action) {
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
        }
        if (ptrClassicFrameLayout.isRefreshing()) {
            ptrClassicFrameLayout.refreshComplete();
        }
    }

    /**
     * Dispatches on the action code. For each action, resultCode 1400 is the only value acted on;
     * any other code leaves the views untouched.
     */
    @Override
    public void loadDataSucceed(int action, Object responseObj) {
        if (ptrClassicFrameLayout.isRefreshing()) {
            ptrClassicFrameLayout.refreshComplete();
        }
        if (action == REQUEST_HOME_PROJECTS) {
            HomeProjectBean projectBean = (HomeProjectBean) responseObj;
            if (1400 == projectBean.resultCode) {
                initProjects(projectBean.dataCollection.menuList);
                // The recommend request is chained from here. Only a project response that names a
                // recommendMenu triggers it, using that menu's id.
                if (projectBean.dataCollection.recommendMenu != null) {
                    getRecommendDetails(projectBean.dataCollection.recommendMenu.id);
                    mRecommendArea.setVisibility(View.VISIBLE);
                    // The visibility finally depends only on the home style flag: hidden when it
                    // is true, shown otherwise. Unlike invalidate, this path does not check
                    // userType.
                    if (HomeStyleUtil.getHomeStyle(getActivity())) {
                        mRecommendArea.setVisibility(View.GONE);
                    } else {
                        mRecommendArea.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRecommendArea.setVisibility(View.GONE);
                }
            }
        } else if (action == REQUEST_RECOMMEND_DETAIL) {
            HomeProjectDetailsBean detailsBean = (HomeProjectDetailsBean) responseObj;
            if (detailsBean.resultCode == 1400) {
                // The list is cleared and refilled in place so the adapter's reference stays
                // valid, then copied into staticRecommends.
                recommends.clear();
                recommends.addAll(detailsBean.dataCollection);
                mRecommendAdapter.notifyDataSetChanged();
                staticRecommends.clear();
                staticRecommends.addAll(detailsBean.dataCollection);
            }
        } else if (action == REQUEST_HOME_BANNER) {
            BannerBean bannerBean = (BannerBean) responseObj;
            if (bannerBean.resultCode == 1400) {
                initBanner(bannerBean);
            }
        }else if (action==REQUEST_SUSPEND_BANNER){
            BannerBean bannerBean=(BannerBean)responseObj;
            if (bannerBean.resultCode==1400){
                // Suspend-banner data is stored in DragUtil's static field rather than shown
                // anywhere in this fragment.
                DragUtil.SUSPEND_DATA=bannerBean.dataCollection;
            }
        }
    }

    /**
     * On failure it only closes the refresh header and the dialog. No message is shown, and
     * content already loaded stays on screen.
     */
    @Override
    public void loadDataError(int action, Throwable throwable) {
        if (ptrClassicFrameLayout.isRefreshing()) {
            ptrClassicFrameLayout.refreshComplete();
        }
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
        }
    }

    /**
     * Creates one HomeDetailsFragment per project menu on demand. setPrimaryItem records the page
     * on screen so updateMenu can refresh only that page.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        private List<HomeProjectBean.Project> mMenus;
        private HomeDetailsFragment currentFragment;
        private int currentIndex = 0;

        public SectionsPagerAdapter(FragmentManager fm, List<HomeProjectBean.Project> menus) {
            super(fm);
            this.mMenus = menus;
        }

        @Override
        public Fragment getItem(int position) {
            HomeDetailsFragment fragment = new HomeDetailsFragment();
            Bundle bundle = new Bundle();
            // The menu travels in the fragment's arguments, which Android restores with the
            // fragment, unlike fields set through a constructor.
            bundle.putSerializable("project", mMenus.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * ViewPager calls this for the page being shown. The cast holds because getItem only ever
         * creates HomeDetailsFragment instances.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (HomeDetailsFragment) object;
            currentIndex = position;
            super.setPrimaryItem(container, position, object);
        }

        /**
         * An empty menu list gives a pager with no pages and, after initHomeTabs, no tabs.
         */
        @Override
        public int getCount() {
            return mMenus.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMenus.get(position).name;
        }
    }

    /**
     * 通过menuId获取推荐的数据
     */
    public void getRecommendDetails(int menuId) {
        // The response comes back under REQUEST_RECOMMEND_DETAIL, which refills the strip and
        // staticRecommends.
        HomeProjectDetailsRequest request = new HomeProjectDetailsRequest(menuId, pageNo, pageSize);
        mPresenter.getHomeProjectDetails(request, REQUEST_RECOMMEND_DETAIL);
    }

    /**
     * 获取轮播图的数据
     */
    public void getHomeBannerList() {
        // The suspend-ball list is requested every time the carousel is, so the two always reload
        // together.
        BannerRequest request = new BannerRequest(userId, 1);
        mPresenter.getHomeBannerList(request, REQUEST_HOME_BANNER);
        getSuspendBannerList();
    }

    /**
     * 获取悬浮球的数据
     */
    public void getSuspendBannerList(){
        // Uses the same presenter call with an extra third argument. Because it is tagged
        // REQUEST_SUSPEND_BANNER, loadDataSucceed stores the result in DragUtil instead of drawing
        // it.
        BannerRequest request=new BannerRequest(userId,1,4);
        mPresenter.getHomeBannerList(request,REQUEST_SUSPEND_BANNER);
    }

    public void getHomeProjects() {
        HomeProjectRequest request = new HomeProjectRequest(userId);
        mPresenter.getHomeProjects(request, REQUEST_HOME_PROJECTS);
    }

    /**
     * Created without a Looper, so it binds to the thread that builds the fragment. Message 0
     * reloads banners and projects. The recommend strip then follows from the project response.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                LogUtil.info("###updateHomeDate--inhandler");
                getHomeBannerList();
                getHomeProjects();
            }
        }
    };

    PtrDefaultHandler ptrDefaultHandler = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // The reload starts 1500 ms after the pull. refreshComplete, called in loadCompleted,
            // loadDataSucceed or loadDataError, then closes the header.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.obtainMessage(0).sendToTarget();
                }
            }, 1500);

        }
    };

    /**
     * Refreshes only the page setPrimaryItem last recorded. It does nothing before the projects
     * load or before any page has been shown.
     */
    public void updateMenu() {
        if (sectionsPagerAdapter != null) {
            HomeDetailsFragment fragment = sectionsPagerAdapter.currentFragment;
            if (fragment != null) {
                fragment.refresh();
            }
        }
    }
}
