/*
 * Backs a banner with Fresco: createImageView makes each page a SimpleDraweeView showing the
 * default portrait drawable, and displayImage then loads the real image into it.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

import marriage.uphone.com.marriage.R;

public class FrescoImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any path object works through toString(), such as a String or a Uri; a null path throws.
        imageView.setImageURI(Uri.parse(path.toString()));
    }

    @Override
    public ImageView createImageView(Context context) {
        SimpleDraweeView fresco = new SimpleDraweeView(context);
        fresco.setActualImageResource(R.drawable.list_head_portrait_default);
        return fresco;
    }
}
