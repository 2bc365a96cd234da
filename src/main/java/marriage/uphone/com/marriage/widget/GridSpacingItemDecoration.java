package marriage.uphone.com.marriage.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public  class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }


    /**
     * 按所在列计算每个 item 的偏移量
     *
     * @param rect   偏移量
     * @param view   当前 item view
     * @param parent recyclerview
     * @param state  recyclerview 的状态
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes every item spans exactly one column.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // For example, with 3 columns and spacing 30, the left/right offsets are 30/10, 20/20
            // and 10/30. Every gap and both outer edges are then 30 wide.
            rect.left = spacing - column * spacing / spanCount;
            rect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                rect.top = spacing;
            }
            rect.bottom = spacing; // item bottom
        } else {
            // With 3 columns and spacing 30, the offsets are 0/20, 10/10 and 20/0: inner gaps of
            // 30 and no outer edges. Rows after the first get twice the spacing on top.
            rect.left = column * spacing / spanCount;
            rect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                rect.top = spacing*2; // item top
            }
        }

    }

}
