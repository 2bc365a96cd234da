/*
 * Its state is a selected index plus an offset in pixels of the wheel from rest. onDraw draws up
 * to seven entries around the selected one, shifted by the offset and scaled and faded by their
 * distance from the centre. onTouchEvent adds finger movement to the offset and moves the
 * selection by whole rows once the offset passes half a row. On release it snaps the offset back
 * to zero and calls the listener. setData and setSelected change the state without calling the
 * listener.
 */
package marriage.uphone.com.marriage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings: the selected one is drawn large in the middle, its neighbours
 * smaller and fainter above and below. Dragging scrolls it; on release it settles on the nearest
 * entry and reports it to the OnSelectListener.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text, int index);
    }

    private static final int VISIBLE_EACH_SIDE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 18 sp in pixels; each row is twice this tall.
     */
    private final float textSize;
    private List<String> data = new ArrayList<>();
    private int selected;
    /**
     * Positive while the wheel is dragged down, which pulls earlier entries toward the centre.
     */
    private float offset;
    private float lastY;
    private OnSelectListener listener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        // selected is left as it is, so callers should keep it inside the new list's range, since
        // release reads data.get(selected).
        this.data = data;
        invalidate();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for seven rows plus padding; a 36 px text size gives 72 px rows and 504 px of
        // content.
        int height = (int) (itemHeight() * (2 * VISIBLE_EACH_SIDE + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE_EACH_SIDE; i <= VISIBLE_EACH_SIDE; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight() + offset;
            // Scale falls linearly from 1 at the centre to 0 four rows away; one row off gives
            // 0.75.
            float scale = Math.max(0, 1 - Math.abs(y - centerY) / (itemHeight() * (VISIBLE_EACH_SIDE + 1)));
            // Text shrinks toward 60% of full size as the scale nears 0.
            paint.setTextSize(textSize * (0.6f + 0.4f * scale));
            // Alpha follows the scale in the top byte, over a fixed dark grey; a scale of 0.75
            // gives alpha 191.
            paint.setColor(0x333333 | ((int) (255 * scale) << 24));
            // Shifting by half of descent plus ascent centres the text vertically on y.
            canvas.drawText(data.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parents such as scroll views from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // past half an item the next entry becomes the selected one
                while (offset > itemHeight() / 2 && selected > 0) {
                    // Example with 72 px rows: a 40 px drag down makes the offset 40, more than
                    // 36, so the previous entry is selected and the offset becomes -32.
                    selected--;
                    offset -= itemHeight();
                }
                // Both loops stop at the first and last entries, so at the ends the offset can
                // grow past half a row until release.
                while (offset < -itemHeight() / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover offset is dropped, so the wheel jumps back onto the selected entry
                // with no animation. The listener fires on every release or cancel, even when the
                // selection did not change.
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelect(data.get(selected), selected);
                }
                break;
        }
        return true;
    }
}
