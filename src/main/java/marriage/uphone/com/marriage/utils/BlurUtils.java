/*
 * Loads an image from a URL into a Fresco SimpleDraweeView and applies a box blur after decoding.
 */
package marriage.uphone.com.marriage.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class BlurUtils {
    /**
     * iterations and blurRadius go straight to IterativeBoxBlurPostProcessor, and imgUrl is parsed
     * as a Uri for the request source.
     */
    public static void showUrlBlur(SimpleDraweeView draweeView, String imgUrl,int iterations,int blurRadius) {
        try {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))//设置模糊参数iterations越大，图片越模糊；而blurRadius则是邻近像素的半径，value越大，模糊度越大
                    .build();
            // Passing the view's current controller lets Fresco reuse it instead of building a
            // fresh one.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setImageRequest(request)
                    .build();
            draweeView.setController(controller);
        } catch (Exception e) {
            // Any exception is only printed, so the view keeps whatever it showed before.
            e.printStackTrace();
        }
    }
}
