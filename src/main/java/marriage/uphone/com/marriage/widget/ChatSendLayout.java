/*
 * Clips this layout, background and children alike, to a path that ChatReceiveLayout.bubble
 * rebuilds from the new width, height and screen density on each size change.
 */
package marriage.uphone.com.marriage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Bubble of a sent chat message: like ChatReceiveLayout, with the arrow on the right.
 */
public class ChatSendLayout extends RelativeLayout {
    private final Path path = new Path();

    public ChatSendLayout(Context context) {
        this(context, null);
    }

    public ChatSendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, a layout with no background may be drawn through dispatchDraw alone, which
        // skips the draw override and its clip.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ChatReceiveLayout.bubble(path, w, h, true, getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        // Save and restore keep the clip to this view's own pass, not to siblings drawn later on
        // the same canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
