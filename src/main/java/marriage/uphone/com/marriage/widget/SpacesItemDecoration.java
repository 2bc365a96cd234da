/*
 * Gives every item the same left, top, right and bottom offsets in pixels, whatever its position.
 * Two neighbouring items therefore have the sum of their facing offsets between them.
 */
package marriage.uphone.com.marriage.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same offsets on each side, in pixels.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * These are raw pixels; any conversion from dp is left to the caller.
     */
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
