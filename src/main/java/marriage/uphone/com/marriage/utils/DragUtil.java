/*
 * Holds a shared banner list and makes a floating layout draggable over an activity: addView
 * inflates the layout into the content frame, and one touch listener on the chosen child both
 * moves the layout and reports taps.
 */
package marriage.uphone.com.marriage.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.bean.BannerBean;

/**
 * The floating banner shown over some screens. SUSPEND_DATA holds the banners the home tab loaded
 * (type 4); the screens read it when they add the view.
 */
public class DragUtil {

    public static List<BannerBean.Data> SUSPEND_DATA;

    public interface ClickListener {
        void click();
    }

    /**
     * Adds layoutId over the activity's content. Dragging the view dragViewId moves the whole
     * layout inside the content area; a tap without movement calls listener.click().
     */
    public static View addView(Activity activity, int layoutId, int dragViewId, final ClickListener listener) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflating against content with attach set to false keeps the layout root's size params
        // for that parent; the explicit addView then attaches it once.
        final View view = LayoutInflater.from(activity).inflate(layoutId, content, false);
        content.addView(view);
        final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        view.findViewById(dragViewId).setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY, lastX, lastY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the view itself moves during the
                        // gesture, which would shift coordinates taken relative to the view.
                        downX = lastX = event.getRawX();
                        downY = lastY = event.getRawY();
                        dragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Until the finger travels touchSlop pixels from the down point, moves are
                        // ignored, so a shaky tap still counts as a click.
                        if (!dragging && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) < touchSlop) {
                            break;
                        }
                        dragging = true;
                        float x = view.getX() + event.getRawX() - lastX;
                        float y = view.getY() + event.getRawY() - lastY;
                        // Clamps the layout to the content area: with content 1080 wide and the
                        // view 200 wide, x stays within 0 to 880.
                        view.setX(Math.max(0, Math.min(x, content.getWidth() - view.getWidth())));
                        view.setY(Math.max(0, Math.min(y, content.getHeight() - view.getHeight())));
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!dragging) {
                            listener.click();
                        }
                        break;
                    default:
                        break;
                }
                // Consuming every event keeps the move and up events coming to this listener; a
                // cancel falls through to default and never triggers a click.
                return true;
            }
        });
        return view;
    }
}
