// Stand-in for LiteAV UGC's TXUGCRecord (com.tencent.ugc): records no media. A take runs on the
// clock: while it is running, progress is reported every 200 ms on the main looper; stopRecord (or
// reaching the configured maximum) completes it with the paths the app gave (empty files are left
// there) and the SDK's result codes (0 done, 1 shorter than the minimum, 2 maximum reached).
// Pausing closes a part.
package com.tencent.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.IOException;

/**
 * Unlike the SDK, the camera never opens: startCameraCustomPreview only keeps the config that
 * startRecord, stopRecord and tick read, and the speed, aspect-ratio, orientation, rotation,
 * beauty, camera-switch and music calls have no effect, the boolean ones all returning true.
 */
public class TXUGCRecord {

    private static TXUGCRecord instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private final Runnable tick = this::tick;
    private TXRecordCommon.ITXVideoRecordListener listener;
    private TXRecordCommon.TXUGCCustomConfig config;
    private String videoPath;
    private String coverPath;
    private long recorded;
    private long resumedAt;
    private boolean recording;
    private boolean running;

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    public void setVideoProcessListener(Object listener) {
    }

    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView videoView) {
        this.config = config;
        return 0;
    }

    public void stopCameraPreview() {
    }

    public void setHomeOrientation(int orientation) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRecordSpeed(int speed) {
    }

    public void setAspectRatio(int ratio) {
    }

    public boolean setBeautyDepth(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return true;
    }

    public boolean switchCamera(boolean isFront) {
        return true;
    }

    public boolean pauseBGM() {
        return true;
    }

    public boolean stopBGM() {
        return true;
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public int startRecord(String videoPath, String coverPath) {
        if (config == null) {
            return -4;
        }
        if (recording) {
            return -1;
        }
        if (videoPath == null || videoPath.isEmpty()) {
            return -2;
        }
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        recorded = 0;
        recording = true;
        return resumeRecord();
    }

    public int resumeRecord() {
        if (!recording) {
            return -4;
        }
        if (running) {
            return -1;
        }
        running = true;
        resumedAt = SystemClock.uptimeMillis();
        main.post(tick);
        return 0;
    }

    public int pauseRecord() {
        if (running) {
            recorded = elapsed();
            running = false;
            main.removeCallbacks(tick);
            // Each pause adds videoPath itself as the part, so several pauses list the same path
            // again, whereas the SDK keeps each part in a file of its own.
            partsManager.parts.add(videoPath);
        }
        return 0;
    }

    public int stopRecord() {
        if (recording) {
            complete(elapsed() < config.minDuration ? TXRecordCommon.RECORD_RESULT_OK_LESS_THAN_MINDURATION
                    : TXRecordCommon.RECORD_RESULT_OK);
        }
        return 0;
    }

    public void release() {
        main.removeCallbacks(tick);
        recording = false;
        running = false;
        listener = null;
    }

    private long elapsed() {
        return running ? recorded + SystemClock.uptimeMillis() - resumedAt : recorded;
    }

    private void tick() {
        long ms = elapsed();
        if (ms >= config.maxDuration) {
            complete(TXRecordCommon.RECORD_RESULT_OK_REACHED_MAXDURATION);
            return;
        }
        if (listener != null) {
            listener.onRecordProgress(ms);
        }
        main.postDelayed(tick, 200);
    }

    private void complete(int retCode) {
        main.removeCallbacks(tick);
        recording = false;
        running = false;
        TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        result.retCode = retCode;
        result.descMsg = retCode == TXRecordCommon.RECORD_RESULT_OK_LESS_THAN_MINDURATION ? "record duration too short" : "record success";
        result.videoPath = videoPath;
        result.coverPath = coverPath;
        for (String path : new String[]{videoPath, coverPath}) {
            try {
                new File(path).createNewFile();
            } catch (IOException ignored) {
            }
        }
        main.post(() -> {
            if (listener != null) {
                listener.onRecordComplete(result);
            }
        });
    }
}
