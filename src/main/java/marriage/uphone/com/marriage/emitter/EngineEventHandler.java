package marriage.uphone.com.marriage.emitter;

import android.util.Log;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Singleton that forwards every Agora engine callback it overrides to one registered observer.
 * Each callback is dropped when no observer is set; events are never queued for a later observer.
 */
public class EngineEventHandler extends IRtcEngineEventHandler {

    private static EngineEventHandler engineEventHandler;
    private EngineEventHandler(){}

    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static EngineEventHandler getInstance(){
        if(engineEventHandler==null){
            engineEventHandler=new EngineEventHandler();
        }
        return engineEventHandler;
    }

    /**
     * Only one observer at a time. Setting a new one replaces the previous one, and setting null
     * stops all forwarding.
     */
    private EngineEventObserver engineEventObserver=null;
    public void setEngineEventObserver(EngineEventObserver engineEventObserver){
        this.engineEventObserver=engineEventObserver;
    }

    /** Occurs when the local user joins a channel.*/
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // The same null check guards every callback below. Events that arrive before an observer
        // is registered, or after it is cleared, are lost.
        if(engineEventObserver!=null){
            engineEventObserver.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    /** Occurs when the local user rejoins a channel.*/
    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        if(engineEventObserver!=null){
            engineEventObserver.onRejoinChannelSuccess(channel, uid, elapsed);
        }
    }

    /** Reports a warning.

     @param warn warning code*/
    @Override
    public void onWarning(int warn) {
        if(engineEventObserver!=null){
            engineEventObserver.onWarning(warn);
        }
    }

    /** Reports an error.

     @param error error code*/
    @Override
    public void onError(int error) {
        if(engineEventObserver!=null){
            engineEventObserver.onError(error);
        }
    }

    /** The camera has been turned on and is ready to capture video.*/
    @Override
    public void onCameraReady() {
        if(engineEventObserver!=null){
            engineEventObserver.onCameraReady();
        }
    }

    /** The SDK triggers the onVideoStopped callback when the video capture is stopped.*/
    @Override
    public void onVideoStopped() {
        if(engineEventObserver!=null){
            engineEventObserver.onVideoStopped();
        }
    }

    /**
     Reports the audio quality of a particular remote user.
     @param uid ID of the remote user whose audio quality is reported.
     @param quality Audio quality score.

     @param delay Time delay (ms)

     @param lost Audio packet loss rate.
     */
    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        if(engineEventObserver!=null){
            engineEventObserver.onAudioQuality(uid, quality, delay, lost);
        }
    }

    /** Occurs when a user leaves a channel.*/
    @Override
    public void onLeaveChannel(RtcStats stats) {
        // Stats are forwarded as the same object the engine supplies.
        if(engineEventObserver!=null){
            engineEventObserver.onLeaveChannel(stats);
        }
    }

    /**
     Reports the statistics of the current call.

     @param stats Statistics of the current RTC engine.
     */
    @Override
    public void onRtcStats(RtcStats stats) {
        if(engineEventObserver!=null){
            engineEventObserver.onRtcStats(stats);
        }
    }

    
    /**
     * The speakers array is handed on as received, with no null or length check.
     */
    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        if(engineEventObserver!=null){
            engineEventObserver.onAudioVolumeIndication(speakers, totalVolume);
        }
    }

    /**
     onNetworkQuality
     Reports the network quality of a user.
     @param uid User ID whose network quality is reported.
     @param txQuality The uplink transmission quality rating of the user.
     @param rxQuality The downlink network quality rating of the user.*/
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if(engineEventObserver!=null){
            engineEventObserver.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    /** Occurs when the last mile network quality of the local user is reported.*/
    @Override
    public void onLastmileQuality(int quality) {
        if(engineEventObserver!=null){
            engineEventObserver.onLastmileQuality(quality);
        }
    }

    /** Occurs when a remote user joins the channel.*/
    @Override
    public void onUserJoined(int uid, int elapsed) {
        if(engineEventObserver!=null){
            engineEventObserver.onUserJoined(uid, elapsed);
        }
    }

    /** Occurs when a remote user leaves the channel.*/
    @Override
    public void onUserOffline(int uid, int reason) {
        if(engineEventObserver!=null){
            engineEventObserver.onUserOffline(uid, reason);
        }
    }

    /** Occurs when a remote user’s audio stream playback pauses/resumes.*/
    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        if(engineEventObserver!=null){
            engineEventObserver.onUserMuteAudio(uid, muted);
        }
    }

    /** Occurs when a remote user’s video stream playback pauses/resumes.*/
    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        if(engineEventObserver!=null){
            engineEventObserver.onUserMuteVideo(uid, muted);
        }
    }

    /** Occurs when the remote video stream enables/disables the video. */
    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
        if(engineEventObserver!=null){
            engineEventObserver.onUserEnableVideo(uid, enabled);
        }
    }

    /**
     Reports the statistics of a remote video stream.

     @param stats Statistics of the remote video stream.
     */
    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        if(engineEventObserver!=null){
            engineEventObserver.onRemoteVideoStats(stats);
        }
    }

    /**
     Reports the statistics of the uploading local video.

     @param stats Statistics of the local video stream.
     */
    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        if(engineEventObserver!=null){
            engineEventObserver.onLocalVideoStats(stats);
        }
    }

    /**
     Occurs when the first video frame is received.

     @param uid User ID of the remote user sending the video stream.
     @param width Width (pixels) of the video stream.
     @param height Height (pixels) of the video stream.
     @param elapsed Time elapsed (ms) until the SDK triggers this callback.

     */
    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        if(engineEventObserver!=null){
            engineEventObserver.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        }
    }

    /**
     * Occurs when the first local video frame is rendered. Width, height and elapsed are passed
     * unchanged.
     */
    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        if(engineEventObserver!=null){
            engineEventObserver.onFirstLocalVideoFrame(width, height, elapsed);
        }
    }

    /** Occurs when the first remote video frame is decoded.*/
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Logs the observer, or "null", on every call, before the null check.
        Log.e("*********:",engineEventObserver+"");
        if(engineEventObserver!=null){
            engineEventObserver.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    /**
     Occurs when the video size or rotation of a specified user changes.
     Forwarded to the observer as onVideoSizeChanged.

     @param uid User ID of the remote user or local user (0) whose video size or rotation changes.
     @param width New width (pixels) of the video.
     @param height New height (pixels) of the video.
     @param rotation New rotation of the video [0 to 360).
     */
    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
        if(engineEventObserver!=null){
            engineEventObserver.onVideoSizeChanged(uid, width, height, rotation);
        }
    }

    /** Occurs when the SDK cannot reconnect to the server after its connection was interrupted.*/
    @Override
    public void onConnectionLost() {
        if(engineEventObserver!=null){
            engineEventObserver.onConnectionLost();
        }
    }

    /**
     Occurs when the connection to the server is interrupted.*/
    @Override
    public void onConnectionInterrupted() {
        if(engineEventObserver!=null){
            engineEventObserver.onConnectionInterrupted();
        }
    }

    /**
     Occurs when a data stream message from a remote user is received.
     @param uid User ID of the remote user who sends the message.
     @param streamId stream Id.
     @param data data
     */
    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        // The same byte array reference is passed on, so the observer sees the engine's array
        // itself.
        if(engineEventObserver!=null){
            engineEventObserver.onStreamMessage(uid, streamId, data);
        }
    }

    /**
     Occurs when the local user fails to receive the data stream from a remote user.

     @param uid ID of the remote user who sends the data stream.
     @param streamId ID of the data stream.
     @param error Error code.
     @param missed Number of lost messages.
     @param cached Number of incoming cached messages when the data stream is interrupted.
     */
    @Override
    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
        if(engineEventObserver!=null){
            engineEventObserver.onStreamMessageError(uid, streamId, error, missed, cached);
        }
    }

    /** Occurs once the media engine loads successfully.*/
    @Override
    public void onMediaEngineLoadSuccess(){
        if(engineEventObserver!=null){
            engineEventObserver.onMediaEngineLoadSuccess();
        }
    }

    /** Occurs once the media engine starts a call successfully.*/
    @Override
    public void onMediaEngineStartCallSuccess(){
        if(engineEventObserver!=null){
            engineEventObserver.onMediaEngineStartCallSuccess();
        }
    }

    /** Occurs when the playback of the local music file finishes. */
    @Override
    public void onAudioMixingFinished() {
        if(engineEventObserver!=null){
            engineEventObserver.onAudioMixingFinished();
        }
    }

    /** Occurs when the audio route changes. */
    @Override
    public void onAudioRouteChanged(int routing) {
        if(engineEventObserver!=null){
            engineEventObserver.onAudioRouteChanged(routing);
        }
    }

    /**
     * Elapsed is the time in ms from joining the channel until the first local audio frame is
     * sent.
     */
    @Override
    public void onFirstLocalAudioFrame(int elapsed) {
        if(engineEventObserver!=null){
            engineEventObserver.onFirstLocalAudioFrame(elapsed);
        }
    }

    /**
     Occurs when the first remote audio frame is received.

     @param uid User ID of the remote user sending the audio stream.
     @param elapsed Time elapsed (ms) until the SDK triggers this callback.
     */
    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        if(engineEventObserver!=null){
            engineEventObserver.onFirstRemoteAudioFrame(uid, elapsed);
        }
    }

    /**
     Occurs when the most active speaker is detected.

     @param uid ID of the most active speaker.
     */
    @Override
    public void onActiveSpeaker(int uid) {
        if(engineEventObserver!=null){
            engineEventObserver.onActiveSpeaker(uid);
        }
    }

    /**
     Occurs when audio effect playback finishes
     @param soundId ID of the audio effect that finished playing.
     */
    @Override
    public void onAudioEffectFinished(int soundId) {
        if(engineEventObserver!=null){
            engineEventObserver.onAudioEffectFinished(soundId);
        }
    }

    /**
     * Both roles are forwarded exactly as the engine reports them.
     */
    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        if(engineEventObserver!=null){
            engineEventObserver.onClientRoleChanged(oldRole, newRole);
        }
    }
}
