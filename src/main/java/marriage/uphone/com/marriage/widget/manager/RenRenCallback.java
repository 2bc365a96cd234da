package marriage.uphone.com.marriage.widget.manager;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe of the top card of an OverLayCardLayoutManager stack, in any direction. The listener gets
 * the card's position and direction once it is swiped away (left/down for dislike, right/up for
 * like: the caller decides) and removes it from its list.
 */
public class RenRenCallback extends ItemTouchHelper.SimpleCallback {

    public interface OnSwipeListener {
        /**
         * While dragging: factor runs from -1 (far enough left to be swiped) to 1 (right).
         */
        void onSwipeTo(RecyclerView.ViewHolder viewHolder, float factor);

        void onSwiped(int position, int direction);
    }

    private OnSwipeListener swipeListener;

    public RenRenCallback() {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }

    public void setSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        swipeListener.onSwiped(viewHolder.getAdapterPosition(), direction);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        float factor = dX / (recyclerView.getWidth() * getSwipeThreshold(viewHolder));
        swipeListener.onSwipeTo(viewHolder, Math.max(-1, Math.min(1, factor)));
    }

    /**
     * Throws the top card out to the left, as a swipe would.
     */
    public void toLeft(RecyclerView recyclerView) {
        swipeTop(recyclerView, ItemTouchHelper.LEFT);
    }

    public void toRight(RecyclerView recyclerView) {
        swipeTop(recyclerView, ItemTouchHelper.RIGHT);
    }

    private void swipeTop(RecyclerView recyclerView, int direction) {
        View top = recyclerView.getLayoutManager().findViewByPosition(0);
        if (top == null) {
            return;
        }
        int distance = direction == ItemTouchHelper.LEFT ? -recyclerView.getWidth() : recyclerView.getWidth();
        top.animate().translationX(distance).setDuration(250).withEndAction(() -> {
            top.setTranslationX(0);
            swipeListener.onSwiped(0, direction);
        });
    }
}
