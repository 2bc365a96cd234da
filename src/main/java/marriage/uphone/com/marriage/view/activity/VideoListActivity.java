/*
 * Loads the videos of one profile through VideoListPresenter and shows them in a two-column grid;
 * tapping an item opens ShortVideoPlayActivity with that video. The presenter drives the loading
 * indicator through prepareRequest, loadCompleted and loadDataError. It delivers the response to
 * loadDataSucceed, which fills videoBeanList, the list the adapter is built on.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.VideoListAdapter;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.bean.VideoBean;
import marriage.uphone.com.marriage.bean.VideoListBean;
import marriage.uphone.com.marriage.presenter.VideoListPresenter;
import marriage.uphone.com.marriage.request.VideoListRequest;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IVideoListView;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

public class VideoListActivity extends BaseAppCompatActivity implements IVideoListView ,VideoListAdapter.OnItemClickListener {

    private VideoListPresenter presenter = new VideoListPresenter(this);
    private static final int REQUEST_GET_VIDEO_LIST = 1;
    private RecyclerView videoListRecycler;
    private VideoListAdapter adapter;
    private List<VideoBean> videoBeanList = new ArrayList<>();
    /**
     * Stays -1 when the caller passes no PROFILE_ID extra.
     */
    private int profileId = -1;
    public static final String PROFILE_ID = "profileId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileId = getIntent().getIntExtra(PROFILE_ID,profileId);
        setContentView(R.layout.activity_video_list);
        initView();
        initData();
    }

    private void initData(){
        getVideoList();
    }

    private void initView(){
        videoListRecycler = (RecyclerView)findViewById(R.id.video_list_recycler);
        videoListRecycler.setLayoutManager(new GridLayoutManager(this,2));
        // The same spacing, 2.5 dp converted to pixels, is applied to all four sides of each item.
        int space = DensityUtil.dip2px(2.5f);
        videoListRecycler.addItemDecoration(new SpacesItemDecoration(space,space,space,space));
    }

    @Override
    public void getVideoList() {
        VideoListRequest requestBody;
        if (checkSession()){
            requestBody = new VideoListRequest(profileId, 2,UserDataUtils.getUserId(this));
        } else {
            requestBody = new VideoListRequest(profileId,2);
        }
        presenter.getVideoList(requestBody,REQUEST_GET_VIDEO_LIST);
    }

    /**
     * A null or empty stored session counts as no session.
     */
    private boolean checkSession(){
        String session = UserDataUtils.getSession(this);
        if (session == null || session.isEmpty()){
            return false;
        }
        return true;
    }

    @Override
    public void prepareRequest(int requestCode) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    /**
     * Appends the returned videos only when resultCode is 1003. The adapter is created and
     * attached on the first such response, around the shared videoBeanList.
     */
    @Override
    public void loadDataSucceed(int requestCode, Object responseBody) {
        switch (requestCode){
            case REQUEST_GET_VIDEO_LIST:
                VideoListBean bean = (VideoListBean) responseBody;
                if (bean.resultCode == 1003){
                    videoBeanList.addAll(bean.dataCollection);
                    if (adapter == null){
                        adapter = new VideoListAdapter(this,videoBeanList);
                        adapter.setmOnItemClickListener(this);
                        videoListRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable throwable) {
        dismissLoading();
    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Reads the tapped item from the adapter's list and passes its video and cover URLs, plus
        // the whole bean, to the player.
        VideoBean video = adapter.getVideoBeanList().get(position);
        Intent intent = new Intent(this,ShortVideoPlayActivity.class);
        intent.putExtra("path",video.videoUrl);
        intent.putExtra("coverpath",video.coverUrl);
        intent.putExtra("VIDEO_BEAN",video);
        startActivity(intent);
    }

}
