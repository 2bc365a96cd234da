/*
 * Shows a user's short videos in a two-column grid and opens the player when one is tapped. Videos
 * arrive either through setData or through loadDataSucceed, after getVideoList sends a request via
 * the presenter. Both paths append to videoBeanList and create the adapter on first data, so the
 * grid has no adapter until then. The presenter is built with this fragment as its view and
 * reports back through the IVideoListView callbacks keyed by request flag.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.VideoListAdapter;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.VideoBean;
import marriage.uphone.com.marriage.bean.VideoListBean;
import marriage.uphone.com.marriage.presenter.VideoListPresenter;
import marriage.uphone.com.marriage.request.VideoListRequest;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.ShortVideoPlayActivity;
import marriage.uphone.com.marriage.view.inf.IVideoListView;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

public class ProfileVideoFragment extends BaseFragment implements IVideoListView, VideoListAdapter.OnItemClickListener{

    public static final String PROFILE_ID = "profileId";
    private RecyclerView videoListRecycler;

    private VideoListPresenter presenter = new VideoListPresenter(this);
    private static final int REQUEST_GET_VIDEO_LIST = 1;  //获取短视频列表请求

    private List<VideoBean> videoBeanList = new ArrayList<>();
    private VideoListAdapter adapter;
    private View view;
    /**
     * Stays -1 unless the constructor supplies an id; sent as the target user in every video list
     * request.
     */
    private int profileId = -1;

    public ProfileVideoFragment() {
    }

    public ProfileVideoFragment(int profileId) {
        this.profileId = profileId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile_video,null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();

    }

    private void initView(){
        videoListRecycler = view.findViewById(R.id.video_list_recycler);
        // Two columns, with 2.5dp converted to pixels as equal spacing on all four sides of each
        // item.
        videoListRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        int dx = DensityUtil.dip2px(2.5f);
        videoListRecycler.addItemDecoration(new SpacesItemDecoration(dx,dx,dx,dx));
    }

    @Override
    public void loadCompleted(int flag) {
    }

    @Override
    public void loadDataError(int flag, Throwable e) {

    }

    @Override
    public void prepareRequest(int flag) {

    }

    @Override
    public void onItemClick(View view, int position) {

        // Takes the tapped video from the adapter's own list and passes its video URL, cover URL
        // and the whole bean to the player.
        VideoBean videoBean = adapter.getVideoBeanList().get(position);
        Intent intent = new Intent(getContext(), ShortVideoPlayActivity.class);
        intent.putExtra("path",videoBean.videoUrl);
        intent.putExtra("coverpath",videoBean.coverUrl);
        intent.putExtra("VIDEO_BEAN",videoBean);
        startActivity(intent);

    }

    /**
     * A non-empty session adds the viewer's user id to the request; otherwise only profileId and 2
     * are sent. The reply comes back to loadDataSucceed under REQUEST_GET_VIDEO_LIST.
     */
    @Override
    public void getVideoList() {
        VideoListRequest request;
        if(checkSession()){
             request = new VideoListRequest(profileId, 2,UserDataUtils.getUserId(getContext()));

        }else {
             request = new VideoListRequest(profileId, 2);
        }
        presenter.getVideoList(request,REQUEST_GET_VIDEO_LIST);
    }

    /**
     * A null or empty session counts as logged out.
     */
    private boolean checkSession(){
        String session = UserDataUtils.getSession(getContext());
        if(session==null||session.isEmpty()){
            return false;
        }
        return true;
    }

    private void initData(){
    }

    @Override
    public void loadDataSucceed(int flag, Object resultBean) {
        // Only REQUEST_GET_VIDEO_LIST with resultCode 1003 changes the list. Items are appended,
        // not swapped, so repeated loads add up.
        switch (flag){
            case REQUEST_GET_VIDEO_LIST:
                VideoListBean videoListBean = (VideoListBean) resultBean;
                if(videoListBean.resultCode == 1003){   //视频列表返回成功
                    videoBeanList.addAll(videoListBean.dataCollection);
                    if (adapter == null) {
                        adapter = new VideoListAdapter(getContext(), videoBeanList);
                        adapter.setmOnItemClickListener(this);  //添加短视频页的点击监听
                        videoListRecycler.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same append and first-time adapter path as a successful load; it needs initView to have run,
     * because videoListRecycler is set there.
     */
    public void setData(List<VideoBean> videoBeans) {
        videoBeanList.addAll(videoBeans);
        if (adapter == null) {
            adapter = new VideoListAdapter(getContext(), videoBeanList);
            adapter.setmOnItemClickListener(this);  //添加短视频页的点击监听
            videoListRecycler.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }
}
