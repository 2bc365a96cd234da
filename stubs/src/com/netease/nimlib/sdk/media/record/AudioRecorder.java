// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
// Records AAC (ADTS) from the microphone with MediaRecorder into the cache folder; callbacks on the main thread.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {

    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxReached;
    private MediaRecorder recorder;
    private File file;
    private long start;

    /** maxDuration in seconds. */
    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
        maxReached = () -> callback.onRecordReachedMaxTime(maxDuration);
    }

    public void startRecord() {
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            callback.onRecordFail();
            return;
        }
        start = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
        handler.postDelayed(maxReached, maxDuration * 1000L);
    }

    public void completeRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(maxReached);
        long length = SystemClock.elapsedRealtime() - start;
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        recorder.release();
        recorder = null;
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
        } else if (recorded) {
            callback.onRecordSuccess(file, length, recordType);
        } else {
            callback.onRecordFail();
        }
    }

    public void handleEndRecord(boolean isSuccess, int duration) {
        completeRecord(!isSuccess);
    }
}
