/*
 * Lets the user take a list of albums or videos handed over in the launching intent and either
 * mark items as covers or delete them, shown in a three-column grid. The intent extras "dataType"
 * and "operateType" fix the mode once in initView. initView then fills albums or videos and builds
 * the matching adapter, whose click handler toggles positions in selectItemPos. Pressing confirm
 * turns those positions into a request given to CoverOperatorPresenter, tagged with one of the
 * REQUEST_ codes, and responses are told apart by that code in loadDataSucceed. A successful
 * delete removes the sent items from the shown list and clears the selection.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.CoverAlbumOperateAdapter;
import marriage.uphone.com.marriage.adapter.CoverOperateAdapter;
import marriage.uphone.com.marriage.adapter.CoverVideoOperateAdapter;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.bean.AlbumBean;
import marriage.uphone.com.marriage.bean.VideoBean;
import marriage.uphone.com.marriage.presenter.CoverOperatorPresenter;
import marriage.uphone.com.marriage.request.AlbumCoverRequest;
import marriage.uphone.com.marriage.request.DeleteAlbumsRequest;
import marriage.uphone.com.marriage.request.DeleteVideoRequest;
import marriage.uphone.com.marriage.request.VideoCoverRequest;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.ICoverOperatorView;
import marriage.uphone.com.marriage.widget.CustomTitleView;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

public class CoverOperateActivity extends BaseAppCompatActivity implements ICoverOperatorView,View.OnClickListener{
    /**
     * Codes passed with each presenter call and matched in loadDataSucceed to tell which response
     * has arrived.
     */
    private static final int REQUEST_SET_VIDEO_COVER = 1;    //设置视频封面
    private static final int REQUEST_DELETE_VIDEOS = 2;      //删除视频
    private static final int REQUEST_SET_ALBUM_COVER = 3;    //设置相册封面
    private static final int REQUEST_DELETE_ALBUMS = 4;      //删除相册

    private CustomTitleView mTitleView;
    private RecyclerView mContainer;
    private Button mCommit;  //提交按钮

    private CoverOperatorPresenter mPresenter;
    private CoverAlbumOperateAdapter mAlbumAdapter;
    private CoverVideoOperateAdapter mVideoAdapter;

    /**
     * Only the list matching dataType is ever filled; the other stays empty for the life of the
     * activity.
     */
    private List<AlbumBean> albums;
    private List<VideoBean> videos;
    /**
     * Snapshot of the items sent in the latest delete request, kept so a success response can
     * remove exactly those items from albums or videos.
     */
    private List<AlbumBean> deleteAlbums;
    private List<VideoBean> deleteVideos;
    /**
     * Stores indices into albums or videos rather than beans, so it has to be cleared whenever
     * those lists shrink.
     */
    private List<Integer> selectItemPos;  //被选中的条目的位置
    
    private int dataType = 0;  //操作的数据类型（0-相册, 1-视频）
    private int operateType = 0;  //操作类型（0-设置封面， 1-删除）

    /**
     * Lists and presenter are created here, before onCreate runs, so initView can fill the lists
     * directly.
     */
    public CoverOperateActivity() {
        mPresenter = new CoverOperatorPresenter(this);
        albums = new ArrayList<>();
        videos = new ArrayList<>();
        deleteAlbums = new ArrayList<>();
        deleteVideos = new ArrayList<>();
        selectItemPos = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover_operate);
        initView();
    }

    /**
     * Must run after setContentView because it looks up views from that layout; the mode is read
     * first since it decides which list to fill.
     */
    private void initView() {
        // Missing extras fall back to 0, that is album data in set-cover mode.
        dataType = getIntent().getIntExtra("dataType", 0);
        operateType = getIntent().getIntExtra("operateType", 0);
        mContainer = (RecyclerView) findViewById(R.id.cover_operate_container);
        mTitleView = (CustomTitleView) findViewById(R.id.cover_operate_title);
        mTitleView.setBackOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOperate();
            }
        });
        mCommit = (Button) findViewById(R.id.cover_operate_confirm);
        mCommit.setOnClickListener(this);
        if(operateType == 0) {
            mTitleView.setTitle(R.string.cover_operate_cover_title);
        }else{
            mTitleView.setTitle(R.string.cover_operate_delete_title);
        }

        if(dataType == 0) { //相册
            List<AlbumBean> p = (List<AlbumBean>) getIntent().getSerializableExtra("data");
            // An empty list disables confirm, so no request can be sent with nothing to act on.
            if(p.size() == 0) mCommit.setEnabled(false);
            // In delete mode nothing starts selected and current covers are locked, e.g. beans
            // with isCover 1,2,2 get canBeDelete false,true,true.
            if(operateType == 1) {  //当前为删除操作
                for (AlbumBean bean : p) {
                    if (bean.isCover == 1) {  //当前为封面
                        bean.canBeDelete = false; //不能删除
                    } else {
                        bean.canBeDelete = true;
                    }
                    albums.add(bean);
                }
            }else{
                // In cover mode the existing covers start selected, e.g. isCover values 2,1,1 give
                // selectItemPos [1,2].
                albums.addAll(p);
                for(int i = 0;i<albums.size();i++){
                    if(albums.get(i).isCover == 1) selectItemPos.add(i);
                }
            }
            initAlbumContainer();
        }else{
            List<VideoBean> p = (List<VideoBean>) getIntent().getSerializableExtra("data");
            if(p.size() == 0) mCommit.setEnabled(false);
            if(operateType == 1) {  //当前为删除操作
                for (VideoBean bean : p) {
                    if (bean.isCover == 1) {
                        bean.canBeDelete = false;
                    } else {
                        bean.canBeDelete = true;
                    }
                    videos.add(bean);
                }
            }else{
                videos.addAll(p);
                for(int i = 0;i < videos.size();i++){
                    if(videos.get(i).isCover == 1) selectItemPos.add(i);
                }
            }
            initVideoContainer();
        }
    }
    private void initAlbumContainer() {
        mAlbumAdapter = new CoverAlbumOperateAdapter(this,albums,operateType);
        GridLayoutManager manager = new GridLayoutManager(this,3);
        SpacesItemDecoration decoration = new SpacesItemDecoration(10,10,10,10);
        mContainer.addItemDecoration(decoration);
        mContainer.setLayoutManager(manager);
        mContainer.setHasFixedSize(true);
        mContainer.setAdapter(mAlbumAdapter);
        // A click toggles selection by setting isCover to 1 (selected) or 2 (not selected) and
        // adding or removing pos; isCover serves as the selection mark in delete mode as well.
        mAlbumAdapter.setOnItemClickListener(new CoverOperateAdapter.OnItemClickListener() {
            @Override
            public void onContentClick(int pos) {
                /*
                 * 设置封面时只有状态是2 才能被设置
                 * */
                final AlbumBean bean = albums.get(pos);
                if(operateType == 0){
                    if(bean.status == 2){
                        if(selectItemPos.contains(pos)){
                            bean.isCover = 2;
                            // Integer.valueOf makes remove drop the element equal to pos;
                            // remove(int) would drop whatever sits at index pos instead.
                            selectItemPos.remove(Integer.valueOf(pos));
                        }else{
                            // At most four album covers; a fifth pick shows a toast and returns
                            // before notifyDataSetChanged, so nothing changes.
                            if(selectItemPos.size() >= 4){
                                ToastUtil.showShortMessage(CoverOperateActivity.this, R.string.cover_operate_album_max);
                                return;
                            }else {
                                albums.get(pos).isCover = 1;
                                selectItemPos.add(pos);
                            }
                        }
                        mAlbumAdapter.notifyDataSetChanged();
                    }else{
                        ToastUtil.showShortMessage(CoverOperateActivity.this,R.string.cover_operate_pending_check);
                    }
                }else {
                    // Only items with canBeDelete toggle, so a current cover can never enter a
                    // delete selection.
                    if (bean.canBeDelete) {
                        if(selectItemPos.contains(pos)){
                            bean.isCover = 2;
                            selectItemPos.remove(Integer.valueOf(pos));
                        }else{
                            albums.get(pos).isCover = 1;
                            selectItemPos.add(pos);
                        }
                        mAlbumAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showShortMessage(CoverOperateActivity.this,R.string.cover_cannot_be_delete);
                    }
                }
            }
        });
    }
    /**
     * Same wiring as initAlbumContainer but over videos, with a limit of one cover.
     */
    private void initVideoContainer(){
        mVideoAdapter = new CoverVideoOperateAdapter(this,videos,operateType);
        GridLayoutManager manager = new GridLayoutManager(this,3);
        SpacesItemDecoration decoration = new SpacesItemDecoration(10,10,10,10);
        mContainer.addItemDecoration(decoration);
        mContainer.setLayoutManager(manager);
        mContainer.setHasFixedSize(true);
        mContainer.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(new CoverOperateAdapter.OnItemClickListener() {
            @Override
            public void onContentClick(int pos) {
                /*
                 * 设置封面时只有状态是2 才能被设置
                 * */
                final VideoBean bean = videos.get(pos);
                if(operateType == 0){
                    if(bean.status == 2){
                        if(selectItemPos.contains(pos)){
                            bean.isCover = 2;
                            selectItemPos.remove(Integer.valueOf(pos));
                        }else{
                            // Only one video cover is allowed, so the selected one must be clicked
                            // off before another can be picked.
                            if(selectItemPos.size() >= 1){
                                ToastUtil.showShortMessage(CoverOperateActivity.this, R.string.cover_operate_video_max);
                                return;
                            }else {
                                videos.get(pos).isCover = 1;
                                selectItemPos.add(pos);
                            }
                        }
                        mVideoAdapter.notifyDataSetChanged();
                    }else{
                        ToastUtil.showShortMessage(CoverOperateActivity.this,R.string.cover_operate_pending_check);
                    }
                }else {
                    if (bean.canBeDelete) {
                        if(selectItemPos.contains(pos)){
                            bean.isCover = 2;
                            selectItemPos.remove(Integer.valueOf(pos));
                        }else{
                            videos.get(pos).isCover = 1;
                            selectItemPos.add(pos);
                        }
                        mVideoAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showShortMessage(CoverOperateActivity.this,R.string.cover_cannot_be_delete);
                    }
                }
            }
        });
    }

    @Override
    public void unSubscribe() {
         mPresenter.unSubscribe();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the mode pair fixed in initView: album or video, then set cover or delete.
        if(v.getId() == R.id.cover_operate_confirm){
            if(dataType == 0){//相册
                if(operateType == 0) setAlbumCover();  //设置封面
                else deleteAlbums();   //删除
            }else{
                if(operateType == 0) setVideoCover();
                else deleteVideos();
            }
        }
    }
    //设置视频封面
    private void setVideoCover() {
        int userId = UserDataUtils.getUserId(this);
        VideoCoverRequest request;
        // With nothing selected the request carries 0 for both the cover flag and the id, plus the
        // user id.
        if(selectItemPos.size() == 0){
            request = new VideoCoverRequest(0,0,userId);
        }else {
            // The limit of one in the video click handler makes index 0 the only possible
            // selection.
            VideoBean bean = videos.get(selectItemPos.get(0));
            request = new VideoCoverRequest(bean.isCover, bean.id, userId);
        }
        mPresenter.setVideoCover(request,REQUEST_SET_VIDEO_COVER);
    }
    //删除视频
    private void deleteVideos() {
        // Cleared first so the snapshot holds only this request's items; loadDataSucceed reads it
        // later to update the grid.
        deleteVideos.clear();
        for(int i = 0;i<selectItemPos.size();i++){
            deleteVideos.add(videos.get(selectItemPos.get(i)));
        }
        DeleteVideoRequest request = new DeleteVideoRequest(deleteVideos);
        mPresenter.deleteVideos(request,REQUEST_DELETE_VIDEOS);
    }
    //设置相册封面
    private void setAlbumCover() {
        AlbumCoverRequest request;
        if(selectItemPos.size() == 0){
            // An empty selection sends a null list rather than an empty one.
            request = new AlbumCoverRequest(null);
        }else {
            List<AlbumBean> p = new ArrayList<>();
            // Beans are collected in the order they were selected, not their order in the grid.
            for (int i = 0; i < selectItemPos.size(); i++) {
                p.add(albums.get(selectItemPos.get(i)));
            }
            request = new AlbumCoverRequest(p);
        }
        mPresenter.setAlbumCover(request,REQUEST_SET_ALBUM_COVER);
    }
    //删除相册
    private void deleteAlbums() {
        deleteAlbums.clear();
        for(int i = 0;i<selectItemPos.size();i++){
            deleteAlbums.add(albums.get(selectItemPos.get(i)));
        }
        DeleteAlbumsRequest request = new DeleteAlbumsRequest(deleteAlbums);
        mPresenter.deleteAlbums(request,REQUEST_DELETE_ALBUMS);
    }
    //关闭当前页面
    private void closeOperate(){
        // RESULT_OK is returned on every close, whether or not a request was sent or succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void prepareRequest(int reqeustCode) {
        // Shows the loading dialog for any request code; loadCompleted or loadDataError hides it
        // again.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object data) {
        // Set-cover responses are only logged; the grid already shows the local selection either
        // way.
        if(requestCode == REQUEST_SET_VIDEO_COVER){ //设置视频封面请求
            BaseBean bean = (BaseBean) data;
            if(bean.resultCode == 2101) {
                Log.i("ABC","设置成功");
            }else{
                Log.i("ABC","设置失败");
            }
        }else if(requestCode == REQUEST_DELETE_VIDEOS){  //删除视频请求
            BaseBean bean = (BaseBean) data;
            // Only code 2102 counts as success; the selection is cleared because its indices would
            // point at the wrong items once videos shrinks.
            if(bean.resultCode == 2102) {
                selectItemPos.clear();
                videos.removeAll(deleteVideos);
                mVideoAdapter.notifyDataSetChanged();
                // Confirm is disabled once no video is left, matching the empty-list rule in
                // initView.
                if(videos.size() == 0) mCommit.setEnabled(false);
                Log.i("ABC","删除成功");
            }else{
                Log.i("ABC","删除失败");
            }
        }else if(requestCode == REQUEST_SET_ALBUM_COVER){  //设置相册封面
            BaseBean bean = (BaseBean) data;
            // Either 1013 or 1015 is accepted as success for album covers.
            if(bean.resultCode == 1013 || bean.resultCode == 1015) {
                Log.i("ABC","设置成功");
            }else{
                Log.i("ABC","设置失败");
            }
        }else if(requestCode == REQUEST_DELETE_ALBUMS){ //删除相册
            BaseBean bean = (BaseBean) data;
            // Same clean-up as for videos, keyed on code 1006, including disabling confirm when no
            // album remains.
            if(bean.resultCode == 1006) {
                Log.i("ABC","删除成功");
                selectItemPos.clear();
                albums.removeAll(deleteAlbums);
                mAlbumAdapter.notifyDataSetChanged();
                if(albums.size() == 0) mCommit.setEnabled(false);
            }else{
                Log.i("ABC","删除失败");
            }
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable e) {
        // Only hides the loading dialog; lists and selection stay as they were, so the same
        // confirm can be pressed again.
        dismissLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes with RESULT_OK before the default key handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK) closeOperate();
        return super.onKeyDown(keyCode, event);
    }
}
