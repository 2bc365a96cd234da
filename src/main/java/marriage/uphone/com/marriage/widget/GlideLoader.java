/*
 * Adapts the image picker's ImageLoader interface to the app's ImageLoaderManager, loading
 * thumbnails and previews the same way with the application context. On request it clears Glide's
 * in-memory cache.
 */
package marriage.uphone.com.marriage.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

public class GlideLoader implements marriage.uphone.com.marriage.imagepicker.utils.ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        ImageLoaderManager.loadImage(MyApplication.getMyApplication(), imagePath, imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        ImageLoaderManager.loadImage(MyApplication.getMyApplication(), imagePath, imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(MyApplication.getMyApplication()).clearMemory();
    }

}
