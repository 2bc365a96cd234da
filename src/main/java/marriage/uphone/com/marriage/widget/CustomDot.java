/*
 * Draws a filled circle, centred and as large as the shorter side allows, in the colour that
 * setStatus last picked.
 */
package marriage.uphone.com.marriage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round user-status dot: 2 online (green), 3 busy (red), anything else do-not-disturb (grey).
 */
public class CustomDot extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomDot(Context context) {
        this(context, null);
    }

    public CustomDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Status 0 gives the grey default until a real status arrives.
        setStatus(0);
    }

    public void setStatus(int status) {
        switch (status) {
            case 2:
                paint.setColor(0xFF90DA44);
                break;
            case 3:
                paint.setColor(0xFFFF5B5B);
                break;
            default:
                paint.setColor(0xFFADB1B8);
                break;
        }
        // The paint is the only state onDraw reads, so a redraw is all a status change needs.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 20 by 30 view gives radius 10 centred at (10, 15), so the dot always fits.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
