/*
 * Shows a local camera preview through the RTC engine held by BaseEngineActivity, applying a
 * beauty filter to captured frames through the VideoData capture callback. onCreate builds the
 * beauty renderer in initView, then configures the encoder and the local view. It then registers
 * this activity as the capture callback and joins a channel. The renderer's items are loaded once
 * the join succeeds, and onDestroy leaves the channel, destroys the items on the main thread and
 * unregisters the callback.
 */
package marriage.uphone.com.marriage.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.faceunity.beautycontrolview.BeautyControlView;
import com.faceunity.beautycontrolview.FURenderer;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.yuv.VideoData;

public class VideoPreviewActivity extends BaseEngineActivity implements VideoData.CaptureCallback{
    private FrameLayout preview_video_frame;
    private ImageView preview_video_close;
    private VideoCanvas localVideoCanvas = null;
    private SurfaceView localSurfaceView = null;

    /**
     * 美颜SDK
     */
    private BeautyControlView mFaceunityControlView;
    private FURenderer mFURenderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);
        isRun = false;
        initView();
        setupVideoProfile();
        setupLocalVideo();
        // Registration happens before joinChannel, and after initView has built mFURenderer in
        // showBeautyPanel, so onCallback can use the renderer.
        VideoData videoData = new VideoData();
        videoData.init(true);
        VideoData.setCaptureCallback(this);
        joinChannel();
    }

    @Override
    public void unSubscribe() {

    }

    private void initView(){
        preview_video_frame = (FrameLayout) findViewById(R.id.preview_video_frame);
        preview_video_close = (ImageView) findViewById(R.id.preview_video_close);
        preview_video_close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showBeautyPanel();
    }

    /**
     * Enables video and sets a 1280x720, 15 fps encoder with adaptive orientation before the local
     * view is set up.
     */
    private void setupVideoProfile() {
        mRtcEngine.enableVideo();
        VideoEncoderConfiguration.ORIENTATION_MODE orientation_mode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_1280x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,0,orientation_mode);
        mRtcEngine.setVideoEncoderConfiguration(configuration);
        // 音频配置与场景
        mRtcEngine.setAudioProfile(2, 0);
        // 主播角色
        mRtcEngine.setClientRole(1);
        mRtcEngine.getAudioEffectManager().setEffectsVolume(100);
    }

    /**
     * Creates a renderer view for the local camera, makes it the frame's only child and binds it
     * to the engine under the current user id. The z-order calls place the surface above the
     * window so the preview is not covered.
     */
    private void setupLocalVideo() {
        int userId = UserDataUtils.getUserId(this);
        mRtcEngine.enableLocalVideo(true);
        preview_video_frame.removeAllViews();
        localSurfaceView = RtcEngine.CreateRendererView(getBaseContext());
        preview_video_frame.addView(localSurfaceView);
        localVideoCanvas = new VideoCanvas(localSurfaceView, 2, userId);
        mRtcEngine.setupLocalVideo(localVideoCanvas);
        localSurfaceView.setZOrderOnTop(true);
        localSurfaceView.setZOrderMediaOverlay(true);

    }

    private void joinChannel() {
        int userId = UserDataUtils.getUserId(this);
        // Adds a random fraction to the user id, so user 42 with a random value of 0.5 gets
        // channel "42.5"; each preview usually joins a different channel.
        String channelName = "" + ( userId + Math.random() );
        mRtcEngine.joinChannel("YOUR_AGORA_APP_ID", channelName, "Extra Optional Data", userId);
    }

    private void leaveChannel(){
        if (mRtcEngine != null){
            mRtcEngine.leaveChannel();
        }
    }

    /**
     * Beauty items are loaded only after the engine reports a successful join.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
        mFURenderer.loadItems();
    }

    private void onRemoteUserLeft() {

    }

    private void setupRemoteVideo(int uid) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        leaveChannel();
        //销毁纹理道具
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mFURenderer != null) {
                    try {
                        mFURenderer.destroyItems();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // A new VideoData with init(false) and a null callback remove this activity as the capture
        // callback.
        VideoData videoData = new VideoData();
        videoData.init(false);
        VideoData.setCaptureCallback(null);
    }

    /**
     * Builds the renderer with its own EGL context and connects the beauty control panel to it, so
     * changes on the panel go to the renderer.
     */
    public void showBeautyPanel() {
        mFaceunityControlView = findViewById(R.id.faceunity_control);
        mFURenderer = new FURenderer.Builder(this)
                .createEGLContext(true)
                .build();
        mFaceunityControlView.setOnFaceUnityControlListener(mFURenderer);
    }


    /**
     * Passes each captured frame to the beauty renderer, then returns the same array it received.
     */
    @Override
    public byte[] onCallback(byte[] data, int width, int height) {
        mFURenderer.drawFrame(data,width,height, 0,1);
        return data;
    }

    /**
     * Render frames pass through unchanged.
     */
    @Override
    public byte[] onRenderCallback(byte[] data, int width, int height) {
        return data;
    }

    @Override
    public byte[] onRenderCallback(byte[] y, byte[] u, byte[] v, int width, int height, int rotation) {
        return new byte[0];
    }

}
