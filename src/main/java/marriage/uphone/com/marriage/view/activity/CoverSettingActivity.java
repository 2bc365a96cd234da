/*
 * Shows the user's photos or videos in a three-column grid, chosen by the "dataType" extra (0 for
 * photos, anything else for videos), and loads that list from the presenter. Photos are added by
 * picking images and uploading their paths. Videos are added by recording or selecting one, and
 * the returned video is appended locally. The presenter reports back through prepareRequest,
 * loadCompleted, loadDataSucceed and loadDataError, tagged with the request-code constants so
 * loadDataSucceed can tell replies apart. The albums and videos lists are shared with the
 * adapters, and returning from the set/delete screen reloads the whole list.
 */
package marriage.uphone.com.marriage.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.BaseCoverSettingAdapter;
import marriage.uphone.com.marriage.adapter.CoverAlbumSettingAdapter;
import marriage.uphone.com.marriage.adapter.CoverVideoSettingAdapter;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.bean.AlbumBean;
import marriage.uphone.com.marriage.bean.AlbumListBean;
import marriage.uphone.com.marriage.bean.UploadAlbumsBean;
import marriage.uphone.com.marriage.bean.VideoBean;
import marriage.uphone.com.marriage.bean.VideoListBean;
import marriage.uphone.com.marriage.presenter.CoverSettingPresenter;
import marriage.uphone.com.marriage.request.AlbumListRequest;
import marriage.uphone.com.marriage.request.UploadAlbumsRequest;
import marriage.uphone.com.marriage.request.VideoListRequest;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.ICoverSettingView;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.CustomTitleView;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

public class CoverSettingActivity extends BaseAppCompatActivity implements View.OnClickListener, ICoverSettingView {

    /**
     * Request codes used both for startActivityForResult and for presenter calls. Recording and
     * selecting a video both use REQUEST_UPLOAD_VIDEO, so onActivityResult treats their results
     * the same way.
     */
    private static final int REQUEST_ALBUM_SELECT = 1;
    private static final int REQUEST_UPLOAD_VIDEO = 2;
    private static final int REQUEST_GET_ALBUM = 3;
    private static final int REQUEST_GET_VIDEO = 4;
    private static final int REQUEST_COVER_OPERATE = 5;
    private static final int REQUEST_UPLOAD_ALBUMS = 6;
    private RecyclerView mContainer;
    private CoverAlbumSettingAdapter mAlbumAdapter;
    private CoverVideoSettingAdapter mVideoAdapter;
    private CustomTitleView mTitleView;
    private CustomBottomDialog coverMoreDialog;
    /**
     * Created with this activity as its view, so every result comes back through the
     * ICoverSettingView callbacks below.
     */
    private CoverSettingPresenter mPresenter = new CoverSettingPresenter(this);
    /**
     * These lists are handed to the adapters by reference, so they are always cleared or appended
     * in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<AlbumBean> albums=new ArrayList<>();
    private List<VideoBean> videos=new ArrayList<>();
    /**
     * Read once in initView. Only the adapter matching this value is ever created, so the other
     * adapter field stays null.
     */
    private int dataType=0;//0相册或1视频
    private int userId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover_settings);
        initView();
    }

    private void initView(){
        mContainer=this.findViewById(R.id.cover_setting_container);
        mTitleView=this.findViewById(R.id.cover_setting_title);
        findViewById(R.id.cover_setting_set).setOnClickListener(this);
        findViewById(R.id.cover_setting_delete).setOnClickListener(this);
        // With no extra, both values default to 0, which selects photo mode.
        dataType=getIntent().getIntExtra("dataType",0);
        userId=getIntent().getIntExtra("userId",0);
        mTitleView.setBackOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back button reports RESULT_OK whether or not anything changed.
                CoverSettingActivity.this.setResult(RESULT_OK);
                CoverSettingActivity.this.finish();
            }
        });
        if(dataType==0){
            mTitleView.setTitle(R.string.cover_setting_album_title);
            initAlbums();
            getAlbumList();
        }else{
            mTitleView.setTitle(R.string.cover_setting_video_title);
            initVideos();
            getVideoList();
        }
    }

    private void initAlbums(){
        mAlbumAdapter=new CoverAlbumSettingAdapter(this,albums);
        // Three columns, with 10 passed to SpacesItemDecoration for each of the four sides.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        SpacesItemDecoration spacesItemDecoration=new SpacesItemDecoration(10,10,10,10);
        mContainer.addItemDecoration(spacesItemDecoration);
        mContainer.setLayoutManager(gridLayoutManager);
        mContainer.setHasFixedSize(true);
        mContainer.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(new BaseCoverSettingAdapter.OnItemClickListener() {
            @Override
            public void onAddClick() {
                PermissionUtils.checkCameraPermission(CoverSettingActivity.this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        // Opens the picker after the camera permission check, allowing up to 9
                        // images with the camera shown, preview on and crop off. The picked paths
                        // come back in onActivityResult under REQUEST_ALBUM_SELECT.
                        showImageLoader(CoverSettingActivity.this, 9, 1, true, true, false, REQUEST_ALBUM_SELECT);
                    }
                });

            }

            @Override
            public void onContentClick(Object content) {
                // indexOf looks up the tapped bean in the same list that showBiggerView turns into
                // URLs, so the index is the pager's start position.
                int selectIndex=albums.indexOf(content);
                showBiggerView(selectIndex,albums);
            }
        });
    }

    private void initVideos(){
        mVideoAdapter=new CoverVideoSettingAdapter(this,videos);

        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        SpacesItemDecoration spacesItemDecoration=new SpacesItemDecoration(10,10,10,10);
        mContainer.addItemDecoration(spacesItemDecoration);
        mContainer.setLayoutManager(gridLayoutManager);
        mContainer.setHasFixedSize(true);
        mContainer.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(new BaseCoverSettingAdapter.OnItemClickListener() {
            @Override
            public void onAddClick() {
                // In video mode the add tile opens the bottom dialog, whose three buttons are
                // routed to onClick.
                showCoverMoreDialog();
            }

            @Override
            public void onContentClick(Object content) {
                VideoBean videoBean=(VideoBean)content;
                intentToShortVideoPlayActivity(videoBean);
            }
        });
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    @Override
    public void onClick(View v) {
        // Handles the two toolbar buttons and the three dialog buttons. The dialog ids only get
        // this listener inside showCoverMoreDialog, so coverMoreDialog is already created when
        // those cases run.
        switch (v.getId()){
            case R.id.cover_setting_set:
                intentToOperateActivity(0);
                break;
            case R.id.cover_setting_delete:
                intentToOperateActivity(1);
                break;
            case R.id.cover_more_record:
                // The dialog is dismissed before the permission check, so it is closed whether or
                // not recording starts.
                coverMoreDialog.dismiss();
                PermissionUtils.checkVideoPermission(this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        intentToRecordShortVideoActivity();
                    }
                });
                break;
            case R.id.cover_more_upload:
                coverMoreDialog.dismiss();
                intentToSelectVideoActivity();
                break;
            case R.id.cover_more_cancel:
                coverMoreDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     *  视频播放
     */
    private void intentToShortVideoPlayActivity(VideoBean videoBean){
        Intent playIntent = new Intent(CoverSettingActivity.this, ShortVideoPlayActivity.class);
        playIntent.putExtra("path", videoBean.videoUrl);
        playIntent.putExtra("coverpath", videoBean.coverUrl);
        // The whole bean is passed along with its two URLs.
        playIntent.putExtra("VIDEO_BEAN", videoBean);
        this.startActivity(playIntent);
    }

    /**
     *
     * @param operateType 操作类型；0设置或1删除
     */
    private void intentToOperateActivity(int operateType){
        // operateType 0 means set and 1 means delete. The current list is passed as an ArrayList,
        // which satisfies the Serializable cast, and a RESULT_OK reply triggers a full reload in
        // onActivityResult.
        Intent operateIntent=new Intent(CoverSettingActivity.this,CoverOperateActivity.class);
        operateIntent.putExtra("dataType",dataType);
        operateIntent.putExtra("operateType",operateType);
        if(dataType==0) {
            operateIntent.putExtra("data", (Serializable) albums);
        }else{
            operateIntent.putExtra("data", (Serializable) videos);
        }
        this.startActivityForResult(operateIntent,REQUEST_COVER_OPERATE);
    }

    private void intentToSelectVideoActivity(){
        Intent intent=new Intent(this,SelectVideoActivity.class);
        startActivityForResult(intent,REQUEST_UPLOAD_VIDEO);
    }

    private void intentToRecordShortVideoActivity(){
        Intent intent=new Intent(this,RecordShortVideoActivity.class);
        startActivityForResult(intent,REQUEST_UPLOAD_VIDEO);
    }

    /**
     * 展示大图
     *
     */
    private void showBiggerView(int position,List<AlbumBean> data) {
        // URLs are collected in list order, so the position from indexOf points at the tapped
        // image.
        final ArrayList<String> bigUrls = new ArrayList<>();
        for(AlbumBean bean:data){
            bigUrls.add(bean.url);
        }
        //传入大图url，然后点击小item的时候的序号就可以了
        new PhotoPagerConfig.Builder(this)
                .setBigImageUrls(bigUrls) //大图地址
                .setPosition(position) //设置点击开始的位置
                .setOpenDownAnimate(false)                    //设置是否开启下拉缩放返回
                .build();
    }

    private void showCoverMoreDialog(){
        // The dialog is built and its listeners wired only on first use. Later taps reuse the same
        // instance.
        if (coverMoreDialog == null) {
            coverMoreDialog = new CustomBottomDialog(this, R.layout.layout_cover_video_more);
            coverMoreDialog.findViewById(R.id.cover_more_cancel).setOnClickListener(this);
            coverMoreDialog.findViewById(R.id.cover_more_record).setOnClickListener(this);
            coverMoreDialog.findViewById(R.id.cover_more_upload).setOnClickListener(this);
            coverMoreDialog.show();
        } else {
            coverMoreDialog.show();
        }
    }

    /**
     * Starts the image selector for a result, passing each option under the extra key that
     * selector reads.
     */
    public void showImageLoader(Activity activity, int maxSelectNum, int selectMode, boolean showCamera, boolean enablePreview, boolean enableCrop, int requestCode){
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("MaxSelectNum", maxSelectNum);
        intent.putExtra("SelectMode", selectMode);
        intent.putExtra("ShowCamera", showCamera);
        intent.putExtra("EnablePreview", enablePreview);
        intent.putExtra("EnableCrop", enableCrop);
        activity.startActivityForResult(intent, requestCode);
    }

    private void getVideoList(){
        // Built from the userId extra, the literal 1 and the logged-in user's id.
        VideoListRequest request=new VideoListRequest(userId,1, UserDataUtils.getUserId(this));
        mPresenter.getVideoList(request,REQUEST_GET_VIDEO);
    }

    private void getAlbumList(){
        AlbumListRequest request=new AlbumListRequest(userId);
        mPresenter.getAlbumList(request,REQUEST_GET_ALBUM);
    }

    private void uploadAlbums(List<String> filePaths){
        // A reply with resultCode 1004 is merged into the grid by uploadAlbumCallback.
        UploadAlbumsRequest request=new UploadAlbumsRequest(filePaths);
        mPresenter.uploadAlbums(request,REQUEST_UPLOAD_ALBUMS);
    }

    private void uploadVideoCallback(Intent intent){
        // The new entry is built from the returned extras with status 1 and isCover 2, without
        // asking the server. It is appended to the end of the grid.
        String videoUrl=intent.getStringExtra("videoUrl");
        String coverUrl=intent.getStringExtra("coverUrl");
        String uid=intent.getStringExtra("uid");
        VideoBean bean=new VideoBean();
        bean.status=1;
        bean.isCover=2;
        bean.unid=uid;
        bean.coverUrl=coverUrl;
        bean.videoUrl=videoUrl;
        videos.add(bean);
        mVideoAdapter.notifyDataSetChanged();
    }

    private void uploadAlbumCallback(UploadAlbumsBean bean){
        // A reply with no album data leaves the grid unchanged.
        if(bean.dataCollection==null||bean.dataCollection.album==null){
            return;
        }
        albums.addAll(bean.dataCollection.album);
        mAlbumAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_ALBUM_SELECT && resultCode == RESULT_OK) {
            // Paths come from the "outputList" extra. An empty selection starts no upload.
            List<String> data = (List<String>) intent.getSerializableExtra("outputList");
            if (data.size() > 0) {
                uploadAlbums(data);
            }
        }else if(requestCode == REQUEST_UPLOAD_VIDEO && resultCode == RESULT_OK){
            // A RESULT_OK reply without an intent is skipped, because uploadVideoCallback reads
            // its extras.
            if(intent!=null){
                uploadVideoCallback(intent);
            }
        }else if(requestCode == REQUEST_COVER_OPERATE && resultCode == RESULT_OK){
            // After a set or delete, the whole list is fetched again instead of being patched
            // locally.
            if(dataType==0){
                getAlbumList();
            }else{
                getVideoList();
            }
        }
    }

    @Override
    public void prepareRequest(int requestCode) {
        // Every request shows the same loading indicator. loadCompleted and loadDataError both
        // dismiss it.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object object) {
        // Replies are dispatched by request code. 1003 is the accepted code for both list fetches
        // and 1004 for the photo upload; any other code changes nothing on screen.
        switch (requestCode){
            case REQUEST_GET_VIDEO:
                VideoListBean bean=(VideoListBean)object;
                if(bean.resultCode==1003) {
                    setVideoList(bean);
                }
                break;
            case REQUEST_GET_ALBUM:
                AlbumListBean albumListBean=(AlbumListBean)object;
                if(albumListBean.resultCode==1003) {
                    setAlbumList(albumListBean);
                }
                break;
            case REQUEST_UPLOAD_ALBUMS:
                UploadAlbumsBean albumsBean=(UploadAlbumsBean)object;
                if(albumsBean.resultCode==1004) {
                    uploadAlbumCallback(albumsBean);
                }
                break;
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable t) {
        dismissLoading();
    }

    private void setVideoList(VideoListBean bean){
        // Clearing first makes each fetch a full replacement. A null dataCollection leaves the
        // grid empty.
        videos.clear();
        if(bean.dataCollection!=null){
            videos.addAll(bean.dataCollection);
        }
        mVideoAdapter.notifyDataSetChanged();
    }

    private void setAlbumList(AlbumListBean bean){
        albums.clear();
        if(bean.dataCollection!=null){
            albums.addAll(bean.dataCollection);
        }
        mAlbumAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // The result is set before the default handling closes the activity, which matches
                // the title back button.
                CoverSettingActivity.this.setResult(RESULT_OK);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
