package marriage.uphone.com.marriage.emitter;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Callbacks for the single observer registered with EngineEventHandler. Implementers must provide
 * every method. The handler reports video size or rotation changes through
 * onFirstRemoteVideoDecoded, with rotation in the elapsed slot, and not through
 * onVideoSizeChanged. Anything that relies on size changes must therefore read them there. All
 * calls arrive on whatever thread the engine uses for its callbacks.
 */
public interface EngineEventObserver {
    /*
    Occurs when an API method has been executed.
    */
    public void onApiCallExecuted(String url, int info);

    /** Occurs when the local user joins a channel.*/
    public void onJoinChannelSuccess(String channel, int uid, int elapsed);

    /** Occurs when the local user rejoins a channel.*/
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed);

    /** Reports the audio quality of a particular remote user.*/
    public void onAudioQuality(int uid, int quality, short delay, short lost);

    /*Occurs when the channel key has to be requested again.*/
    public void onRequestChannelKey();
    /**
     First local audio frame sent out
     @param elapsed the elapsed period in ms from joined channel to first audio frame sent out
     */
    public void onFirstLocalAudioFrame(int elapsed);
    /** Reports a warning.

     @param warn warning code*/
    public void onWarning(int warn);

    /** Reports an error.

     @param error error code*/
    public void onError(int error);

    /** The camera has been turned on and is ready to capture video.*/
    public void onCameraReady();

    /** The SDK triggers the onVideoStopped callback when the video capture is stopped.*/
    public void onVideoStopped();

    /** Occurs when a user leaves a channel.*/
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    /**
     Reports the statistics of the current call.

     @param stats Statistics of the current RTC engine.
     */
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    /**
     speakers: volume information of the speakers.
     totalVolume: Total volume after audio mixing.
     */
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    /**
     onNetworkQuality
     Reports the network quality of a user.
     @param uid User ID whose network quality is reported.
     @param txQuality The uplink transmission quality rating of the user.
     @param rxQuality The downlink network quality rating of the user.*/
    public void onNetworkQuality(int uid, int txQuality, int rxQuality);

    /** Occurs when the last mile network quality of the local user is reported.*/
    public void onLastmileQuality(int quality);

    /** Occurs when a remote user joins the channel.*/
    public void onUserJoined(int uid, int elapsed);

    /** Occurs when a remote user leaves the channel.*/
    public void onUserOffline(int uid, int reason);

    /** Occurs when a remote user’s audio stream playback pauses/resumes.*/
    public void onUserMuteAudio(int uid, boolean muted);

    /** Occurs when a remote user’s video stream playback pauses/resumes.*/
    public void onUserMuteVideo(int uid, boolean muted);

    /** Occurs when the remote video stream enables/disables the video. */
    public void onUserEnableVideo(int uid, boolean enabled);

    /**
     Reports the statistics of a remote video stream.

     @param stats Statistics of the remote video stream.
     */
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    /**
     Reports the statistics of the uploading local video.

     @param stats Statistics of the local video stream.
     */
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    /**
     Occurs when the first video frame is received.

     @param uid User ID of the remote user sending the video stream.
     @param width Width (pixels) of the video stream.
     @param height Height (pixels) of the video stream.
     @param elapsed Time elapsed (ms) until the SDK triggers this callback.

     */
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed);

    /** Occurs when the first local video frame is rendered.*/
    public void onFirstLocalVideoFrame(int width, int height, int elapsed);

    /** Occurs when the first remote video frame is decoded.*/
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    /**
     Occurs when the video size or rotation of a specified user changes.

     @param uid User ID of the remote user or local user (0) whose video size or rotation changes.
     @param width New width (pixels) of the video.
     @param height New height (pixels) of the video.
     @param rotation New rotation of the video [0 to 360).
     */
    public void onVideoSizeChanged(int uid, int width, int height, int rotation);

    /** Occurs when the SDK cannot reconnect to the server after its connection was interrupted.*/
    public void onConnectionLost();

    /**
     Occurs when the connection to the server is interrupted.*/
    public void onConnectionInterrupted();

    /**
     Occurs when a data stream message from a remote user is received.
     @param uid User ID of the remote user who sends the message.
     @param streamId stream Id.
     @param data data
     */
    public void onStreamMessage(int uid, int streamId, byte[] data);

    /**
     Occurs when the local user fails to receive the data stream from a remote user.

     @param uid ID of the remote user who sends the data stream.
     @param streamId ID of the data stream.
     @param error Error code.
     @param missed Number of lost messages.
     @param cached Number of incoming cached messages when the data stream is interrupted.
     */
    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached);

    /** Occurs once the media engine loads successfully. */
    public void onMediaEngineLoadSuccess();

    /** Occurs once the media engine starts a call successfully.*/
    public void onMediaEngineStartCallSuccess();

    /** Occurs when the playback of the local music file finishes. */
    public void onAudioMixingFinished();

    /** Occurs when the audio route changes. */
    public void onAudioRouteChanged(int status);

    /**
     Occurs when the first remote audio frame is received.

     @param uid User ID of the remote user sending the audio stream.
     @param elapsed Time elapsed (ms) until the SDK triggers this callback.
     */
    public void onFirstRemoteAudioFrame(int uid, int elapsed);

    /**
     Occurs when the most active speaker is detected.

     @param uid ID of the most active speaker.
     */
    public void onActiveSpeaker(int uid);

    /**
     Occurs when audio effect playback finishes.

     @param soundId ID of the audio effect that finished playing.
     */
    public void onAudioEffectFinished(int soundId);

    /**
     * Old and new roles are passed as the raw integers the engine reports.
     */
    public void onClientRoleChanged(int oldRole, int newRole);

    /**
     * Status is a raw integer and is not interpreted in this package.
     */
    public void onRefreshRecordingServiceStatus(int status);
}
