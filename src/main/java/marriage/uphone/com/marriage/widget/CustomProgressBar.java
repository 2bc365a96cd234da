/*
 * Reuses one paint on each redraw for a translucent white ring, a red arc over it that sweeps
 * clockwise from the top by progress times 3.6 degrees, and a filled red disc inside. setProgress
 * clamps the value and asks for a redraw.
 */
package marriage.uphone.com.marriage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round record button: a red disc inside a grey ring whose red arc shows the recorded share
 * (0 to 100).
 */
public class CustomProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamping keeps the sweep within 0 to 360 degrees: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float stroke = radius / 8;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x80FFFFFF);
        // The oval is inset by half a stroke so the stroke, which is centred on the path, stays
        // inside the view.
        oval.set(cx - radius + stroke / 2, cy - radius + stroke / 2, cx + radius - stroke / 2, cy + radius - stroke / 2);
        canvas.drawOval(oval, paint);
        paint.setColor(0xFFFF5B5B);
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        // The disc stops two strokes in from the outer edge, leaving a gap inside the ring; radius
        // 40 gives stroke 5, ring inner edge 35 and disc radius 30.
        canvas.drawCircle(cx, cy, radius - stroke * 2, paint);
    }
}
