// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize): sign-in completes on the main looper
// with a local identity (the same on every call) so the app's own login code runs on.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", "local-" + platform.name().toLowerCase());
        data.put("openid", "local-" + platform.name().toLowerCase());
        data.put("access_token", "local-access-token");
        data.put("name", "本地用户");
        data.put("gender", "男");
        data.put("iconurl", "");
        data.put("profile_image_url", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, 2, data);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
