/*
 * Records a short camera video through a TXUGCRecord instance drawn into a TXCloudVideoView, with
 * one progress control that starts, resumes and stops recording. onCreate reads the preview type,
 * initView sets the duration limits from it, and startCameraPreview builds the recorder config
 * from those limits; onStart and onStop reopen and close the preview, and onDestroy releases the
 * recorder. Recorder callbacks drive the screen: onRecordProgress fills the bar and the seconds
 * label, and onRecordComplete resets state and, for a valid take that is long enough, opens
 * ShortVideoPreviewActivity, whose OK result is handed back to this activity's caller. The flags
 * mRecording, mPause, completed, isValid and isDestroy carry state between these methods.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.DialogInterface;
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import java.io.File;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.utils.DateUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.CustomProgressBar;
import marriage.uphone.com.marriage.widget.CustomSeekBar;

public class RecordShortVideoActivity extends BaseActivity implements View.OnClickListener, TXRecordCommon.ITXVideoRecordListener, SeekBar.OnSeekBarChangeListener
{

    private static final String OUTPUT_DIR_NAME = "LOBO";
    private int mHomeOrientation = 1;
    private int mRenderRotation  = 0;
    /**
     * Passed unchanged to setRecordSpeed each time the preview is configured.
     */
    private int mRecordSpeed = 2;
    private boolean mFront = true;
    private boolean mPause = false;
    /**
     * Set in onStop and cleared in onResume; while set, onRecordComplete only resets the progress
     * bar and skips the preview.
     */
    private boolean isDestroy = false;
    /**
     * Defaults only: initView overwrites both limits from type, and startCameraPreview copies them
     * into the recorder config, so they must be set before the preview starts.
     */
    private int mMaxDuration = 60 * 1000;
    private int mMinDuration = 5 * 1000;
    /**
     * Scale of the progress bar; onRecordProgress maps elapsed milliseconds onto 0..mMaxProgress.
     */
    private int mMaxProgress = 100;
    private boolean mRecording = false;
    /**
     * Guards startCameraPreview so onCreate followed by onStart configures the recorder once;
     * onStop and onDestroy clear it so the next onStart reopens the preview.
     */
    private boolean mStartPreview = false;
    /**
     * Time of the last accepted tap on the progress control, used by switchRecord to drop taps
     * less than a second apart.
     */
    private long mLastClickTime;
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;



    private ImageView mStartRecord;
    private TextView mRecordDuration;
    private LinearLayout mTimePanel;
    /**
     * Two-digit seconds label, also sent to the preview screen as the "duration" extra.
     */
    String timeString;
    private ImageView mBeautyImage;
    private CustomProgressBar mRecordCustomProgress;
    private RelativeLayout mControlPanel;

    private TextView mRecordTips;

    private TXUGCRecord mTXCameraRecord;
    private TXCloudVideoView mVideoView;
    /**
     * Whole seconds recorded so far, truncated; switchRecord compares it with mMinDuration / 1000
     * before allowing a stop.
     */
    int duration;
    private TXRecordCommon.TXRecordResult mTXRecordResult;

    private CustomSeekBar mBeauty;
    private CustomSeekBar mSkinWhitening;
    private CustomBottomDialog beautyPanel;

    /**
     * Stored levels survive reopening the beauty panel and are reapplied whenever the preview
     * restarts.
     */
    private int beautyLevel = 0;
    private int skinWhiten = 0;


    /**
     * Read from the "video_preview_type" extra (default 1); 3 hides the beauty button and uses 20
     * s / 1 s limits, and the value is forwarded to the preview screen.
     */
    private int type = 1;


    /**
     * Cleared when onResume stops an unfinished recording so that the completion callback shows
     * neither the preview nor the too-short message; reset to true after every completion.
     */
    private boolean isValid =true;
    /**
     * False from startRecord until onRecordComplete; together with mRecording it rejects a second
     * start.
     */
    private boolean completed = true;




    @Override
    public void startPostponedEnterTransition()
    {
        super.startPostponedEnterTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // Keeps the display on while recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before setContentView, otherwise Android throws when the title feature is
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_record_short_video);

        // Read before initView because the duration limits depend on it.
        type = getIntent().getIntExtra("video_preview_type",1);
        initView();
        startCameraPreview();

    }

    private void initView()
    {
        mVideoView = findViewById(R.id.video_view);

        mStartRecord = findViewById(R.id.record_start_record);
        mRecordDuration = findViewById(R.id.record_duration_time);
        mTimePanel = findViewById(R.id.record_time_rl);
        mBeautyImage = findViewById(R.id.record_beauty);
        mRecordCustomProgress = findViewById(R.id.record_custom_progress);
        mRecordTips = findViewById(R.id.record_tips);
        mControlPanel = findViewById(R.id.record_control_panel);


        mRecordCustomProgress.setOnClickListener(this);
        findViewById(R.id.record_back).setOnClickListener(this);
        findViewById(R.id.record_switch_camera).setOnClickListener(this);
        mBeautyImage.setOnClickListener(this);

        // Example: type 3 gives a 20 000 ms maximum and a 1 000 ms minimum; any other type gives
        // 60 000 ms and 5 000 ms.
        if (type == 3){
            mBeautyImage.setVisibility(View.GONE);
            mMaxDuration = 20 * 1000;
            mMinDuration =  1 * 1000;
        }
        else{
            mMaxDuration = 60 * 1000;
            mMinDuration =  5 * 1000;
        }
    }

    private void startCameraPreview()
    {
        if (mStartPreview) return;
        mStartPreview = true;
        mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        mTXCameraRecord.setVideoRecordListener(this);

        mTXCameraRecord.setHomeOrientation(mHomeOrientation);
        mTXCameraRecord.setRenderRotation(mRenderRotation);


        // Uses the current limits and camera side, so initView and switchCamera changes take
        // effect here.
        TXRecordCommon.TXUGCCustomConfig customConfig = new TXRecordCommon.TXUGCCustomConfig();
        customConfig.videoResolution = 1;
        customConfig.minDuration = mMinDuration;
        customConfig.maxDuration = mMaxDuration;
        customConfig.videoBitrate = 3600;
        customConfig.videoGop = 3;
        customConfig.videoFps = 20;
        customConfig.isFront = mFront;
        customConfig.needEdit = false;
        mTXCameraRecord.setRecordSpeed(mRecordSpeed);
        mTXCameraRecord.startCameraCustomPreview(customConfig,mVideoView);
        mTXCameraRecord.setAspectRatio(0);


        // Reapplies the stored beauty and whitening levels after every preview restart.
        mTXCameraRecord.setBeautyDepth(0, beautyLevel, skinWhiten, 1);
    }

    @Override
    public void onClick(View v)
    {
       switch (v.getId()){
           case R.id.record_back:
               back();
               break;
           case R.id.record_beauty:
               showBeautyPanel();
               break;
           case R.id.record_custom_progress:
               switchRecord();
               break;
           case R.id.record_switch_camera:
               switchCamera();
               break;
       }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.onPause();
        // Pauses only a running, unpaused recording; mPause stays set so onStop does not pause it
        // again.
        if (mRecording && !mPause) {
            pauseRecord();
            mPause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A recording still flagged after returning is stopped rather than resumed, and isValid is
        // cleared so that take is discarded silently.
        if(mRecording){
            isValid = false;
            stopRecord();
        }
        isDestroy = false;

    }

    @Override
    public void onRecordEvent(int event, Bundle bundle)
    {
        Log.i("ABC", "onRecordEvent event id = " + event);
    }

    @Override
    public void onRecordProgress(long milliSecond)
    {
        // Example: 30 000 ms of a 60 000 ms maximum gives 0.5, so progress 50; values past the
        // maximum are clamped to 100.
        float v = (float) milliSecond / (float) mMaxDuration * 1.0f;
        int progress = (int) (v * mMaxProgress);
        if (progress >= mMaxProgress) progress = mMaxProgress;
        mRecordCustomProgress.setProgress(progress);
        // Example: 9 999 ms truncates to 9 and shows "09"; 10 500 ms shows "10".
        duration = (int) (milliSecond/1000.0f);
        if (duration <= 9){
            timeString = "0" + duration;
        }else {
            timeString = String.valueOf(duration);
        }

        mRecordDuration.setText(timeString);

    }



    @Override
    public void onRecordComplete(final TXRecordCommon.TXRecordResult result)
    {
        mRecordDuration.setText("00");
        duration = 0;
        // Activity already stopped: only reset the progress
        if (isDestroy)
        {
            if(mRecordCustomProgress!=null) {
                mRecordCustomProgress.setProgress(0);
            }
            return;
        }

        mTXRecordResult = result;
        if (mRecordCustomProgress != null){
            mRecordCustomProgress.setProgress(0);
        }
        if (mTXCameraRecord != null){
            // Clears recorded segments so the next take starts empty.
            mTXCameraRecord.getPartsManager().deleteAllParts();
        }
        if(isValid){

            // 0: finished, 2: reached max duration, 1: shorter than min duration
            if (mTXRecordResult.retCode == 0 || mTXRecordResult.retCode == 2) {
                startPreview();
            } else if (mTXRecordResult.retCode == 1) {
                ToastUtil.showShortMessage(this,R.string.record_duration_time_too_short);
            }
        }

        // Leaves the screen ready for a new take: mRecording false sends the next tap to
        // startRecord, and completed true lets it through.
        isValid = true;
        mRecording = false;
        mPause = true;
        mStartRecord.setVisibility(View.VISIBLE);
        mTimePanel.setVisibility(View.GONE);
        completed = true;

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        startCameraPreview();
    }


    @Override
    protected void onStop()
    {
        super.onStop();
        isDestroy = true;

        if (mTXCameraRecord != null)
        {
            // Detaches the processing listener and closes the camera while the activity is not
            // visible.
            mTXCameraRecord.setVideoProcessListener(null);
            mTXCameraRecord.stopCameraPreview();
            mStartPreview = false;
            // Pauses only if onPause did not already do so.
            if (mRecording && !mPause)
            {
                pauseRecord();
            }
            if (mTXCameraRecord!=null) mTXCameraRecord.pauseBGM();
        }


    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (mTXCameraRecord != null)
        {
            // Stops playback and preview and detaches the record listener before release, then
            // nulls the reference so later null checks skip the recorder.
            mTXCameraRecord.stopBGM();
            mTXCameraRecord.stopCameraPreview();
            mTXCameraRecord.setVideoRecordListener(null);
            mTXCameraRecord.getPartsManager().deleteAllParts();
            mTXCameraRecord.release();
            mTXCameraRecord = null;
            mStartPreview = false;
        }

        // Gives up any audio focus still held, using the listener created in requestAudioFocus.
        abandonAudioFocus();

    }

    private void requestAudioFocus() {
        // Manager and listener are created once and reused, so abandonAudioFocus removes the same
        // listener that was registered.
        if(mAudioManager == null){
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
        }
        if(mOnAudioFocusListener == null){
            mOnAudioFocusListener = new AudioManager.OnAudioFocusChangeListener(){

                @Override
                public void onAudioFocusChange(int focusChange)
                {
                    try {
                        Log.i("ABC", "requestAudioFocus, onAudioFocusChange focusChange = " + focusChange);
                        // Every focus change except AUDIOFOCUS_GAIN pauses recording; errors are
                        // only logged.
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            pauseRecord();
                        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            pauseRecord();
                        } else if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                            pauseRecord();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            };
        }

        try {
            mAudioManager.requestAudioFocus(mOnAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void abandonAudioFocus() {
        try {
            if (mAudioManager != null && mOnAudioFocusListener != null) {
                mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void pauseRecord() {
        if (mTXCameraRecord != null)
        {
            mTXCameraRecord.pauseRecord();
        }
        // mPause is set even without a recorder, and audio focus is released while paused.
        mPause = true;
        abandonAudioFocus();
    }


    private void resumeRecord() {
        if (mTXCameraRecord == null) return;
        int result = mTXCameraRecord.resumeRecord();
        // On a nonzero result the matching error message is shown and mPause stays true, so the
        // next tap tries to resume again.
        if (result != 0) {
            Log.i("ABC", "resumeRecord, startResult = " + result);
            if (result == -4) {
                ToastUtil.showShortMessage(this,R.string.record_err_not_init);
            } else if (result == -1) {
                ToastUtil.showShortMessage(this,R.string.record_err_is_in_recording);
            }
            return;
        }
        mPause = false;
        requestAudioFocus();
    }


    private void stopRecord() {
        if (mTXCameraRecord != null)
            mTXCameraRecord.stopRecord();
        // Flags are cleared immediately; the recorder's completion callback then resets the rest
        // of the screen.
        mRecording = false;
        mPause = false;
        abandonAudioFocus();
    }

    private String getCustomVideoOutputPath()
    {
        // The yyyyMMdd_HHmmssSSS pattern gives millisecond-distinct names, placed as
        // LOBO_<time>.mp4 in a LOBO folder under external storage.
        String time = DateUtil.formatDate(System.currentTimeMillis(),"yyyyMMdd_HHmmssSSS");
        String outputPath = Environment.getExternalStorageDirectory() + File.separator + OUTPUT_DIR_NAME;
        File outputDir = new File(outputPath);
        if (!outputDir.exists()) {
            // mkdir creates only the last folder level and its result is not checked.
            outputDir.mkdir();
        }
        return outputPath + File.separator + OUTPUT_DIR_NAME + "_" + time + ".mp4";
    }


    private void startRecord() {

        // Rejects the call only when a recording is both running and not yet completed.
        if (!completed && mRecording) {
            return;
        }
        completed = false;


        // Locks the current orientation so rotating the device cannot recreate the activity
        // mid-recording.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Recreates the recorder if onDestroy had released it.
        if (mTXCameraRecord == null) {
            mTXCameraRecord = TXUGCRecord.getInstance(this.getApplicationContext());
        }

        String videoPath = getCustomVideoOutputPath();
        // The cover image shares the video's name with a .jpg extension.
        String coverPath = videoPath.replace(".mp4", ".jpg");
        int result = mTXCameraRecord.startRecord(videoPath, coverPath);

        // On failure the matching error message is shown and the recording flags are left
        // unchanged.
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
        // On success, tips and start icon are hidden, the timer shown, and audio focus requested
        // so a focus loss pauses recording.
        mRecording = true;
        mPause = false;
        requestAudioFocus();
        mRecordTips.setVisibility(View.GONE);
        mStartRecord.setVisibility(View.GONE);
        mTimePanel.setVisibility(View.VISIBLE);


    }
    private void switchCamera() {
        // The flag flips even without a recorder, so the next preview config uses the chosen side.
        mFront = !mFront;
        if (mTXCameraRecord != null) {
            mTXCameraRecord.switchCamera(mFront);
        }
    }

    private void switchRecord() {
        long currentMS = System.currentTimeMillis();
        // Taps within 1000 ms of the last accepted tap are ignored; ignored taps do not move
        // mLastClickTime.
        if (currentMS - mLastClickTime < 1000) {
            return;
        }
        if (mRecording) {
            if (mPause) {
                // Paused with no recorded segments starts a fresh take; completed is set first
                // because mRecording is still true and startRecord would otherwise refuse.
                if (mTXCameraRecord.getPartsManager().getPartsPathList().size() == 0) {
                    completed = true;
                    startRecord();
                } else {
                    resumeRecord();
                }
            } else {
                // Example: with the 5 000 ms minimum, a stop at 4 seconds only shows the too-short
                // message; with type 3 the threshold is 1 second.
                if (duration < (mMinDuration / 1000)) {
                    ToastUtil.showShortMessage(this,R.string.record_duration_time_too_short);
                }else{
                    stopRecord();
                }
            }
        } else {
            startRecord();
        }
        mLastClickTime = currentMS;
    }

    private void back() {
        if (mTXCameraRecord != null) {
            // Recorded segments are discarded before leaving without a preview.
            mTXCameraRecord.getPartsManager().deleteAllParts();
        }
        finish();
    }

    private void startPreview() {
        if (mTXRecordResult != null) {
            Intent intent = new Intent(RecordShortVideoActivity.this,ShortVideoPreviewActivity.class);
            // The "type" extra is always 3, while "video_preview_type" carries this screen's own
            // type.
            intent.putExtra("type", 3);
            intent.putExtra("result", mTXRecordResult.retCode);
            intent.putExtra("descmsg", mTXRecordResult.descMsg);
            intent.putExtra("path", mTXRecordResult.videoPath);
            intent.putExtra("coverpath", mTXRecordResult.coverPath);
            intent.putExtra("duration", timeString);
            intent.putExtra("video_preview_type", type);
            // Request code 0 is the one onActivityResult checks.
            startActivityForResult(intent,0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the preview is passed through to this activity's caller and recording
        // ends.
        if(requestCode == 0 && resultCode == RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        if(mTXCameraRecord != null){
            // Bars are told apart by id: the beauty bar sets beautyLevel and any other bar sets
            // skinWhiten; both values are applied together.
            if (seekBar.getId() == R.id.beauty_beauty){
                beautyLevel = progress;
            }else{
                skinWhiten = progress;
            }
            mTXCameraRecord.setBeautyDepth(0, beautyLevel, skinWhiten, 1);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        // Shows the value tip only on the bar being dragged; onStopTrackingTouch hides both.
        if (seekBar.getId() == R.id.beauty_beauty){
            mBeauty.showTips();
        }else{
            mSkinWhitening.showTips();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        mBeauty.hideTips();
        mSkinWhitening.hideTips();
    }

    public void showBeautyPanel(){
        // The dialog and its bars are built once and reused; dismissing it brings back the control
        // panel.
        if(beautyPanel == null){
            beautyPanel = new CustomBottomDialog(this,R.layout.layout_beauty,R.style.BeautyPanelStyle);
            mBeauty = beautyPanel.findViewById(R.id.beauty_beauty);
            mSkinWhitening = beautyPanel.findViewById(R.id.beauty_skin_whitening);
            mBeauty.setOnSeekBarChangeListener(this);
            mSkinWhitening.setOnSeekBarChangeListener(this);
            beautyPanel.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    mControlPanel.setVisibility(View.VISIBLE);
                }
            });
        }

        beautyPanel.show();
        // Bars are synced with the stored levels on every open, and the control panel is hidden
        // while the panel shows.
        mBeauty.setProgress(beautyLevel);
        mSkinWhitening.setProgress(skinWhiten);
        mControlPanel.setVisibility(View.GONE);
    }
}
