/*
 * Plays a local recorded video on a loop in a fullscreen preview, with a cover image shown until
 * playback produces its first progress event. On confirm, types 1 and 4 ask the presenter for an
 * upload signature, then publish the file and cover through TXUGCPublish behind a progress dialog.
 * A successful publish passes the returned cover URL, video URL and id to the presenter's upload
 * request, and if that succeeds they are handed back to the caller with RESULT_OK. Other types
 * return the launching intent unchanged, and cancel deletes the video file unless the type is 4.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.ShortVideoSignBean;
import marriage.uphone.com.marriage.bean.UploadShortVideoBean;
import marriage.uphone.com.marriage.presenter.ShortVideoViewPresenter;
import marriage.uphone.com.marriage.request.ShortVideoSignRequest;
import marriage.uphone.com.marriage.request.UploadShortVideoRequest;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.tencent.TXUGCPublish;
import marriage.uphone.com.marriage.utils.tencent.TXUGCPublishTypeDef;
import marriage.uphone.com.marriage.view.inf.IShortVideoPreviewView;
import marriage.uphone.com.marriage.widget.ProgressDialog;
import marriage.uphone.com.marriage.widget.RoundFileProgressBar;

public class ShortVideoPreviewActivity extends BaseActivity implements IShortVideoPreviewView, View.OnClickListener,
        ITXLivePlayListener, TXUGCPublishTypeDef.ITXVideoPublishListener {

    /**
     * Created in initData, so onResume, onPause and startPlay rely on onCreate having run first.
     */
    private TXLivePlayer mTXLivePlayer = null;
    private TXLivePlayConfig mTXPlayConfig = null;
    private TXCloudVideoView mVideoView;
    private String mVideoPath;
    private String mCoverImagePath;

    private ProgressDialog publicDialog;
    private RoundFileProgressBar mProgressBar;

    private SimpleDraweeView mCover;

    private ShortVideoViewPresenter mPresenter;

    private static final int REQUEST_SHORT_VIDEO_SIGN = 1;
    private static final int REQUEST_UPLOAD_SHORT_VIDEO = 2;

    /**
     * Read from the "video_preview_type" extra with 1 as default; 1 and 4 go through the upload
     * path, and 4 also keeps the file on cancel.
     */
    private int type = 1;
    /**
     * Filled from a successful publish result and read back when the upload request reports
     * success.
     */
    private String coverURL;
    private String videoURL;
    private String uid;


    /**
     * Built in the constructor so the presenter exists before any lifecycle callback, with this
     * activity as its view.
     */
    public ShortVideoPreviewActivity() {
        mPresenter = new ShortVideoViewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_short_video_preview);
        // initView must run before initData, which writes to mCover, and initData before
        // startPlay, which needs the player it creates.
        initView();
        initData();
        startPlay();
    }

    private void initView() {
        mCover = (SimpleDraweeView) findViewById(R.id.short_video_preview_cover);
        mVideoView = (TXCloudVideoView) findViewById(R.id.short_video_view);
        findViewById(R.id.record_preview_back).setOnClickListener(this);
        findViewById(R.id.record_preview_upload).setOnClickListener(this);
    }

    private void initData() {
        type = getIntent().getIntExtra("video_preview_type", 1);
        mVideoPath = getIntent().getStringExtra("path");
        mCoverImagePath = getIntent().getStringExtra("coverpath");
        // A null or empty cover path leaves the view with whatever its layout defines.
        if (mCoverImagePath != null && !mCoverImagePath.isEmpty()) {
            mCover.setImageURI(mCoverImagePath);
        }
        mTXLivePlayer = new TXLivePlayer(this);
        mTXPlayConfig = new TXLivePlayConfig();
    }

    private void startPlay() {
        mTXLivePlayer.setPlayerView(mVideoView);
        mTXLivePlayer.setPlayListener(this);
        // Decoding is forced to software for this local preview.
        mTXLivePlayer.enableHardwareDecode(false);
        mTXLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mTXLivePlayer.setConfig(mTXPlayConfig);
        // A nonzero result is only logged, so playback does not start and the cover stays visible.
        int result = mTXLivePlayer.startPlay(mVideoPath, TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO);
        if (result != 0) {
            Log.i("ABC", "result:" + result);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.onResume();
        mTXLivePlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.onPause();
        mTXLivePlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.onDestroy();
        // Passing true clears the last rendered frame while also detaching the listener.
        stopPlay(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_preview_back:
                onCancelClick();
                break;
            case R.id.record_preview_upload:
                onConfirmClick();
                break;
        }
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // The first progress event means frames are rendering, so the cover is hidden; the
            // isShown check skips the call on later ticks.
            if (mCover.isShown()) mCover.setVisibility(View.GONE);
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            ToastUtil.showShortMessage(this, "网络异常，请检查网络");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // Loops the preview by stopping, showing the cover again and restarting; startPlay
            // re-attaches the listener that stopPlay removed.
            stopPlay(false);
            mCover.setVisibility(View.VISIBLE);
            startPlay();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    /**
     * The listener is cleared before stopping so no further events reach onPlayEvent during or
     * after the stop.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXLivePlayer != null) {
            mTXLivePlayer.setPlayListener(null);
            mTXLivePlayer.stopPlay(clearLastFrame);
        }
    }

    /**
     * Finishes even when the path is null or the file is already gone; the result of delete is not
     * checked.
     */
    private void deleteVideo() {
        if (mVideoPath != null) {
            File file = new File(mVideoPath);
            if (file.exists()) {
                file.delete();
            }
        }
        finish();
    }

    @Override
    public void prepareRequest(int requestType) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestType) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestType, Object response) {
        // Only resultCode 1003 starts the publish; any other sign response does nothing further
        // here.
        if (requestType == REQUEST_SHORT_VIDEO_SIGN) {
            ShortVideoSignBean responseData = (ShortVideoSignBean) response;
            if (responseData.resultCode == 1003) {
                publish(responseData.dataCollection);
            }
        } else if (requestType == REQUEST_UPLOAD_SHORT_VIDEO) {
            UploadShortVideoBean responseData = (UploadShortVideoBean) response;
            // On resultCode 2100 the stored publish results go back to the caller; any other code
            // shows a failure toast and the activity stays open.
            if (responseData.resultCode == 2100) {
                Intent intent = new Intent();
                intent.putExtra("videoUrl", videoURL);
                intent.putExtra("coverUrl", coverURL);
                intent.putExtra("uid", uid);
                setResult(RESULT_OK, intent);
                finish();
            } else
                ToastUtil.showShortMessage(this, R.string.record_upload_short_video_failed);
        }
    }

    @Override
    public void loadDataError(int requestType, Throwable error) {
        dismissLoading();
    }

    private void onCancelClick() {
        // Type 4 only closes the screen, leaving the recorded file on disk.
        if (type != 4) {
            deleteVideo();
        } else {
            finish();
        }
    }

    private void onConfirmClick() {
        // Types other than 1 and 4 return the launching intent, so the caller gets back its own
        // path extras.
        if (type == 1 || type == 4) {
            ShortVideoSignRequest request = new ShortVideoSignRequest();
            mPresenter.getShortVideoSign(request, REQUEST_SHORT_VIDEO_SIGN);
        } else {
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    private void doUploadShortVideo(String coverURL, String videoURL, String videoId) {
        UploadShortVideoRequest request = new UploadShortVideoRequest("----", coverURL, videoURL, videoId);
        mPresenter.uploadShortVideo(request, REQUEST_UPLOAD_SHORT_VIDEO);
    }

    private void publish(String signature) {
        // Stops the preview, keeping the last frame, and with the listener gone the loop in
        // onPlayEvent no longer restarts it.
        stopPlay(false);
        TXUGCPublish mVideoPublish = new TXUGCPublish(getApplicationContext());
        mVideoPublish.setListener(this);
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        param.videoPath = mVideoPath;
        param.coverPath = mCoverImagePath;
        mVideoPublish.publishVideo(param);
        // The dialog is built once and reused on later publishes, with progress reset to 0 each
        // time.
        if (publicDialog == null) {
            publicDialog = new ProgressDialog(this,R.layout.dialog_publish_video);
            mProgressBar = (RoundFileProgressBar) publicDialog.findViewById(R.id.progress_bar);
        }
        mProgressBar.setProgress(0);
        publicDialog.show();
    }


    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Multiplies in long before dividing so small ratios are not truncated to zero, e.g.
        // 5,000,000 of 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25.
        int value = (int) (uploadBytes * 100L / totalBytes);
        mProgressBar.setProgress(value);
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        if (publicDialog != null) {
            publicDialog.dismiss();
        }
        // retCode 0 means the publish succeeded; the returned URLs and id are kept so
        // loadDataSucceed can pass them back.
        if (result.retCode == 0) {
            doUploadShortVideo(result.coverURL, result.videoURL, result.videoId);
            coverURL = result.coverURL;
            videoURL = result.videoURL;
            uid = result.videoId;
        } else {
            Log.e("ABC", "errorCode:" + result.retCode);
            // Code 1015 gets a specific toast; every other failure is only logged.
            if (result.retCode == 1015) {
                ToastUtil.showShortMessage(this, "文件名不合法");
            }
            dismissLoading();
        }
    }


}
