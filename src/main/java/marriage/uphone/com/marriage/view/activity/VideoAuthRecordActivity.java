/*
 * Records a short front-camera video with the Tencent UGC recorder while showing a number passed
 * in by the caller, then hands the finished clip to a preview screen and relays that screen's OK
 * result back. The camera preview is started in onCreate and again in onStart, guarded by
 * mStartPreview, and torn down in onStop and onDestroy. A tap on the progress bar starts
 * recording. The recorder reports progress and completion through the listener callbacks, which
 * update the bar and timer and, on success or on reaching the maximum length, open the preview.
 * mRecording, mPause and isDestroy are shared between the lifecycle methods, the tap handlers and
 * the callbacks.
 */
package marriage.uphone.com.marriage.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.widget.CustomProgressBar;

public class VideoAuthRecordActivity extends BaseActivity implements View.OnClickListener, TXRecordCommon.ITXVideoRecordListener {
    /**
     * Request code for the preview screen; onActivityResult only acts on results that carry it.
     */
    private static final int    REQUEST_PREVIEW_VIDEO = 1;
    private int                       mHomeOrientation = 1;
    private TXUGCRecord               mTXCameraRecord;
    private TXCloudVideoView          mVideoView;
    private ImageView                 mStartRecord;
    private CustomProgressBar mRecordCustomProgress;
    private int                      mRenderRotation = 0;
    private TextView                  mRecordDuration;
    private TXRecordCommon.TXRecordResult mTXRecordResult;
    private int                      mRecordSpeed = 2;
    /**
     * True while a started recording is paused; checked together with mRecording so pauseRecord is
     * called only on a recording that is still running.
     */
    private boolean             mPause = false;
    /**
     * Set in onStop and cleared in onResume; while set, onRecordComplete only resets the bar and
     * timer and neither stores the result nor opens the preview.
     */
    private boolean             isDestroy = false;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;
    private AudioManager mAudioManager;


    /**
     * Both limits go into the recorder config; maxDuration is also the denominator for the bar in
     * onRecordProgress.
     */
    private int maxDuration = 10000;  //最长录制时间
    private int minDuration = 10000;  //最短录制时间
    /**
     * Scale of the progress bar, which receives values from 0 to maxProgress.
     */
    private int              maxProgress = 100;
    /**
     * True from a successful startRecord until onRecordComplete or stopRecord; while true, a tap
     * on the bar does nothing.
     */
    private boolean          mRecording = false;
    /**
     * On first launch, onCreate and onStart both call startCameraPreview, and this flag makes only
     * the first call start the preview; onStop and onDestroy clear it so the next onStart starts
     * it again.
     */
    private boolean          mStartPreview = false;
    private LinearLayout     mTimePanel;
    private TextView mRandomNumber;
    private int randomNum;

    private static final String OUTPUT_DIR_NAME = "LOBO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns the screen on and keeps it on so it does not sleep during preview or recording;
        // requestWindowFeature must come before setContentView, as it does here.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_video_auth_record);

        // Read from the "random_num" extra, 0 if absent, before initView shows it in
        // mRandomNumber.
        randomNum = getIntent().getIntExtra("random_num",0);
        initView();
        // 定制视频录制参数
        startCameraPreview();
    }

    private void initView(){
        mVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
        mStartRecord = (ImageView) findViewById(R.id.record_start_record);
        mRecordDuration = (TextView)findViewById(R.id.record_duration_time);
        mRandomNumber = (TextView)findViewById(R.id.video_auth_number);
        mTimePanel = (LinearLayout) findViewById(R.id.record_time_rl);
        mRecordCustomProgress = (CustomProgressBar)findViewById(R.id.record_custom_progress);
        mRecordCustomProgress.setOnClickListener(this);
        findViewById(R.id.record_back).setOnClickListener(this);
        mRandomNumber.setText(String.valueOf(randomNum));
    }

    /**
     * Builds the recorder config from the duration limits and fixed encoder values and starts the
     * front-camera preview in mVideoView. The listener is set first so that progress and
     * completion callbacks reach this activity.
     */
    private void startCameraPreview() {

        if (mStartPreview) return;
        mStartPreview = true;
        // 启动视频录制
        mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext()); // SDK
        mTXCameraRecord.setVideoRecordListener(this); // 设置录制回调
        mTXCameraRecord.setHomeOrientation(mHomeOrientation);
        mTXCameraRecord.setRenderRotation(mRenderRotation);

        // 设置摄像头采集分辨率
        TXRecordCommon.TXUGCCustomConfig recordConfig = new TXRecordCommon.TXUGCCustomConfig();
        recordConfig.videoResolution = 1;
        recordConfig.minDuration = minDuration;
        recordConfig.maxDuration = maxDuration;
        recordConfig.videoBitrate = 3600;
        recordConfig.videoGop = 3;
        recordConfig.videoFps = 20;
        recordConfig.isFront = true;
        recordConfig.needEdit = false;
        mTXCameraRecord.setRecordSpeed(mRecordSpeed);  // 设置录制速率
        mTXCameraRecord.startCameraCustomPreview(recordConfig, mVideoView);
        mTXCameraRecord.setAspectRatio(0);//设置宽高比

        // 美颜参数
        mTXCameraRecord.setBeautyDepth(0, 1, 1, 1);
    }


    /**
     * Only the progress bar and the back button register this listener, in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.record_custom_progress:
                switchRecord();
                break;
            case R.id.record_back:
                back();
                break;
        }
    }

    /**
     * Pauses a running recording when the activity leaves the foreground, and marks it paused so
     * later checks see that state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.onPause(); // mVideoView是TXCloudVideoView的实例
        if(mRecording && !mPause){
            pauseRecord();
            mPause = true;
        }
    }

    /**
     * A recording still marked active when the activity returns is stopped through the recorder,
     * not resumed; isDestroy is cleared so completion results are handled again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.onResume();
        if (mRecording) stopRecord();
        isDestroy = false;
    }

    @Override
    public void onRecordEvent(int event, Bundle bundle) {
        Log.i("ABC", "onRecordEvent event id = " + event);
    }

    /**
     * Converts elapsed time into bar progress and a two-digit seconds label. For 4500 ms with
     * maxDuration 10000, 0.45 becomes 45 on the bar and 4 s shows as "04". A value such as 12000
     * ms would give 120, which is clamped to 100, with the label "12".
     */
    @Override
    public void onRecordProgress(long milliSecond) {
        float progress = milliSecond / (float)maxDuration;  //计算当前的进度
        int progressInt = (int) (progress * maxProgress);
        int progressFinal = progressInt >= maxProgress ? maxProgress : progressInt;
        mRecordCustomProgress.setProgress(progressFinal);
        // Whole seconds, truncated; values from 0 to 9 get a leading zero.
        int timeInt = (int) ((float) milliSecond / 1000);
        if (timeInt <= 9){
            timeString = "0"+timeInt;
        }else {
            timeString = String.valueOf(timeInt);
        }
        mRecordDuration.setText(timeString);
    }

    /**
     * Label text shared between calls of onRecordProgress.
     */
    String timeString;

    /**
     * Called by the recorder when a recording ends. It resets the timer and bar and discards the
     * recorder's parts so the next recording starts empty. It opens the preview for codes 0 and 2
     * and only logs for code 1. The flags go back to the idle state in every case except after
     * onStop, when it returns early.
     */
    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        mRecordDuration.setText("00");
        if (isDestroy){
            if (mRecordCustomProgress != null){
                mRecordCustomProgress.setProgress(0);
            }
            return;
        }
        // Kept in a field because startPreview reads it.
        mTXRecordResult = result;
        if (mRecordCustomProgress != null){
            mRecordCustomProgress.setProgress(0);
        }
        if (mTXCameraRecord != null){
            mTXCameraRecord.getPartsManager().deleteAllParts();
        }
        // 0: 录制成功, 2: 达到最长录制时间, 1: 录制时间太短
        if (mTXRecordResult.retCode == 0 || mTXRecordResult.retCode == 2) {
            startPreview();
            Log.i("ABC","ok");
        } else if (mTXRecordResult.retCode == 1){
            Log.i("ABC","min");
        }
        mRecording = false;
        mPause = true;
        // Shows the start icon again and hides the timer panel, the reverse of what startRecord
        // does.
        mStartRecord.setVisibility(View.VISIBLE);
        mTimePanel.setVisibility(View.GONE);
    }

    /**
     * Restarts the camera preview after onStop released it; right after onCreate the mStartPreview
     * guard makes this call do nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startCameraPreview();
    }

    /**
     * Stops the camera preview when the activity is no longer visible and pauses a running
     * recording. isDestroy is set first so a completion arriving afterwards does not open the
     * preview.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.i("ABC","onStop");

        isDestroy = true;

        if (null != mTXCameraRecord) {
            mTXCameraRecord.setVideoProcessListener(null);
            mTXCameraRecord.stopCameraPreview();
            // Cleared so the next onStart can start the preview again.
            mStartPreview = false;

            if(mRecording && !mPause){
                pauseRecord();
            }

            if (mTXCameraRecord != null) {
                mTXCameraRecord.pauseBGM();
            }
        }
    }

    /**
     * Releases the recorder in a set order. It stops the background music and the preview, then
     * removes the listener so no callback reaches the destroyed activity. It then deletes the
     * parts, releases the recorder and drops the reference. Audio focus is given up last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("ABC", "onDestroy");
        if (null != mTXCameraRecord) {
            mTXCameraRecord.stopBGM();
            mTXCameraRecord.stopCameraPreview();
            mTXCameraRecord.setVideoRecordListener(null);
            mTXCameraRecord.getPartsManager().deleteAllParts();
            mTXCameraRecord.release();
            mTXCameraRecord = null;
            mStartPreview = false;
        }
        abandonAudioFocus();
    }

    @Override
    public void unSubscribe() {

    }

    /**
     * Creates the audio manager and the focus listener once and reuses them, so abandonAudioFocus
     * passes the same listener instance that was registered. Focus is requested on the music
     * stream with AUDIOFOCUS_GAIN.
     */
    private void requestAudioFocus(){
        if (mAudioManager == null){
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (mOnAudioFocusListener == null){
            mOnAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    try {
                        Log.i("ABC","requestAudioFocus, onAudioFocusChange focusChange = " + focusChange);
                        // Any focus change other than a gain, including a transient or other loss,
                        // pauses the recording.
                        switch (focusChange) {
                            case AudioManager.AUDIOFOCUS_GAIN:
                                break;
                            case AudioManager.AUDIOFOCUS_LOSS:
                                pauseRecord();
                                break;
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                pauseRecord();
                                break;
                            default:
                                pauseRecord();
                                break;
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            };
        }
        try {
            mAudioManager.requestAudioFocus(mOnAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Gives up focus only when both the manager and the listener exist, which holds once
     * requestAudioFocus has run.
     */
    private void abandonAudioFocus(){
        try {
            if (mAudioManager != null && mOnAudioFocusListener != null) {
                mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pauses the recorder if one exists, marks the state as paused and gives up audio focus;
     * mRecording stays true.
     */
    private void pauseRecord(){
        if (mTXCameraRecord != null) {
            mTXCameraRecord.pauseRecord();
        }
        mPause = true;
        abandonAudioFocus();
    }

    private void resumeRecord(){
        if (mTXCameraRecord == null) return;
        int result = mTXCameraRecord.resumeRecord();
        if (result != 0) {
            if (result == -4) {
                ToastUtil.showShortMessage(this,R.string.record_err_not_init);
            } else if (result == -1) {
                ToastUtil.showShortMessage(this,R.string.record_err_is_in_recording);
            }
        } else {
            mPause = false;
            requestAudioFocus();
        }
    }

    /**
     * Stops the recorder, resets both flags and releases audio focus.
     */
    private void stopRecord(){
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopRecord();
        }
        mRecording = false;
        mPause = false;
        abandonAudioFocus();
    }

    /**
     * Builds a path in the LOBO folder on external storage from "LOBO_", a timestamp down to
     * milliseconds and ".mp4", so each call yields a new name. mkdir creates only the last folder
     * level.
     */
    private String getCustomVideoOutputPath() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS"); // 时间戳
        String date = format.format(new Date(time));

        String outputDirPath = Environment.getExternalStorageDirectory() + File.separator + OUTPUT_DIR_NAME;
        File outputDir = new File(outputDirPath);
        if (!outputDir.exists()) {
            outputDir.mkdir();
        }
        return outputDirPath + File.separator + OUTPUT_DIR_NAME + "_" + date + ".mp4";
    }

    /**
     * Locks the screen to its current orientation, then starts recording to a fresh mp4 with a jpg
     * cover beside it. On a nonzero code, -1 to -4 show a matching message, any other code shows
     * nothing, and no state changes. On 0 it sets the flags, takes audio focus and swaps the start
     * icon for the timer.
     */
    private void startRecord() {
        int orientation = getResources().getConfiguration().orientation;
        // Fixing the requested orientation keeps a device turn from rotating the screen while the
        // recording runs.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (null == mTXCameraRecord) {
            mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        }

        String customSavePath = getCustomVideoOutputPath();
        // The cover path is the video path with ".mp4" replaced by ".jpg".
        String customCoverPath = customSavePath.replace(".mp4", ".jpg");
        int result = mTXCameraRecord.startRecord(customSavePath, customCoverPath);
        if (result != 0) {
            if (result == -4) {
                ToastUtil.showShortMessage(this,R.string.record_err_not_init);
            } else if (result == -1) {
                ToastUtil.showShortMessage(this,R.string.record_err_is_in_recording);
            } else if (result == -2) {
                ToastUtil.showShortMessage(this,R.string.record_err_video_path_is_empty);
            } else if (result == -3) {
                ToastUtil.showShortMessage(this,R.string.record_err_system_api_too_low);
            }
            return;
        }
        mRecording = true;
        mPause = false;
        requestAudioFocus();
        mStartRecord.setVisibility(View.GONE);
        mTimePanel.setVisibility(View.VISIBLE);
    }

    /**
     * A tap starts recording only when none is active; it never stops or pauses a running one.
     */
    private void switchRecord(){
        if (mRecording) {
            return;
        } else {
            startRecord();
        }
    }

    /**
     * Pauses any running recording and deletes the recorded parts, then closes without setting a
     * result.
     */
    private void back(){

        if (mRecording) {
            pauseRecord();
        }
        if (mTXCameraRecord != null){
            mTXCameraRecord.getPartsManager().deleteAllParts();
        }
        finish();
    }
    /**
     * Opens the preview screen with the recorder's result code, message, video path and cover
     * path; its answer comes back in onActivityResult.
     */
    private void startPreview(){
        if (mTXRecordResult != null){
            Intent intent = new Intent(this, ShortVideoPreviewActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("result", mTXRecordResult.retCode);
            intent.putExtra("descmsg", mTXRecordResult.descMsg);
            intent.putExtra("path", mTXRecordResult.videoPath);
            intent.putExtra("coverpath", mTXRecordResult.coverPath);
            intent.putExtra("video_preview_type",2);
            startActivityForResult(intent,REQUEST_PREVIEW_VIDEO);
        }
    }

    /**
     * Passes the preview's data back to this activity's caller with RESULT_OK and closes; any
     * other result leaves the user on the record screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ABC","record result");
        if (requestCode == REQUEST_PREVIEW_VIDEO && resultCode == Activity.RESULT_OK){
            Log.i("ABC","record result ok");

            setResult(Activity.RESULT_OK,data);
            finish();
        }

    }

}
