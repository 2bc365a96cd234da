// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
// Plays a local audio file with MediaPlayer. onPlaying is not reported.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The context argument is ignored in this stub, while NIM's player uses it.
 */
public class AudioPlayer {

    private String path;
    private OnPlayListener listener;
    private MediaPlayer player;

    public AudioPlayer(Context context) {
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void start(int audioStreamType) {
        player = new MediaPlayer();
        try {
            player.setAudioStreamType(audioStreamType);
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> {
                release();
                listener.onCompletion();
            });
            player.prepare();
            listener.onPrepared();
            player.start();
        } catch (IOException | RuntimeException e) {
            release();
            listener.onError(e.toString());
        }
    }

    public void stop() {
        if (player != null) {
            release();
            listener.onInterrupt();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    private void release() {
        player.release();
        player = null;
    }
}
