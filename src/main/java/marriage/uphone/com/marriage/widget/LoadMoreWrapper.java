/*
 * Wraps another RecyclerView adapter and, when showFooter is set, adds one row after its items.
 * Counts, view types, creation and binding go to the wrapped adapter, except at the footer
 * position, which equals the wrapped item count. setLoadState stores the state and rebinds just
 * the footer, and onBindViewHolder picks its look from that state. On a GridLayoutManager the span
 * lookup is wrapped so the footer fills a whole row.
 */
package marriage.uphone.com.marriage.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter and appends one footer row showing the load-more state. Item positions are
 * the wrapped adapter's, so callers notify this wrapper instead of the wrapped adapter.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class LoadMoreStatus {
        public static final int LOAD_MORE_LOADING = 1;
        public static final int LOAD_MORE_COMPLETE = 2;
        public static final int LOAD_MORE_END = 3;
    }

    /**
     * Integer.MAX_VALUE is the footer's view type; a wrapped adapter that used it too would have
     * its rows built as footers.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;

    private final RecyclerView.Adapter adapter;
    private final boolean showFooter;
    /**
     * Starts as complete, which binds the footer invisible until loading begins.
     */
    private int loadState = LoadMoreStatus.LOAD_MORE_COMPLETE;

    public LoadMoreWrapper(RecyclerView.Adapter adapter, boolean showFooter) {
        this.adapter = adapter;
        this.showFooter = showFooter;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        if (showFooter) {
            // The footer sits right after the last wrapped item, so its position is the wrapped
            // count; 10 items put it at position 10.
            notifyItemChanged(adapter.getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        // Without a footer the wrapper reports exactly the wrapped count.
        return adapter.getItemCount() + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    private boolean isFooter(int position) {
        // Every position below the wrapped count belongs to the wrapped adapter.
        return showFooter && position == adapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        // 12 dp in pixels: the footer's top and bottom padding, doubled for the spinner's size and
        // halved for the gap before the text.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        LinearLayout footer = new LinearLayout(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, padding, 0, padding);
        ProgressBar progress = new ProgressBar(parent.getContext());
        footer.addView(progress, new LinearLayout.LayoutParams(padding * 2, padding * 2));
        TextView text = new TextView(parent.getContext());
        text.setTextColor(Color.GRAY);
        text.setPadding(padding / 2, 0, 0, 0);
        footer.addView(text);
        return new FooterHolder(footer, progress, text);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is told apart by holder class. Wrapped rows get their positions unchanged,
        // and these match the wrapped adapter's because the footer comes last.
        if (!(holder instanceof FooterHolder)) {
            adapter.onBindViewHolder(holder, position);
            return;
        }
        FooterHolder footer = (FooterHolder) holder;
        switch (loadState) {
            case LoadMoreStatus.LOAD_MORE_LOADING:
                footer.itemView.setVisibility(View.VISIBLE);
                footer.progress.setVisibility(View.VISIBLE);
                footer.text.setText("正在加载...");
                break;
            case LoadMoreStatus.LOAD_MORE_END:
                footer.itemView.setVisibility(View.VISIBLE);
                footer.progress.setVisibility(View.GONE);
                footer.text.setText("没有更多了");
                break;
            default:
                // Complete and any unknown state hide the footer with INVISIBLE, which keeps its
                // space in the list.
                footer.itemView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The wrapped adapter is told of the attachment as well, since the RecyclerView only knows
        // the wrapper.
        adapter.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read when the adapter attaches, so a GridLayoutManager set later
        // gets no full-width footer.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The previous lookup is kept so that wrapped rows keep their span sizes, at the same
            // positions.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            // The footer takes a whole row of a grid.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooter(position) ? grid.getSpanCount() : inner.getSpanSize(position);
                }
            });
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        final ProgressBar progress;
        final TextView text;

        FooterHolder(View itemView, ProgressBar progress, TextView text) {
            super(itemView);
            this.progress = progress;
            this.text = text;
        }
    }
}
