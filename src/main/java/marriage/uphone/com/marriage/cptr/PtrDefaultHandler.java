package marriage.uphone.com.marriage.cptr;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

import androidx.core.view.ViewCompat;

/**
 * Left abstract because onRefreshBegin is not implemented here.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean canChildScrollUp(View view) {
        // Below API 14, list views are checked by their first visible position, or by a first
        // child that sits above the top padding. Other views also count a positive scrollY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                // The child count is tested first, so getChildAt(0) is never reached on an empty
                // list.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView
                        .getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(view, -1) || view.getScrollY() > 0;
            }
        } else {
            // A direction of -1 asks whether the view can still scroll toward its top.
            return ViewCompat.canScrollVertically(view, -1);
        }
    }

    /**
     * Default implement for check can perform pull to refresh
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        // The frame and header are ignored. Pulling down is allowed only when the content is
        // already at its top.
        return !canChildScrollUp(content);
    }

    /**
     * The default implementation for judging if currently the UI is on the top.
     * It simply applies {@link #canChildScrollUp(View)}
     * to the <var>content</var>, you can always override this method
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }

}
