// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc): only the members this app calls. No media is
// sent or received; joining and leaving a channel report back to the handler on the main looper.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The configuration, video-setup and mixing calls are all ignored and return 0, and create never
 * throws, whatever appId it gets.
 */
public class RtcEngine {

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        // A uid of 0 comes back as 0 here, whereas Agora assigns a uid in that case and reports it
        // in this callback.
        main.post(() -> handler.onJoinChannelSuccess(channelName, optionalUid, 0));
        return 0;
    }

    public int leaveChannel() {
        main.post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return volume -> 0;
    }
}
