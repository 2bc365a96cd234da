/*
 * Hosts two video show pages in a pager and forwards refresh, play-mode queries and resume or
 * pause calls to them. The same list object is held by the fragment and its adapter, so when the
 * adapter swaps in the instance the fragment manager actually attached, the fragment's own calls
 * reach the live page.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseFragment;

public class NewVideoShowFragment extends BaseFragment{

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_video_show, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setOnClickListener();
        initData();
    }

    private ViewPagerFragmentAdapter adapter;
    private ViewPager video_show_view_pager;
    /**
     * Kept across view recreation; the isEmpty check in initData fills it only once, so a rebuilt
     * view gets the same two page instances.
     */
    private List<VideoShowFragment> fragments = new ArrayList<>();

    private void initView() {
        video_show_view_pager = view.findViewById(R.id.video_show_view_pager);
    }

    private void setOnClickListener() {

    }

    private void initData() {

        if (fragments.isEmpty()) {
            fragments.add(new VideoShowFragment());
            fragments.add(new VideoShowFragment());
        }
        adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments);
        video_show_view_pager.setAdapter(adapter);

    }

    public void refresh() {
        // Only the page currently shown is refreshed or queried; the pager's current item index
        // selects it from the list.
        fragments.get(video_show_view_pager.getCurrentItem()).refresh();
    }

    public boolean isPlayMode() {
        return fragments.get(video_show_view_pager.getCurrentItem()).isPlayMode();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Only the visible page is resumed, and any exception raised while forwarding is
            // printed and swallowed so the host still finishes resuming.
            fragments.get(video_show_view_pager.getCurrentItem()).onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every page is paused, not only the current one.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onPause();
        }
    }

    public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
        private List<VideoShowFragment> mList = new ArrayList<>();
        public ViewPagerFragmentAdapter(FragmentManager fm, List<VideoShowFragment> list) {
            super(fm);
            mList = list;
        }
        @Override
        public VideoShowFragment getItem(int position) {
            return mList.get(position);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment that the fragment manager already holds instead
            // of the one from getItem; writing it back keeps the list pointing at the attached
            // instance.
            VideoShowFragment fragment = (VideoShowFragment) super.instantiateItem(container, position);
            mList.set(position, fragment);
            return fragment;
        }
        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }
    }
}
