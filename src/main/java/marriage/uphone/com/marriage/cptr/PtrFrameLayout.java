/*
 * Lays out a header directly above a single content child, both shifted down by the indicator's
 * current offset, and turns vertical drags into that offset. Touches go from onInterceptTouchEvent
 * and onTouchEvent into track, which decides when a gesture becomes a pull, then into moveTo,
 * which offsets both views and notifies the UI handlers. Status moves from INIT to PREPARE on the
 * first drag move, to LOADING on a release past the refresh offset, to COMPLETE in
 * refreshComplete, and back to INIT in tryToReset once the offset is zero again.
 */
package marriage.uphone.com.marriage.cptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.cptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh container: a header sits above the content, and pulling the content down (when
 * the PtrHandler allows it) moves both. Releasing past the refresh offset keeps the header shown
 * and calls PtrHandler.onRefreshBegin; refreshComplete() hides it again. A disabled frame ignores
 * pulls.
 */
public class PtrFrameLayout extends ViewGroup {
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;
    /**
     * Finger travel is divided by this, so a 170 px drag moves the header 100 px.
     */
    private static final float RESISTANCE = 1.7f;
    /**
     * Length in milliseconds of every animated return to 0 or to the header height.
     */
    private static final int SCROLL_DURATION = 200;

    private final PtrIndicator indicator = new PtrIndicator();
    /**
     * Each handler gets every prepare, position, begin, complete and reset call, in the order the
     * handlers were added.
     */
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final int touchSlop;
    private View headerView;
    private View content;
    private PtrHandler ptrHandler;
    /**
     * Holds one of the four PTR_STATUS values. The transitions happen in moveTo, release,
     * refreshComplete and tryToReset.
     */
    private byte status = PTR_STATUS_INIT;
    private boolean disableWhenHorizontalMove;
    /**
     * True from the move that crosses the touch slop in a pullable direction until the finger is
     * lifted or the gesture is cancelled.
     */
    private boolean dragging;
    /**
     * Set once a gesture has gone sideways; the rest of that gesture is ignored until the next
     * ACTION_DOWN.
     */
    private boolean horizontalMove;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * Unrounded offset during a drag, so fractional steps left after dividing by RESISTANCE add up
     * instead of being lost to int truncation.
     */
    private float dragPos;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        // Index 0 keeps the header first. In PtrClassicFrameLayout this runs in the constructor,
        // before the inflated children are added, so onFinishInflate can tell the content apart.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        uiHandlers.add(handler);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    /** When true, a gesture that starts sideways is left to the content (e.g. a pager). */
    public void disableWhenHorizontalMove(boolean disable) {
        disableWhenHorizontalMove = disable;
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    public void refreshComplete() {
        // If the finger is still down, the header stays where it is. The later release then
        // scrolls to 0, because status is no longer LOADING.
        status = PTR_STATUS_COMPLETE;
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIRefreshComplete(this);
        }
        if (!dragging) {
            scrollTo(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every child other than the header becomes content; with several such children, the last
        // one wins.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) {
                content = getChildAt(i);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The frame's size comes from the content alone. The header is measured but adds nothing,
        // since it sits above the content and is hidden at offset 0.
        int width = getPaddingLeft() + getPaddingRight() + (content == null ? 0 : content.getMeasuredWidth());
        int height = getPaddingTop() + getPaddingBottom() + (content == null ? 0 : content.getMeasuredHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        if (headerView != null) {
            indicator.setHeaderHeight(headerView.getMeasuredHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // The header's bottom edge sits at the content's top. Both are shifted by the current
        // offset, so a relayout keeps the pulled position.
        int top = getPaddingTop() + indicator.getCurrentPosY();
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        }
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only once track reports a pull; from then on the gesture is taken from the
        // child.
        return canPull() && track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        // Not yet dragging, for example a touch no child consumed: keep tracking and claim the
        // event stream so later moves are delivered here.
        if (!dragging) {
            track(ev);
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Example: dragPos is 50 and the finger moves 34 px down, giving 50 + 34/1.7 = 70.
                // The clamp at 0 keeps the header from going above its hidden position.
                dragPos = Math.max(0, dragPos + (ev.getY() - lastY) / RESISTANCE);
                lastY = ev.getY();
                moveTo((int) dragPos);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                break;
        }
        return true;
    }

    private boolean canPull() {
        return isEnabled() && headerView != null && content != null;
    }

    /** Follows a gesture until it becomes a pull; returns whether it is one. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                horizontalMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || horizontalMove) {
                    break;
                }
                float dx = Math.abs(ev.getX() - downX);
                float dy = ev.getY() - downY;
                // A gesture counts as horizontal only when that option is on and the sideways
                // travel both passes the slop and exceeds the vertical travel.
                if (disableWhenHorizontalMove && dx > touchSlop && dx > Math.abs(dy)) {
                    horizontalMove = true;
                } else if (Math.abs(dy) > touchSlop && Math.abs(dy) > dx && (dy > 0
                        ? ptrHandler != null && ptrHandler.checkCanDoRefresh(this, content, headerView)
                        : !indicator.isInStartPosition())) {
                    dragging = true;
                    lastY = ev.getY();
                    // Starts from the current offset, so a drag that catches the header
                    // mid-animation continues from where it is.
                    dragPos = indicator.getCurrentPosY();
                    if (animator != null) {
                        // Stops any running scroll so the animation cannot fight the finger.
                        animator.cancel();
                    }
                }
                break;
        }
        return dragging;
    }

    private void release() {
        // A refresh starts only if this drag moved the header (status PREPARE) and it was released
        // at or past the offset. With a 100 px header, that offset is 120 px.
        if (status == PTR_STATUS_PREPARE && indicator.getCurrentPosY() >= indicator.getOffsetToRefresh()) {
            status = PTR_STATUS_LOADING;
            for (PtrUIHandler handler : uiHandlers) {
                handler.onUIRefreshBegin(this);
            }
            if (ptrHandler != null) {
                ptrHandler.onRefreshBegin(this);
            }
        }
        // While loading, the header settles at its full height. This includes a drag made during a
        // refresh, which springs back there without starting another refresh. In every other case
        // it returns to 0.
        scrollTo(status == PTR_STATUS_LOADING ? indicator.getHeaderHeight() : 0);
    }

    private void scrollTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        // When the header is already at the target there is nothing to animate, but status may
        // still need resetting, for example after refreshComplete at offset 0.
        if (indicator.getCurrentPosY() == target) {
            tryToReset();
            return;
        }
        // Each animation frame goes through moveTo, so handlers get the same callbacks as during a
        // drag, with dragging false.
        animator = ValueAnimator.ofInt(indicator.getCurrentPosY(), target).setDuration(SCROLL_DURATION);
        animator.addUpdateListener(animation -> moveTo((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    private void moveTo(int pos) {
        int delta = pos - indicator.getCurrentPosY();
        // Skipping zero deltas avoids duplicate handler calls when the animator repeats a value.
        if (delta == 0) {
            return;
        }
        indicator.setCurrentPos(pos);
        // Both views are shifted in place rather than relaid out; onLayout derives the same
        // positions from the indicator.
        headerView.offsetTopAndBottom(delta);
        content.offsetTopAndBottom(delta);
        invalidate();
        // Only a user drag moves the status from INIT to PREPARE. Animated moves never do, so they
        // cannot lead to a refresh.
        if (status == PTR_STATUS_INIT && dragging) {
            status = PTR_STATUS_PREPARE;
            for (PtrUIHandler handler : uiHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIPositionChange(this, dragging, status, indicator);
        }
        tryToReset();
    }

    /** Back at the top after a pull or a refresh, the frame is ready for the next pull. */
    private void tryToReset() {
        // LOADING is never reset here, so a refresh in progress survives even at offset 0.
        if (indicator.isInStartPosition() && (status == PTR_STATUS_PREPARE || status == PTR_STATUS_COMPLETE)) {
            status = PTR_STATUS_INIT;
            for (PtrUIHandler handler : uiHandlers) {
                handler.onUIReset(this);
            }
        }
    }
}
