package marriage.uphone.com.marriage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Bubble of a received chat message: background and children (images, video covers) are clipped
 * to a rounded bubble with its arrow on the left.
 */
public class ChatReceiveLayout extends RelativeLayout {
    private final Path path = new Path();

    public ChatReceiveLayout(Context context) {
        this(context, null);
    }

    public ChatReceiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bubble(path, w, h, false, getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    /** A rounded body 6dp in from the arrow side, with a 6dp arrow 14dp below the top. */
    static void bubble(Path path, int w, int h, boolean arrowRight, float density) {
        float arrow = 6 * density;
        float radius = 8 * density;
        float arrowTop = 14 * density;
        path.reset();
        if (arrowRight) {
            path.addRoundRect(new RectF(0, 0, w - arrow, h), radius, radius, Path.Direction.CW);
            path.moveTo(w - arrow, arrowTop - arrow);
            path.lineTo(w, arrowTop);
            path.lineTo(w - arrow, arrowTop + arrow);
        } else {
            path.addRoundRect(new RectF(arrow, 0, w, h), radius, radius, Path.Direction.CW);
            path.moveTo(arrow, arrowTop - arrow);
            path.lineTo(0, arrowTop);
            path.lineTo(arrow, arrowTop + arrow);
        }
        path.close();
    }
}
