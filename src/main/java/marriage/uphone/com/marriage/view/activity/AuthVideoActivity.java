/*
 * Collects a portrait image and a recorded video for identity authentication, then uploads both.
 * Each pick starts only after the matching permission check, launches another activity for a
 * result, and onActivityResult hands the returned paths to setPortrait or setVideoCover. Both
 * setters update their preview and buttons and then call checkStatus, which enables the commit
 * button only once both paths are non-empty. Commit sends the two paths with the random number
 * given to the recording screen; a resultCode of 1005 returns RESULT_OK to the caller, which
 * AgreementActivity uses to close itself.
 */
package marriage.uphone.com.marriage.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lmy.videorecord.CameraActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.presenter.AuthVideoPresenter;
import marriage.uphone.com.marriage.request.AuthVideoRequest;
import marriage.uphone.com.marriage.utils.FileUtils;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.view.inf.IVideoAuthView;

public class AuthVideoActivity extends BaseActivity implements View.OnClickListener, IVideoAuthView {

    private AuthVideoPresenter mPresenter = new AuthVideoPresenter(this);

    /**
     * The first two codes are activity request codes for onActivityResult;
     * REQUEST_UPLOAD_AUTH_VIDEO is the presenter request code checked in loadDataSucceed.
     */
    private static final int REQUEST_SELECT_HEAD_PORTRAIT = 1;
    private static final int REQUEST_RECORD_AUTH_VIDEO = 2;
    private static final int REQUEST_UPLOAD_AUTH_VIDEO = 3;

    private SimpleDraweeView mPortrait;
    private TextView mPortraitAdd;
    private TextView mPortraitChange;

    private SimpleDraweeView mVideoCover;
    private TextView mVideoAdd;
    private TextView mVideoChange;
    private TextView mVideoPlay;
    private Button mCommit;

    private String portraitUrl;
    private String videoUrl;
    /**
     * Stays 0 until a recording is started; each new recording replaces it, so the upload always
     * carries the number from the latest recording request.
     */
    private int randomNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_auth);
        initView();
    }

    private void initView() {
        mPortrait = (SimpleDraweeView) findViewById(R.id.video_auth_portrait);
        mPortraitAdd = (TextView) findViewById(R.id.video_auth_portrait_add);
        mPortraitChange = (TextView) findViewById(R.id.video_auth_portrait_change);
        mVideoCover = (SimpleDraweeView) findViewById(R.id.video_auth_video_cover);
        mVideoAdd = (TextView) findViewById(R.id.video_auth_video_add);
        mVideoChange = (TextView) findViewById(R.id.video_auth_video_change);
        mVideoPlay = (TextView) findViewById(R.id.video_auth_video_play);
        mCommit = (Button) findViewById(R.id.video_auth_commit);

        mPortraitAdd.setOnClickListener(this);
        mPortraitChange.setOnClickListener(this);
        mVideoAdd.setOnClickListener(this);
        mVideoChange.setOnClickListener(this);
        mCommit.setOnClickListener(this);

        mPortraitChange.setVisibility(View.GONE);
        mPortraitAdd.setVisibility(View.VISIBLE);

        mVideoPlay.setVisibility(View.GONE);
        mVideoChange.setVisibility(View.GONE);
        mVideoAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_auth_commit:
                uploadAuthVideo();
                break;
            case R.id.video_auth_portrait_add:
            // Add and change share one path, so picking again simply replaces the earlier
            // portrait.
            case R.id.video_auth_portrait_change:
                PermissionUtils.checkCameraPermission(this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        chooseOrTakePortrait();
                    }
                });
               break;
            case R.id.video_auth_video_add:
            case R.id.video_auth_video_change:
                PermissionUtils.checkVideoPermission(this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        recordAuthVideo();
                    }
                });
                break;
        }
    }

    @Override
    public void prepareRequest(int requestCode) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
        Log.i("ABC", "completed  ------");
    }

    @Override
    public void loadDataSucceed(int requestCode, Object o) {
        dismissLoading();
        if (requestCode == REQUEST_UPLOAD_AUTH_VIDEO) {
            BaseBean baseBean = (BaseBean) o;
            // Only resultCode 1005 counts as a successful upload; any other code keeps the screen
            // open with a failure toast.
            if (baseBean.resultCode == 1005) {
                ToastUtil.showShortMessage(this, R.string.video_auth_upload_succeed);
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showShortMessage(this, R.string.video_auth_upload_failed);
            }
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable e) {
        Log.i("ABC", e.getMessage() + "  ----");
        e.getStackTrace();
        dismissLoading();
        ToastUtil.showShortMessage(this, R.string.video_auth_upload_failed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ABC","auth result " );
        // Results are handled only when the launched activity returned RESULT_OK; cancelled picks
        // leave the previous portrait or video in place.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_HEAD_PORTRAIT) {
            ArrayList<String> outputList = (ArrayList<String>) data.getSerializableExtra("outputList");
            // The picker was started with at most one image, so exactly one path is expected; any
            // other count is ignored.
            if (outputList.size() == 1) {
                Log.i("ABC", "portraitUrl:" + outputList.get(0));
                setPortrait(outputList.get(0));
            }
        } else  if (resultCode == RESULT_OK && requestCode == REQUEST_RECORD_AUTH_VIDEO) {
            // The recorder returns the cover image under "coverpath" and the video file under
            // "path"; only the video path is uploaded, and the cover is just shown.
            String cover = data.getStringExtra("coverpath");
            String video = data.getStringExtra("path");
            setVideoCover(cover, video);
            Log.i("ABC","auth result ok " );
        }
    }

    @Override
    public void showImageLoader(Activity activity, int maxSelectNum, int selectMode, boolean showCamera, boolean enablePreview,
                                boolean enableCrop, int requestCode) {
        // The extras are the keys ImageSelectorActivity reads; the result comes back to the
        // activity passed in, here this screen's onActivityResult.
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("MaxSelectNum", maxSelectNum);
        intent.putExtra("SelectMode", selectMode);
        intent.putExtra("ShowCamera", showCamera);
        intent.putExtra("EnablePreview", enablePreview);
        intent.putExtra("EnableCrop", enableCrop);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setPortrait(String imagePath) {
        File portrait = new File(imagePath);
        mPortrait.setImageURI(FileUtils.getFileUri(this,portrait));
        mPortraitAdd.setVisibility(View.GONE);
        mPortraitChange.setVisibility(View.VISIBLE);

        // Stored after the preview update and before checkStatus, which reads this field.
        this.portraitUrl = imagePath;
        checkStatus();
    }

    @Override
    public void setVideoCover(String cover, String video) {
        File videoCover = new File(cover);
        mVideoCover.setImageURI(FileUtils.getFileUri(this,videoCover));
        mVideoAdd.setVisibility(View.GONE);
        mVideoChange.setVisibility(View.VISIBLE);
        mVideoPlay.setVisibility(View.VISIBLE);

        this.videoUrl = video;
        checkStatus();
    }

    private void checkStatus(){
        // Both paths must be non-null and non-empty, so after only one of the two steps the commit
        // button stays disabled.
        if (portraitUrl == null || portraitUrl.isEmpty() || videoUrl == null || videoUrl.isEmpty()) {
            mCommit.setEnabled(false);
        }else{
            mCommit.setEnabled(true);
        }
    }

    private void chooseOrTakePortrait() {
        // One image, selection mode 2, camera allowed, with preview and crop, returned under
        // REQUEST_SELECT_HEAD_PORTRAIT.
        showImageLoader(this, 1, 2, true, true, true, REQUEST_SELECT_HEAD_PORTRAIT);
    }

    private void recordAuthVideo() {
        Intent recordIntent = new Intent(this, VideoAuthRecordActivity.class);
        // Math.random() lies in [0,1), so the result lies in [1000,9999]; for example 0.5 gives
        // (0.5*9+1)*1000 = 5500.
        randomNum = (int) ((Math.random() * 9 + 1) * 1000);
        Log.i("ABC", "randomNum:" + randomNum);
        recordIntent.putExtra("random_num",randomNum);
        startActivityForResult(recordIntent, REQUEST_RECORD_AUTH_VIDEO);
    }

    private void recordAuthVideoNew() {
        // Same random-number handshake as recordAuthVideo, but with the library CameraActivity;
        // its result lands in the same REQUEST_RECORD_AUTH_VIDEO branch.
        Intent recordIntent = new Intent(this, CameraActivity.class);
        randomNum = (int) ((Math.random() * 9 + 1) * 1000);
        recordIntent.putExtra("random_num",randomNum);
        startActivityForResult(recordIntent, REQUEST_RECORD_AUTH_VIDEO);
    }

    private void uploadAuthVideo(){
        // randomNum must be the value passed to the recorder, so it is read from the field rather
        // than regenerated.
        AuthVideoRequest request = new AuthVideoRequest("-----",randomNum,portraitUrl,videoUrl);
        mPresenter.uploadAuthVideo(request, REQUEST_UPLOAD_AUTH_VIDEO);
    }
}
