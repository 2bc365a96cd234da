// Stand-in for Umeng share's ShareAction (com.umeng.socialize): no platform is reached; share()
// reports onStart and onResult to the callback on the main looper, as after a completed share.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public void share() {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onStart(platform);
                callback.onResult(platform);
            });
        }
    }
}
