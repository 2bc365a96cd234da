/*
 * Draws up to five adapter items centred on currentItem, shifted by the drag in progress, and
 * turns vertical drags into changes of currentItem through step and setCurrentItem. setCurrentItem
 * is the one place the index changes, so the listeners hear every change, whether it comes from a
 * drag or from outside. scrollOffset holds the part of a drag not yet turned into a step. It is
 * dropped when the gesture ends, so the wheel snaps back to the current item.
 */
package marriage.uphone.com.marriage.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel showing five items of a WheelAdapter around the current one, which sits between
 * two lines and is followed by the label. Dragging moves the current item one step per item
 * height; a cyclic wheel wraps around at both ends.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final float itemHeight;
    private WheelAdapter adapter;
    private int currentItem;
    private String label = "";
    private boolean cyclic;
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        // Each row is twice the text size: 18sp at a scaled density of 3 gives 54 px text, 108 px
        // rows and a 540 px measured height for five rows.
        itemHeight = paint.getTextSize() * 2;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** Out-of-range indexes wrap on a cyclic wheel and are ignored otherwise. */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The double modulo keeps the result non-negative: with 12 items, -1 becomes 11 and 13
            // becomes 1.
            index = (index % count + count) % count;
        }
        // Listeners fire only on a real change, with the old and the new index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    /**
     * Returns false when a non-cyclic wheel is already at an end, which stops the loops in
     * onTouchEvent.
     */
    private boolean step(int delta) {
        int target = currentItem + delta;
        if (!cyclic && (target < 0 || target >= adapter.getItemsCount())) {
            return false;
        }
        setCurrentItem(target);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int chars = adapter == null ? 0 : adapter.getMaximumLength();
        // The width allows for the longest item plus two extra digit widths, with the label
        // measured on top.
        float width = paint.measureText("0") * (chars + 2) + paint.measureText(label);
        setMeasuredDimension(resolveSize((int) width, widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        // The centre is moved left by half the label width, so the number and the label after it
        // sit together in the middle.
        float centerX = (getWidth() - paint.measureText(label)) / 2f;
        float centerY = getHeight() / 2f;
        // Half the sum of ascent and descent, negated, shifts the baseline so the text is centred
        // vertically on each row.
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            }
            String text = adapter.getItem(index);
            // On a non-cyclic wheel, indexes past either end give null and leave that row empty.
            if (text == null) {
                continue;
            }
            paint.setColor(i == 0 ? 0xFF353C46 : 0xFFADB2B8);
            canvas.drawText(text, centerX, centerY + i * itemHeight + scrollOffset + baseline, paint);
        }
        String current = adapter.getItem(currentItem);
        paint.setColor(0xFF353C46);
        canvas.drawText(label, centerX + paint.measureText((current == null ? "" : current) + label) / 2f, centerY + baseline, paint);
        paint.setColor(0xFFE5E5E5);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings earlier items to the centre.
                while (scrollOffset > itemHeight / 2 && step(-1)) {
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset < -itemHeight / 2 && step(1)) {
                    scrollOffset += itemHeight;
                }
                // At a non-cyclic end step fails, so this clamp keeps the offset from growing past
                // half a row.
                scrollOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, scrollOffset));
                invalidate();
                break;
            default:
                // Up, cancel and any other action end the drag and drop the offset.
                scrollOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
