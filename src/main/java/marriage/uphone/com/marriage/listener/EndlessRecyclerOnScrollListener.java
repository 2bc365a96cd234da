/*
 * Scroll listener that calls onLoadMore when the last item of a linear list is fully on screen
 * while the user scrolls toward the end. Subclasses supply the loading work.
 */
package marriage.uphone.com.marriage.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 标记是否滑动到顶部还是底部 true为底部 false为顶部
     */
    private boolean isSlidingUpward = false;

    /**
     * Taken from the RecyclerView on the first onScrolled call and reused after that. The cast
     * expects a LinearLayoutManager.
     */
    LinearLayoutManager manager;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        isSlidingUpward = dy > 0;

        if (manager == null) {
            manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }

        // 获取最后一个完全显示的ItemPosition
        int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
        // Example: with 20 items, position 19 fully visible and a dy of 8, onLoadMore runs. It
        // runs again on every later event that meets the same condition.
        int totalItemCount = manager.getItemCount();

        // 判断是否滚动到底部，并且是向下滚动
        if(lastVisibleItem == (totalItemCount - 1) && isSlidingUpward){
            //加载更多功能的代码
            onLoadMore();
        }
    }


    public abstract void onLoadMore();
}
