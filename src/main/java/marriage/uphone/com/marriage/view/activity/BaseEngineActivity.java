/*
 * Abstract base for screens that use the application-wide RtcEngine and receive its events.
 * onCreate registers the activity as the observer on the EngineEventHandler singleton, then takes
 * the shared engine from the application and applies channel profile 0 and web SDK
 * interoperability. Every observer callback is an empty default, so subclasses override only the
 * events they need. A static counter of created but not yet destroyed instances drives the public
 * isRun flag, shared by all subclasses.
 */
package marriage.uphone.com.marriage.view.activity;

import android.os.Bundle;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.emitter.EngineEventHandler;
import marriage.uphone.com.marriage.emitter.EngineEventObserver;

public abstract class BaseEngineActivity extends BaseActivity implements EngineEventObserver {

    /**
     * Set in onCreate, so subclasses can use it only after calling super.onCreate.
     */
    public RtcEngine mRtcEngine;
    public static boolean isRun = false;
    /**
     * Counts live instances across all subclasses: A created gives 1, B created gives 2, B
     * destroyed gives 1 with isRun still true, A destroyed gives 0 and isRun false.
     */
    private static int sRunCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sRunCount++;
        isRun = true;
        // The activity is registered before the engine is configured, and each newly created
        // subclass registers itself here.
        EngineEventHandler.getInstance().setEngineEventObserver(this);
        mRtcEngine = MyApplication.getContext().getRtcEngine();
        mRtcEngine.setChannelProfile(0);
        mRtcEngine.enableWebSdkInteroperability(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming sets the flag again even when no onCreate ran, for example on returning from
        // another screen.
        isRun = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pre-decrement means the flag goes false exactly when the last live instance is
        // destroyed.
        isRun = --sRunCount > 0;
    }

    /**
     * Empty default; a subclass that needs to react after joining a channel must override it.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    /**
     * Engine errors are dropped here unless a subclass overrides this method.
     */
    @Override
    public void onError(int error) {

    }

    @Override
    public void onLastmileQuality(int quality) {

    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed){

    }

    @Override
    public void onFirstLocalAudioFrame(int elapsed){

    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed){

    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {

    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {

    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {

    }

    @Override
    public void onActiveSpeaker(int uid) {

    }

    @Override
    public void onVideoStopped() {

    }

    @Override
    public void onUserJoined(int uid, int elapsed) {

    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {

    }

    @Override
    public void onApiCallExecuted(String api, int error) {

    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {

    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {

    }

    @Override
    public void onCameraReady() {

    }

    @Override
    public void onMediaEngineLoadSuccess() {

    }

    @Override
    public void onMediaEngineStartCallSuccess() {

    }

    @Override
    public void onWarning(int warn) {

    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onAudioMixingFinished() {

    }

    @Override
    public void onAudioRouteChanged(int routing) {

    }

    @Override
    public void onRequestChannelKey() {

    }

    @Override
    public void onAudioEffectFinished(int soundId) {

    }

    @Override
    public void onRefreshRecordingServiceStatus(int status) {

    }

    /**
     * Connection loss and interruption are ignored by default, so any reconnect handling belongs
     * in a subclass.
     */
    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onConnectionInterrupted() {

    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

    }

    /**
     * Incoming stream data is discarded unless a subclass overrides this.
     */
    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {

    }

    @Override
    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {

    }

}
