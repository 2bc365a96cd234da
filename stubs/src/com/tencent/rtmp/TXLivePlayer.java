// Stand-in for LiteAV's TXLivePlayer (com.tencent.rtmp): plays nothing, but a started play reports
// PLAY_EVT_PLAY_BEGIN and PLAY_EVT_PLAY_PROGRESS to the listener on the main looper, as a player
// does once the first frames arrive. It never reports the end of the video.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setMute(boolean mute) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    public int startPlay(String playUrl, int playType) {
        playing = true;
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
        return 0;
    }

    private void report(int event) {
        main.post(() -> {
            if (playing && listener != null) {
                listener.onPlayEvent(event, new Bundle());
            }
        });
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public boolean isPlaying() {
        return playing;
    }
}
