package marriage.uphone.com.marriage.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView of full-size items scroll one page at a time and reports the page shown
 * after each scroll settles, or after a jump.
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private onPageChangeListener listener;

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
                    return;
                }
                View page = snapHelper.findSnapView(layoutManager);
                if (page != null) {
                    listener.onPageChange(layoutManager.getPosition(page));
                }
            }
        });
        updateLayoutManger();
    }

    /** Picks up the layout manager again after the list has been re-laid out or replaced. */
    public void updateLayoutManger() {
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    /** Jumps to the page without animation and reports it once the rows are laid out. */
    public void fastScrollToPosition(final int position) {
        layoutManager.scrollToPositionWithOffset(position, 0);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPageChange(position);
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.listener = listener;
    }
}
