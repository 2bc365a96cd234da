// Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view): an ImageView that loads its
// URI itself. "res" URIs (path = drawable id) are set at once; http(s), file and content URIs are
// read and decoded off the main thread and shown on the main looper if the view still wants them.
// An image that can't be read leaves the view as it is. A controller shows its image request (its
// low-resolution one when it has none), postprocessed if asked.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleDraweeView extends ImageView {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(4);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DraweeController controller;
    private ImageRequest current;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    @Override
    public void setImageURI(Uri uri) {
        controller = null;
        load(ImageRequest.fromUri(uri));
    }

    public void setActualImageResource(int resourceId) {
        controller = null;
        current = null;
        setImageResource(resourceId);
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        AbstractDraweeController c = (AbstractDraweeController) controller;
        load(c == null ? null : c.getImageRequest() != null ? c.getImageRequest() : c.getLowResImageRequest());
    }

    public DraweeController getController() {
        return controller;
    }

    private void load(ImageRequest request) {
        current = request;
        if (request == null) {
            setImageDrawable(null);
            return;
        }
        Uri uri = request.getSourceUri();
        if (UriUtil.LOCAL_RESOURCE_SCHEME.equals(uri.getScheme())) {
            setImageResource(Integer.parseInt(uri.getLastPathSegment()));
            return;
        }
        LOADER.execute(() -> {
            Bitmap bitmap;
            String scheme = uri.getScheme();
            try (InputStream in = "http".equals(scheme) || "https".equals(scheme) ? new URL(uri.toString()).openStream()
                    : getContext().getContentResolver().openInputStream(scheme == null ? Uri.fromFile(new File(uri.getPath())) : uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return;
            }
            if (bitmap == null) {
                return;
            }
            Bitmap image = request.getPostprocessor() == null ? bitmap : request.getPostprocessor().process(bitmap);
            MAIN.post(() -> {
                if (current == request) {
                    setImageBitmap(image);
                }
            });
        });
    }
}
