/*
 * Keeps a rounded-rectangle path the size of the view, with 6 dp corners, and clips the whole draw
 * pass to it.
 */
package marriage.uphone.com.marriage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose background and children are clipped to rounded corners.
 */
public class CustomRoundAngleLayout extends RelativeLayout {
    private final Path path = new Path();
    private final float radius;

    public CustomRoundAngleLayout(Context context) {
        this(context, null);
    }

    public CustomRoundAngleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 6 * getResources().getDisplayMetrics().density;
        // Without this, a layout with no background can be drawn through dispatchDraw only, which
        // skips the clipping draw override.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resetting first stops each resize from adding one more shape to the path.
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Save and restore limit the clip to this view's drawing.
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
