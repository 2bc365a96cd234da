/*
 * Draws a horizontal track with two round thumbs and turns touches into a range of whole values.
 * xOf maps a value to an x position, and onTouchEvent applies the inverse mapping to the touch x.
 * On touch-down it picks the thumb nearer the touch, then on each move it moves that thumb without
 * letting it pass the other. The listener hears only about changes made by touch.
 */
package marriage.uphone.com.marriage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar with two thumbs choosing a range between android:min and android:max (set in the
 * layout, default 0 and 100). Both thumbs start at the ends.
 */
public class BidirectionalSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int leftValue, int rightValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels (10dp); it also sets the track inset, the line width and the view
     * height.
     */
    private final float radius;
    private int min;
    private int max;
    /**
     * Touch handling keeps min ≤ leftValue ≤ rightValue ≤ max.
     */
    private int leftValue;
    private int rightValue;
    private boolean draggingLeft;
    private OnSeekBarChangeListener listener;

    public BidirectionalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sorted by attribute id, as obtainStyledAttributes requires: max (0x01010136), min (0x01010539)
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.min});
        max = a.getInt(0, 100);
        min = a.getInt(1, 0);
        a.recycle();
        leftValue = min;
        rightValue = max;
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the right thumb to num.
     */
    public void getTextRightNum(int num) {
        // Sets rightValue as given and redraws without calling the listener.
        rightValue = num;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the thumb diameter plus vertical padding; width follows the measure spec.
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float start() {
        return getPaddingLeft() + radius;
    }

    private float length() {
        // The track stops one radius short of each padded edge, so a thumb at either end is drawn
        // in full.
        return getWidth() - getPaddingRight() - radius - start();
    }

    private float xOf(int value) {
        // Example: min 0, max 100, start 20 and length 200 put value 25 at x = 20 + 200 * 25 / 100
        // = 70.
        return start() + length() * (value - min) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + radius;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(start(), y, start() + length(), y, paint);
        paint.setColor(0xFFFF5A5F);
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, paint);
        canvas.drawCircle(xOf(leftValue), y, radius, paint);
        canvas.drawCircle(xOf(rightValue), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        // Inverse of xOf, rounded: with the same numbers, x = 70 gives 25, and a touch past either
        // end is clamped to min or max on the next line.
        int value = Math.round(min + (x - start()) * (max - min) / length());
        value = Math.max(min, Math.min(max, value));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The nearer thumb is picked, and a tie goes to the right thumb. When both thumbs
                // sit on the same value, a touch below it takes the left thumb, so stacked thumbs
                // can be pulled apart in either direction.
                draggingLeft = Math.abs(x - xOf(leftValue)) < Math.abs(x - xOf(rightValue))
                        || (leftValue == rightValue && value < leftValue);
                // fall through: a tap moves the nearer thumb
            case MotionEvent.ACTION_MOVE:
                // The dragged thumb stops at the other thumb: left can't exceed rightValue and
                // right can't go below leftValue.
                int left = draggingLeft ? Math.min(value, rightValue) : leftValue;
                int right = draggingLeft ? rightValue : Math.max(value, leftValue);
                // Redraws and notifies only when a value actually changed.
                if (left != leftValue || right != rightValue) {
                    leftValue = left;
                    rightValue = right;
                    invalidate();
                    if (listener != null) {
                        listener.onProgressChanged(leftValue, rightValue);
                    }
                }
                return true;
            default:
                // Every event is consumed; returning true for the down event is what lets the view
                // receive the later moves.
                return true;
        }
    }
}
