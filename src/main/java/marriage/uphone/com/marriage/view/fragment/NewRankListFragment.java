/*
 * Loads the list of ranking projects through a presenter and shows one tab page per project in a
 * ViewPager tied to a sliding tab strip. onCreateView finds the views, then onActivityCreated
 * reads the user id and type and sends the request. The presenter answers through the
 * IRankingListView callbacks, which show or hide the host's loading dialog. On success one
 * NewRankingTabFragment is built per project, each given the project, userId and userType as
 * arguments. reset() re-reads the user data, returns to the first tab and reloads.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.NewRankingProjectBean;
import marriage.uphone.com.marriage.presenter.RankingListPresenter;
import marriage.uphone.com.marriage.request.RankingProjectRequest;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IRankingListView;

public class NewRankListFragment extends BaseFragment implements IRankingListView {

    /**
     * Passed to the presenter and checked in loadDataSucceed, so only the project-list response
     * rebuilds the pages.
     */
    private final static int REQUEST_RANKING_LIST_PROJECTS = 1;
    private ViewPager mRankingViewPager;
    private int radioGroupPosition; //分段器的当前位置
    private View view;
    private InnerPagerAdapter innerPagerAdapter;
    /**
     * Built with this fragment as its view, so its results arrive through the callbacks below;
     * onDestroy unsubscribes it.
     */
    private RankingListPresenter mPresenter = new RankingListPresenter(this);
    private int userId, userType;
    private SlidingTabLayout rankingTabLayout;

    private List<NewRankingProjectBean.Project> projects = new ArrayList<>(); //榜单锦标项目列表

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_rank_list, container, false);

        mRankingViewPager = view.findViewById(R.id.ranking_list_view_pager);
        rankingTabLayout = view.findViewById(R.id.rankingTabLayout);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps one page on each side of the current page alive while swiping.
        mRankingViewPager.setOffscreenPageLimit(1);
        initView();
        getRankingProject();
    }

    /**
     * Reads the user id and type again before reloading, so the rebuilt pages get the current
     * values in their arguments; moves back to the first tab.
     */
    public void reset() {
        userId = UserDataUtils.getUserId(getContext());
        userType = UserDataUtils.getUserType(getContext());
        mRankingViewPager.setCurrentItem(0);
        radioGroupPosition = 0;
        getRankingProject();

    }

    private void initView() {
        userId = UserDataUtils.getUserId(getContext());
        userType = UserDataUtils.getUserType(getContext());
    }

    /**
     * 从服务器获取项目数据
     */
    private void getRankingProject() {
        // The request carries only userId, so initView or reset must run first; before that the
        // field is still 0.
        RankingProjectRequest request = new RankingProjectRequest(userId);
        mPresenter.getNewRankingListProject(request, REQUEST_RANKING_LIST_PROJECTS);
    }

    @Override
    public void prepareRequest(int requestCode) {
        // The response can arrive after the fragment is detached, hence the null check; the cast
        // expects the host to be a BaseAppCompatActivity.
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).showLoading(R.string.loading_default_text);
        }
    }

    @Override
    public void loadCompleted(int requestCode) {
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void loadDataSucceed(int requestCode, Object responseData) {
        if (requestCode == REQUEST_RANKING_LIST_PROJECTS) {
            NewRankingProjectBean result = (NewRankingProjectBean) responseData;
            // Pages are rebuilt only when resultCode equals 1404; any other code leaves the
            // current tabs as they are.
            if (result.resultCode == 1404) {

                projects = result.dataCollection;
                // Titles and fragments are filled at the same index, so tab i shows
                // projects.get(i).name above that project's page; three projects give three tabs,
                // and an empty list gives none.
                String[] mTitles = new String[projects.size()];
                ArrayList<Fragment> beautyLists = new ArrayList<>();

                for (int i = 0; i < projects.size(); i++) {
                    NewRankingTabFragment beautyRankingTabFragment = new NewRankingTabFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("project", projects.get(i));
                    bundle.putInt("userId", userId);
                    bundle.putInt("userType", userType);
                    beautyRankingTabFragment.setArguments(bundle);

                    mTitles[i] = projects.get(i).name;
                    beautyLists.add(beautyRankingTabFragment);

                }

                if (innerPagerAdapter == null) {
                    innerPagerAdapter = new InnerPagerAdapter(getChildFragmentManager(), beautyLists, mTitles);
                } else {
                    innerPagerAdapter.fragments = beautyLists;
                    innerPagerAdapter.titles = mTitles;
                }
                // Setting a new adapter replaces every existing page; the tab strip is then bound
                // to the pager with the same titles and redrawn.
                mRankingViewPager.setAdapter(new InnerPagerAdapter(getChildFragmentManager(), beautyLists, mTitles));
                rankingTabLayout.setViewPager(mRankingViewPager, mTitles);
                rankingTabLayout.notifyDataSetChanged();

            }


        }
    }

    /**
     * Only closes the loading dialog; the existing tabs stay unchanged.
     */
    @Override
    public void loadDataError(int requestCode, Throwable e) {
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
        }
    }

    /**
     * Builds a new tab fragment on each getItem call from the project at that position, reading
     * userId and userType from the outer fragment at that moment.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        private List<NewRankingProjectBean.Project> mProjects;

        public SectionsPagerAdapter(FragmentManager fm, List<NewRankingProjectBean.Project> projects) {
            super(fm);
            mProjects = projects;
        }

        @Override
        public Fragment getItem(int position) {
            NewRankingTabFragment beautyRankingTabFragment = new NewRankingTabFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("project", mProjects.get(position));
            bundle.putInt("userId", userId);
            bundle.putInt("userType", userType);
            beautyRankingTabFragment.setArguments(bundle);
            // getItem is called to instantiate the fragment for the given page.
            return beautyRankingTabFragment;
        }

        @Override
        public int getCount() {
            return mProjects.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mProjects.get(position).name;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops presenter callbacks from reaching this fragment once it is destroyed.
        mPresenter.unSubscribe();
        mRankingViewPager.removeAllViews();
    }


    /**
     * Serves fragments created beforehand; fragments and titles must have the same length, because
     * getPageTitle indexes titles directly by the page position.
     */
    class InnerPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private String[] titles;

        public InnerPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, String[] titles) {
            super(fragmentManager);
            this.fragments = fragments;
            this.titles = titles;

        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Hands off to FragmentStatePagerAdapter, which removes the page's fragment and keeps
            // its saved state for when the page returns.
            super.destroyItem(container, position, object);
        }
    }


}
