package marriage.uphone.com.marriage.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads images into ImageViews with Glide. The source may be a URL or path, a Uri, a File or a
 * drawable id.
 */
public class ImageLoaderManager {

    public static void loadImage(Context context, Object source, ImageView imageView) {
        Glide.with(context).load(source).into(imageView);
    }

    /**
     * Centre-cropped with corners of radius pixels; a radius of half the view's size or more gives
     * a circle.
     */
    public static void loadRoundImage(Context context, Object source, ImageView imageView, int radius) {
        Glide.with(context).load(source).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * Avatars from the Tencent IM profiles, shown like the app's own.
     */
    public static void tuikitLoadRoundImage(Context context, String url, ImageView imageView, int radius) {
        loadRoundImage(context, url, imageView, radius);
    }
}
