/*
 * Draws the seek bar as usual, then writes the current progress as text at the top edge, centred
 * over the thumb. showTips and hideTips switch the text on and off.
 */
package marriage.uphone.com.marriage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar that, while its tips are shown, draws the current value above the thumb.
 */
public class CustomSeekBar extends AppCompatSeekBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showTips;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12 sp size follow the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void showTips() {
        showTips = true;
        invalidate();
    }

    public void hideTips() {
        showTips = false;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showTips && getThumb() != null) {
            // Thumb bounds are in track coordinates, so adding the left padding and taking away
            // the thumb offset gives the thumb centre in view coordinates.
            float x = getPaddingLeft() + getThumb().getBounds().centerX() - getThumbOffset();
            // A baseline of minus ascent puts the top of the text on the view's top edge.
            canvas.drawText(String.valueOf(getProgress()), x, -paint.ascent(), paint);
        }
    }
}
