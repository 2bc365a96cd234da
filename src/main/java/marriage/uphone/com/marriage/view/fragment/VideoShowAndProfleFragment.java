/*
 * Pairs a short-video feed and a profile page in a two-page ViewPager: page 0 plays videos, and
 * page 1 shows the profile of the user whose video is current. Swiping to page 1 loads that
 * profile, pauses playback and hides the main tab bar; swiping back resumes playback and shows the
 * tab bar, which needs the host to be MainActivity. This fragment passes its own onResume and
 * onPause on to the video page, and handles back by returning to page 0 while the profile is open.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.view.activity.MainActivity;

public class VideoShowAndProfleFragment extends BaseFragment  {
    private ViewPager video_show_viewpager;
    private View view;
    private VideoShowFragment videoShowFragment;
    private ProfileFragment profileFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_show_and_profle,container,false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the video page only when page 0 is showing, so coming back while the profile is
        // open does not restart playback.
        if(videoShowFragment!=null && video_show_viewpager!=null && video_show_viewpager.getCurrentItem() == 0){
            videoShowFragment.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(videoShowFragment!=null){
            videoShowFragment.onPause();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }
    private void initData() {
        video_show_viewpager = view.findViewById(R.id.video_show_viewpager);
        // New child instances are made here; MyAdapter.instantiateItem swaps in whatever instances
        // the FragmentManager actually attaches.
        videoShowFragment = new VideoShowFragment();
        profileFragment = new ProfileFragment();
        video_show_viewpager.setOffscreenPageLimit(0);
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        video_show_viewpager.setAdapter(adapter);

        video_show_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position == 1) { //打开当前用户页
                    profileFragment.getProfileData(videoShowFragment.getCurrentUserId());  //获取当前用户个人主页的资料
                    videoShowFragment.pause();  //关闭短视频的播放
                    ((MainActivity)getActivity()).goneTab();
                } else {    //打开短视频页
                    videoShowFragment.resume();
                    ((MainActivity)getActivity()).showTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean toBack() {
        boolean back=true;
        if(video_show_viewpager!=null &&video_show_viewpager.getCurrentItem()!=0){
            video_show_viewpager.setCurrentItem(0);
            back=false;
        }
        return back;
    }

    class MyAdapter extends FragmentPagerAdapter{

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0){
                return videoShowFragment;
            }else {
                return profileFragment;
            }
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                videoShowFragment = (VideoShowFragment) fragment;
            } else {
                profileFragment = (ProfileFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
    /**
     * Both delegates need onActivityCreated to have created videoShowFragment.
     */
    public void refresh() {
        videoShowFragment.refresh();
    }

    public boolean isPlayMode() {
        return videoShowFragment.isPlayMode();
    }
}
