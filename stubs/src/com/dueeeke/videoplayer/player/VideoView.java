// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer): only the members this app calls.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Plays one video URL in the platform's VideoView, optionally muted.
 */
public class VideoView extends FrameLayout {

    private final android.widget.VideoView mVideoView;
    private MediaPlayer mPlayer;
    private boolean mMute;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new android.widget.VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(player -> {
            mPlayer = player;
            setMute(mMute);
        });
    }

    /**
     * Preparing starts as soon as the URL is set, whereas the library waits for start().
     */
    public void setUrl(String url) {
        mVideoView.setVideoURI(Uri.parse(url));
    }

    public void start() {
        mVideoView.start();
    }

    public void pause() {
        mVideoView.pause();
    }

    public void resume() {
        mVideoView.start();
    }

    public void release() {
        mVideoView.stopPlayback();
        mPlayer = null;
    }

    public void setMute(boolean isMute) {
        mMute = isMute;
        if (mPlayer != null) {
            float volume = isMute ? 0f : 1f;
            mPlayer.setVolume(volume, volume);
        }
    }
}
