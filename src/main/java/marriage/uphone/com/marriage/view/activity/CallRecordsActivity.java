/*
 * Hosts two CallRecordsFragment pages, missed and connected calls, in a ViewPager linked to a
 * SlidingTabLayout. initView looks up both views and must run before initData, which builds the
 * pages. Each fragment learns which page it is through its "index" argument. The view callbacks
 * are empty, and unSubscribe forwards to the presenter.
 */
package marriage.uphone.com.marriage.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.presenter.CallRecordsPresenter;
import marriage.uphone.com.marriage.view.fragment.CallRecordsFragment;
import marriage.uphone.com.marriage.view.inf.ICallRecordsView;

/**
 * 功能：通话记录
 */
public class CallRecordsActivity extends BaseAppCompatActivity implements ICallRecordsView {
    private ViewPager callRecordsViewPager;
    private SlidingTabLayout callRecordsTabLayout;
    private CallRecordsPresenter mPresenter;
    private InnerPagerAdapter innerPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_records);
        // The presenter is created before the views so that unSubscribe always has one to forward
        // to.
        mPresenter = new CallRecordsPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        callRecordsTabLayout = findViewById(R.id.callRecordsTabLayout);
        callRecordsViewPager = findViewById(R.id.callRecordsViewPager);
    }

    private void initData() {
        // Title order must match fragment order: position 0 is missed calls and position 1 is
        // connected calls.
        String[] titles = new String[]{getString(R.string.call_records_missed_call), getString(R.string.call_records_connect)};
        ArrayList<Fragment> datas = new ArrayList<>();

        CallRecordsFragment fragment1 = new CallRecordsFragment();
        Bundle args1 = new Bundle();
        // The fragment reads this index to tell which tab it is: 0 here and 1 for the second page.
        args1.putInt("index", 0);
        fragment1.setArguments(args1);

        CallRecordsFragment fragment2 = new CallRecordsFragment();
        Bundle args2 = new Bundle();
        args2.putInt("index", 1);
        fragment2.setArguments(args2);

        datas.add(fragment1);
        datas.add(fragment2);
        // Creates the adapter field on the first call; if it already exists, its lists are swapped
        // instead.
        if (innerPagerAdapter == null) {
            innerPagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), datas, titles);
        } else {
            innerPagerAdapter.fragments = datas;
            innerPagerAdapter.titles = titles;
        }
        // The pager is given an adapter built from the same fragment list and titles.
        callRecordsViewPager.setAdapter(new InnerPagerAdapter(getSupportFragmentManager(), datas, titles));
        // The tab layout takes the titles explicitly, then notifyDataSetChanged redraws the tabs
        // from them.
        callRecordsTabLayout.setViewPager(callRecordsViewPager, titles);
        callRecordsTabLayout.notifyDataSetChanged();
    }

    @Override
    public void prepareRequest(int requestCode) {

    }

    @Override
    public void loadCompleted(int requestCode) {

    }

    @Override
    public void loadDataSucceed(int requestCode, Object response) {

    }

    @Override
    public void loadDataError(int requestCode, Throwable e) {

    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    /**
     * A state-saving pager adapter that serves pages from a prebuilt fragment list.
     */
    class InnerPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private String[] titles;

        public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentArrayList, String[] titles) {
            super(fm);
            fragments = fragmentArrayList;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list alone, so titles needs at least as many
            // entries or getPageTitle goes out of range.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance for a position each time instead of creating a
            // new one.
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
