/*
 * Plays a bundled video full screen while a camera preview draws on a small surface above it, and
 * an mm:ss counter ticks once per second during playback. onCreate sets up the window, shows a
 * start dialog, then wires the video listeners and the preview surface. The surface callbacks
 * open, configure and release the camera. When playback completes, the timer stops, the camera is
 * released and an end dialog offers to move on to LoginHomeActivity, which the bottom button also
 * does directly.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.FullScreenVideoView;

public class NoviceVideoActivity extends BaseAppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    private FullScreenVideoView mVideoView;
    private Handler mHandler = new Handler();
    /**
     * Elapsed playback time in milliseconds despite the name; timeRunnable adds 1000 per tick.
     */
    private long currentSecond = 0;
    private SurfaceView mSelfView;
    /**
     * Opened in surfaceCreated; onCompletion, close and surfaceDestroyed each release it and set
     * it to null, so whichever runs later skips the release.
     */
    private Camera camera;
    private SurfaceHolder holder;
    private TextView mTimeView;
    private CustomAlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // requestWindowFeature has to run before setContentView or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_novice_video);
        initView();
        setupVideo();
    }

    private void initView() {
        mTimeView = (TextView)findViewById(R.id.video_menu_time);
        mVideoView = (FullScreenVideoView) findViewById(R.id.video_view);
        mSelfView = (SurfaceView) findViewById(R.id.self_view);
        findViewById(R.id.video_menu_close).setOnClickListener(this);
        findViewById(R.id.novice_bottom).setOnClickListener(this);
        // Type 0 is the start dialog: its button only dismisses it, and playback proceeds
        // underneath.
        showAlertDialog(getString(R.string.novice_video_first_tips), 0);
    }

    private void showAlertDialog(String content, final int type){
        // One dialog instance is reused for both the start and end messages.
        if (alertDialog == null){
            alertDialog = new CustomAlertDialog(this, R.layout.layout_novice_dialog);
        }
        TextView confirmContent = (TextView) alertDialog.findViewById(R.id.confirm_content);
        TextView confirmConfirm = (TextView) alertDialog.findViewById(R.id.confirm_confirm);
        confirmContent.setText(content);

        if (type != 0){
            confirmConfirm.setText(R.string.novice_confirm_more);
        }
        // The listener is replaced on every call, so the button acts on the type passed most
        // recently.
        confirmConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0){
                    alertDialog.dismiss();
                }else {
                    intentToLoginActivity();
                }
            }
        });
        alertDialog.show();
    }

    private void intentToLoginActivity(){
        startActivity(new Intent(this, LoginHomeActivity.class));
        // close finishes this screen so it is not left behind LoginHomeActivity.
        close();
    }
    private void setupVideo() {
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);

        try {
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/2131689475");
            mVideoView.setVideoURI(uri);
        }catch (Exception e){
            e.printStackTrace();
        }
        holder = mSelfView.getHolder();
        // From here the surface lifecycle drives the camera: surfaceCreated opens it,
        // surfaceChanged reconfigures it, surfaceDestroyed releases it.
        holder.addCallback(this);
        // Places the preview surface above the video surface so it is visible over the playing
        // video.
        mSelfView.setZOrderOnTop(true);
        mSelfView.setZOrderMediaOverlay(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mVideoView.isPlaying()){
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.canPause()){
            mVideoView.pause();
        }
        // Leaving the screen stops playback and finishes the activity, so playback never resumes
        // from the background.
        stopPlaybackVideo();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(timeRunnable);
        if (alertDialog != null){
            alertDialog.dismiss();
        }
        stopPlaybackVideo();
    }

    private void stopPlaybackVideo() {
        try {
            mVideoView.stopPlayback();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mVideoView.start();
        // The first tick fires one second after playback starts, and each tick reposts itself.
        mHandler.postDelayed(timeRunnable, 1000);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The timer stops first so the counter freezes at the final time; the end dialog (type 1)
        // sends its button to the login screen.
        mHandler.removeCallbacks(timeRunnable);
        if (camera != null){
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        showAlertDialog(getString(R.string.novice_end_video_tips), 1);
    }

    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds 1000 ms, shows the new total and posts the next tick; onCompletion,
            // close and onDestroy cancel it.
            currentSecond = currentSecond + 1000;
            mTimeView.setText(getFormatHMS(currentSecond));
            mHandler.postDelayed(this, 1000);
        }
    };


    public static String getFormatHMS(long time){
        // Example: 75000 ms becomes 75 s, then m=1 and s=15, giving "01:15"; minutes are not
        // capped, so 3600000 gives "60:00".
        time = time/1000;//总秒数
        int m = (int)(time/60);
        int s = (int)(time%60);
        return String.format("%02d:%02d", m, s);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.novice_bottom){
            intentToLoginActivity();
        }else if (i == R.id.video_menu_close){
            close();
        }
    }

    private void close(){
        finish();
        // The timer and camera are stopped explicitly because finish only schedules the teardown.
        mHandler.removeCallbacks(timeRunnable);
        if (camera != null){
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void initCamera() {
        Camera.Parameters mCameraMeter = camera.getParameters();
        List<Camera.Size> supportSizes = mCameraMeter.getSupportedPreviewSizes();
        Camera.Size size = getOptimalPreviewSize(supportSizes,mSelfView.getWidth(),mSelfView.getHeight()); //获得合适的预览界面尺寸

        Log.e("*****###", "w:" + size.width + ",h:" + size.height);
        mCameraMeter.setPreviewSize(size.width, size.height);
        camera.setParameters(mCameraMeter);
        // The rotation is set after the preview has started; without it the preview would stay in
        // the camera's native landscape orientation.
        camera.startPreview();
        camera.setDisplayOrientation(90);
    }

    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        Camera.Size optimalSize = null;
        float heightDiff,minHeightDiff = 10.0f;
        // Scans the sizes from last to first and keeps the one whose width/height ratio is closest
        // to 16:9. A strict < means that on a tie the size with the higher index wins. For
        // 1920x1080 (diff 0) against 640x480 (diff about 0.44), 1920x1080 is kept.
        for (int i = sizes.size() - 1; i >= 0; i--) {
            Camera.Size size = sizes.get(i);
            float ratio = (float) size.width / (float) size.height;
            heightDiff = Math.abs((float)16 / (float)9 - ratio);
            if (heightDiff < minHeightDiff) {
                optimalSize = size;
                minHeightDiff = heightDiff;
            }
        }
        // The starting minimum of 10 admits nearly any ratio, so the fallback to the first size is
        // used only when no size's ratio falls within 10 of 16:9.
        return optimalSize == null ? sizes.get(0) : optimalSize;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (camera == null){
            try {
                // Opens camera id 1. If opening fails, the method returns with camera still null,
                // so surfaceChanged also leaves it alone.
                camera = Camera.open(1);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return;
            }
            try {
                camera.setPreviewDisplay(holder);
                initCamera();
            } catch (IOException e) {
                e.printStackTrace();
                // The camera is released when attaching the display fails, so a half-configured
                // camera is not kept open.
                if (camera != null){
                    camera.release();
                    camera = null;
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        if (camera != null){
            // A size change reruns the configuration so the preview size is chosen again.
            initCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (camera != null){
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
