/*
 * Builds the home screen: a search entry, a sliding tab strip and a pager with one
 * HomeDetailsFragment page per project menu returned by the server. After the host activity is
 * created, the view is wired up and two requests go out through HomePresenter, one for floating
 * banners and one for the menu list. The presenter reports back through the IHomeView callbacks,
 * which toggle the host's loading indicator and route each result by its request code. A
 * successful menu result rebuilds the tabs and pager, while a floating-banner result is stored in
 * DragUtil before MainActivity is called. goneTab and showTab slide and fade the tab header out of
 * and back into view.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.CustomRecommendAdapter;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.BannerBean;
import marriage.uphone.com.marriage.bean.HomeProjectBean;
import marriage.uphone.com.marriage.bean.HomeProjectDetailsBean;
import marriage.uphone.com.marriage.presenter.HomePresenter;
import marriage.uphone.com.marriage.request.BannerRequest;
import marriage.uphone.com.marriage.request.HomeProjectDetailsRequest;
import marriage.uphone.com.marriage.request.HomeProjectRequest;
import marriage.uphone.com.marriage.utils.DragUtil;
import marriage.uphone.com.marriage.utils.LogUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.SearchActivity;
import marriage.uphone.com.marriage.view.inf.IHomeView;

public class HomeFragment extends BaseFragment implements IHomeView, View.OnClickListener {
    private View homeTabView;
    private SlidingTabLayout homeTabLayout;
    private View homeSearch;
    private View view;
    /**
     * Built with this fragment as its view, so every request below reports back here; onDestroy
     * unsubscribes it.
     */
    private HomePresenter mPresenter = new HomePresenter(this);
    private CustomRecommendAdapter mRecommendAdapter;
    private ViewPager mHomeProjectViewPager;
    /**
     * Request codes go with each presenter call and come back to loadDataSucceed, which uses them
     * to pick the bean type that obj is cast to.
     */
    private static final int REQUEST_HOME_PROJECTS = 0x01;
    private static final int REQUEST_RECOMMEND_DETAIL = 0x02;
    private static final int REQUEST_HOME_BANNER = 0x03;
    private static final int REQUEST_SUSPEND_BANNER = 0x04;
    private List<HomeDetailsFragment> menuViews = new ArrayList<>();
    /**
     * Paging is used only by getRecommendDetails; with pageNo 1 and pageSize 100, one call asks
     * for the first 100 items.
     */
    private int pageNo = 1;
    private int pageSize = 100;
    /**
     * Static, so it is shared by every instance. It is refilled in place on each successful
     * recommend-detail result (clear, then addAll), so code holding this list reference sees the
     * new contents.
     */
    public static List<HomeProjectDetailsBean.Details> staticRecommends = new ArrayList<>();
    /**
     * Id of the recommend menu from the last successful menu response. It keeps its old value, 0
     * at first, when a response has none, and it is handed to every tab page as an argument.
     */
    private int recommendMenuId = 0;
    private int userId;
    private int userType;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initView and initProjects look up child views from it.
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initData, because the request callbacks use homeTabLayout,
        // which initView finds.
        initView();

        initData();
    }

    private void initData() {
        // Read before any request is built, because the banner and menu requests carry this id.
        userId = UserDataUtils.getUserId(getContext());
        getSuspendBannerList();
        getHomeProjects();
    }

    /**
     * Repeats initData's steps: it rereads the stored user id first, then requests the floating
     * banners and the menu list again.
     */
    public void reset(boolean isRandomSend) {
        LogUtil.info("###updateHomeDate--inreset");
        userId = UserDataUtils.getUserId(getContext());
        getSuspendBannerList();
        getHomeProjects();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        homeTabLayout = view.findViewById(R.id.homeTabLayout);
        homeSearch = view.findViewById(R.id.homeSearch);
        homeTabView = view.findViewById(R.id.homeTabView);
        // The fragment handles the click itself; onClick dispatches on the view id.
        homeSearch.setOnClickListener(this);
    }

    private void intentToProfileActivity(int userId) {
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        intent.putExtra("profile_user_id", userId);
        startActivity(intent);
    }

    /**
     * Turns a menu list into pages. Each project gets a HomeDetailsFragment with the project, its
     * position and the current recommendMenuId, and its name becomes the tab title. For example,
     * with two projects the pager gets two pages and the strip two titles, in list order.
     */
    private void initProjects(List<HomeProjectBean.Project> projects) {
        Log.e("333333","initProjects "+projects.size());
        String[] tabTitles = new String[projects.size()];
        ArrayList<Fragment> homeTabMenus = new ArrayList<>();
        HomeDetailsFragment fragment = null;
        Bundle bundle = null;
        for (int i = 0; i < projects.size(); i++) {
            fragment = new HomeDetailsFragment();
            bundle = new Bundle();
            bundle.putSerializable("project", projects.get(i));
            bundle.putInt("index", i);
            bundle.putInt("recommendMenuId", recommendMenuId);
            fragment.setArguments(bundle);
            tabTitles[i] = projects.get(i).name;
            homeTabMenus.add(fragment);
        }
        // The pager is looked up and set up only once; later rebuilds reuse it.
        if(mHomeProjectViewPager==null) {
            mHomeProjectViewPager = view.findViewById(R.id.home_project_viewpager);
            // Keeps one page on each side of the current one alive.
            mHomeProjectViewPager.setOffscreenPageLimit(1);
        }
        // Keeps the innerPagerAdapter field pointing at the latest pages and titles, and creates
        // it on the first call.
        if(innerPagerAdapter==null){
            innerPagerAdapter = new InnerPagerAdapter(getChildFragmentManager(), homeTabMenus, tabTitles);
        }else{
            innerPagerAdapter.fragments=homeTabMenus;
            innerPagerAdapter.titles=tabTitles;
        }

        // The pager gets a fresh adapter on each rebuild, so the new page list replaces the old
        // one.
        mHomeProjectViewPager.setAdapter(new InnerPagerAdapter(getChildFragmentManager(), homeTabMenus, tabTitles));

        // The titles are passed so the strip shows project names; notifyDataSetChanged redraws the
        // tabs for the new count.
        homeTabLayout.setViewPager(mHomeProjectViewPager, tabTitles);
        homeTabLayout.notifyDataSetChanged();
        mHomeProjectViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Every page switch asks MainActivity to show its fragment tab, so the host must be a
            // MainActivity.
            @Override
            public void onPageSelected(int i) {
                ((MainActivity) getActivity()).showFragmentTab();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void updateMenu(){
        if(homeTabLayout!=null){

        }
    }

    @Override
    public void onClick(View view) {
        // Only the search view has this listener, so any other id falls through with no action.
        switch (view.getId()) {
            case R.id.homeSearch:
                intentToSearch();
                break;
        }
    }

    private void intentToSearch() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void prepareRequest(int requestCode) {
        // The activity may be gone when a request starts, so the indicator call is guarded by a
        // null check. The host is assumed to be a BaseAppCompatActivity.
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).showLoading(R.string.loading_default_text);
        }
    }

    @Override
    public void loadCompleted(int code) {
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
        }
    }

    /**
     * Handles a successful response by request code and casts obj to the bean that request
     * returns. A result whose resultCode is not 1400 is ignored.
     */
    @Override
    public void loadDataSucceed(int requestCode, Object obj) {

        if (REQUEST_HOME_PROJECTS == requestCode) {
            HomeProjectBean data = (HomeProjectBean) obj;
            if (1400 == data.resultCode) {
                if(data.dataCollection.recommendMenu!=null){
                    // Saved before initProjects so the new pages receive this id in their
                    // arguments.
                    recommendMenuId = data.dataCollection.recommendMenu.id;
                }
                initProjects(data.dataCollection.menuList);
            }
        } else if (REQUEST_RECOMMEND_DETAIL == requestCode) {
            HomeProjectDetailsBean data = (HomeProjectDetailsBean) obj;
            if (data.resultCode == 1400) {
                staticRecommends.clear();
                staticRecommends.addAll(data.dataCollection);
            }
        } else if (REQUEST_HOME_BANNER == requestCode) {
            BannerBean data = (BannerBean) obj;
            if (data.resultCode == 1400) {

            }
        }else if (REQUEST_SUSPEND_BANNER == requestCode) {
            BannerBean data = (BannerBean) obj;
            if (data.resultCode == 1400) {
                // Stored in a static field of DragUtil; MainActivity.getdView is called only after
                // the data is in place.
                DragUtil.SUSPEND_DATA = data.dataCollection;
                ((MainActivity)getActivity()).getdView();
            }
        }
    }
    InnerPagerAdapter innerPagerAdapter;

    @Override
    public void loadDataError(int requestCode, Throwable throwable) {
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
        }
    }

    public void getHomeProjects() {
        HomeProjectRequest homeProjectRequest = new HomeProjectRequest(userId);
        mPresenter.getHomeProjects(homeProjectRequest, REQUEST_HOME_PROJECTS);
    }

    public void getRecommendDetails(int menuId) {
        // Uses the fragment's paging fields. A successful result replaces the contents of
        // staticRecommends.
        HomeProjectDetailsRequest homeProjectDetailsRequest = new HomeProjectDetailsRequest(menuId, pageNo, pageSize);
        mPresenter.getHomeProjectDetails(homeProjectDetailsRequest, REQUEST_RECOMMEND_DETAIL);
    }
    public void getHomeBannerList() {
        BannerRequest bannerRequest = new BannerRequest(userId,1);
        mPresenter.getHomeBannerList(bannerRequest, REQUEST_HOME_BANNER);
    }
    public void getSuspendBannerList() {
        // Differs from the home banner request only by the extra constructor argument, and its
        // result comes back under REQUEST_SUSPEND_BANNER.
        BannerRequest bannerRequest = new BannerRequest(userId,1,4);
        mPresenter.getSuspendBannerList(bannerRequest, REQUEST_SUSPEND_BANNER);
    }

    /**
     * Serves pages and titles from two parallel collections: getCount uses the fragment list and
     * getPageTitle indexes titles, so both must have the same length. FragmentStatePagerAdapter
     * may destroy off-screen pages, save their state and call getItem again when they are needed.
     */
    class InnerPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> fragments = new ArrayList<>();
        private String[] titles;

        public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            super.destroyItem(container, position, object);
        }


    }

    /**
     * Fades the tab header out and slides it up by its own height over 300 ms. At the end it is
     * set to GONE if MainActivity.checkFragment returns true, otherwise back to VISIBLE. It
     * returns at once when already GONE, so repeated calls don't restart the animation.
     */
    public void goneTab() {
        if (homeTabView.getVisibility() == View.GONE) {
            return;
        }
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // The Y offset runs from 0 to -1.0 of the view's own height, which moves the header up out
        // of its place.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillEnabled(true);//使其可以控制
        animationSet.setDuration(300);
        animationSet.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // The visibility change is run on the UI thread, and getActivity must still return
                // the MainActivity host when the animation ends.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                           if(((MainActivity) getActivity()).checkFragment()){
                               homeTabView.setVisibility(View.GONE);
                           }else{
                               homeTabView.setVisibility(View.VISIBLE);
                           }
                    }
                });

            }
        });
        homeTabView.startAnimation(animationSet);
    }

    /**
     * The reverse of goneTab: it fades in while sliding down from one header height above. It
     * returns at once when the header is already VISIBLE.
     */
    public void showTab() {
        if (homeTabView.getVisibility() == View.VISIBLE) {
            return;
        }
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(300);
        animationSet.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        homeTabView.setVisibility(View.VISIBLE);
                    }
                });

            }
        });
        // Made visible before the animation starts so the slide-in can be drawn; the end callback
        // sets VISIBLE again.
        homeTabView.setVisibility(View.VISIBLE);
        homeTabView.startAnimation(animationSet);
    }

    /**
     * Listener with empty bodies, so the animations above override only onAnimationEnd.
     */
    class MyAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

}
