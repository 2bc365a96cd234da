/*
 * An image view that draws its picture with a matrix: a fit-centre matrix recomputed from the
 * drawable and view sizes, followed by the user's zoom matrix. Both gesture detectors edit zoom,
 * and apply() then rebuilds the shown matrix and writes any edge correction back into zoom. While
 * the zoom is above 1x the parent may not intercept touches, so panning does not turn into a page
 * swipe.
 */
package marriage.uphone.com.marriage.imagepicker.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image preview that fits the picture in the view and lets it be zoomed (pinch, 1x to 4x; double
 * tap toggles 2x) and, once zoomed, panned. While zoomed it keeps the touch from the pager.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * User scale and offset on top of the fitted picture. Identity means fitted and centred, and
     * scale() reads its x scale.
     */
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so the total scale stays between 1 and 4. At scale 3 a pinch
                // factor of 2 becomes min(4/3, 2) = 1.33, giving 4x.
                float factor = Math.max(1 / scale(), Math.min(MAX_SCALE / scale(), detector.getScaleFactor()));
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Also runs at 1x, where apply() centres the fitted picture again and cancels the
                // move.
                zoom.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed in, a double tap returns to the fitted view; at 1x it doubles the scale
                // around the tap point.
                if (scale() > 1) {
                    zoom.reset();
                } else {
                    zoom.postScale(2, 2, e.getX(), e.getY());
                }
                apply();
                return true;
            }
        });
    }

    /**
     * Back to the fitted, unzoomed picture.
     */
    public void reset() {
        zoom.reset();
        apply();
    }

    /**
     * Only the x scale is read; every scale step here is uniform, so y is the same.
     */
    private float scale() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        apply();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        apply();
    }

    /**
     * Shows the picture fitted to the view, then zoomed, keeping the zoomed picture over the view
     * (no empty margin where it is larger than the view, centred where it is smaller).
     */
    private void apply() {
        Drawable drawable = getDrawable();
        // With no picture or before layout there is nothing to fit; onSizeChanged and
        // setImageDrawable run this again later.
        if (drawable == null || getWidth() == 0) {
            return;
        }
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        Matrix matrix = new Matrix();
        // CENTER fits the whole picture inside the view, keeping its aspect ratio, and centres it.
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), view, Matrix.ScaleToFit.CENTER);
        matrix.postConcat(zoom);
        RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(shown);
        // In a 1000 px view a 2000 px wide picture at left 100 gives dx = max(1000 - 2100, min(0,
        // -100)) = -100, so the left edge meets 0.
        float dx = shown.width() <= view.width() ? view.centerX() - shown.centerX()
                : Math.max(view.right - shown.right, Math.min(0, -shown.left));
        float dy = shown.height() <= view.height() ? view.centerY() - shown.centerY()
                : Math.max(view.bottom - shown.bottom, Math.min(0, -shown.top));
        // Stored in zoom too, so the next gesture starts from the corrected position.
        zoom.postTranslate(dx, dy);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Checked on every event, so once the zoom returns to 1x the pager may take the touch
        // again.
        getParent().requestDisallowInterceptTouchEvent(scale() > 1);
        return true;
    }
}
