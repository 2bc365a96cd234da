// Stand-in for Umeng share's UMImage (com.umeng.socialize.media): a bitmap, resource or URL image;
// nothing is uploaded, so it keeps nothing.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
