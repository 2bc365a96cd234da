/*
 * Loads an image URL into an ImageView through Glide, showing the touxiang drawable if the load
 * fails.
 */
package marriage.uphone.com.marriage.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import marriage.uphone.com.marriage.R;

public class GlideUtils {
    public static void load(Context act, String url, ImageView iv, Shape shape) {
        Activity activity = (Activity) act;
        // && binds tighter than ||. Below API 17, where Activity.isDestroyed does not exist, the
        // load runs without the other checks. From API 17 on, it needs a non-empty URL, non-null
        // context and view, and an activity that is not destroyed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || (url != null && !url.equals("")) && act != null && !activity.isDestroyed() && iv != null) {
            if (shape == Shape.Rectangle) {
                Glide.with(act).load(url).error(R.mipmap.touxiang).into(iv);
            } else {
                Glide.with(act).load(url).error(R.mipmap.touxiang).into(iv);
            }

        }
    }

    public enum Shape {
        Rectangle, Square
    }
}
