/*
 * Each redraw fills a half-transparent black disc over the whole view, draws a white arc inside it
 * from the top that sweeps progress times 3.6 degrees, and writes the percentage in the middle.
 * setProgress clamps the value and redraws.
 */
package marriage.uphone.com.marriage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round file transfer progress (0 to 100): a dim disc, a white ring filling clockwise from the
 * top and the percentage in the middle.
 */
public class RoundFileProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundFileProgressBar(Context context) {
        this(context, null);
    }

    public RoundFileProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Clamping keeps the sweep within one full circle and the text between 0% and 100%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float stroke = radius / 8;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x80000000);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFFFFFFF);
        // The arc is inset by a whole stroke, leaving half a stroke of disc outside it; radius 40
        // gives stroke 5 and an arc path of radius 35.
        oval.set(cx - radius + stroke, cy - radius + stroke, cx + radius - stroke, cy + radius - stroke);
        // Example: progress 25 sweeps 90 degrees, from the top round to the right side.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        // The text size follows the radius, so the label scales with the view.
        paint.setTextSize(radius / 2);
        // The paint is still white from the arc; taking off half of descent plus ascent centres
        // the text on cy.
        canvas.drawText(progress + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
