/*
 * Lays out child views left to right and wraps them onto new rows, with LINE_SPACE between
 * neighbours and ROW_SPACE between rows. It also fills itself with tag views built from
 * NoteSelected items. setLables inflates one TextView per item and styles it by the item's
 * is_select value; when asked, it also lets a click flip that value on the item itself. onMeasure
 * counts rows with the same wrap test onLayout uses, so measured height and placed rows agree when
 * every child is as tall as the first.
 */
package marriage.uphone.com.marriage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.NoteSelected;

public class FlowLayout extends ViewGroup {
    private static String TAG = "FlowLayout";
    /**
     * 同一行内子view之间的水平间距
     */
    private int LINE_SPACE;
    /**
     * 行与行之间的垂直间距
     */
    private int ROW_SPACE;

    private int uncheckedBackgroundColor;
    private int uncheckedTextColor;
    private int selectedBackgroundColor;
    private int selectedTextColor;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // Spacings are pixel sizes, 10 px when unset, read by position in the FlowLayout styleable
        // array.
        LINE_SPACE = a.getDimensionPixelSize(2, 10);
        ROW_SPACE = a.getDimensionPixelSize(3, 10);
        // Backgrounds are drawable resource ids passed to setBackgroundResource, while text
        // colours are resolved colour values. Selected and unchecked default to the same drawable
        // and colour, so they look different only when the attributes set them.
        uncheckedBackgroundColor = a.getResourceId(6, R.drawable.shape_red_lable_bg);
        uncheckedTextColor = a.getColor(7, context.getResources().getColor(R.color.colorRedFd));
        selectedBackgroundColor = a.getResourceId(4, R.drawable.shape_red_lable_bg);
        selectedTextColor = a.getColor(5, context.getResources().getColor(R.color.colorRedFd));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 1.循环测量每一个子view的大小
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = heightSize;
        // An exact height spec is kept as given; otherwise the height comes from the row count.
        // The width takes the spec size in every mode.
        if (heightMode != MeasureSpec.EXACTLY) {// wrap_content自适应大小
            // 2.统计子view排列所需的行数
            int widthSpaceSize = widthSize;
            // Example with width 300, LINE_SPACE 10 and three children 100 wide: the space left
            // goes from 300 to 190, then to 80. The third child fails 70 >= 100, so line becomes 2
            // with 190 left.
            int line = 1;
            for (int i = 0; i < getChildCount(); i++) {
                // 通过索引值获取指定索引的子view
                View childAt = getChildAt(i);
                int childWidth = childAt.getMeasuredWidth();
                // A child stays on the current row only if the width left, less LINE_SPACE, is at
                // least its width. This matches the test onLayout wraps by.
                if (widthSpaceSize - LINE_SPACE >= childWidth) {
                    widthSpaceSize -= childWidth;
                } else {
                    line = line + 1;
                    widthSpaceSize = widthSize - childWidth;
                }
                widthSpaceSize -= LINE_SPACE;
            }

            try {
                View first = getChildAt(0);
                if (first != null) {
                    // Every row is taken as tall as the first child: with 40 px children and
                    // ROW_SPACE 10, two rows give 40*2 + 10 = 90. With no children, getChildAt(0)
                    // returns null and the height is 0.
                    height =  first.getMeasuredHeight() * line + ROW_SPACE * (line-1);
                } else {
                    height = 0;
                }
            }catch (Exception e){
                e.printStackTrace();
                height = 0;
            }
        }
        setMeasuredDimension(widthSize, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childWidth = 0;
        int childHeight = 0;

        int width = 0;
        int height = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            childWidth = childAt.getMeasuredWidth();
            childHeight = childAt.getMeasuredHeight();
            width += childWidth;
            // Coordinates are relative to this view, not to l and t, as child.layout expects;
            // height is the bottom edge of the current row.
            height = (childHeight + ROW_SPACE) * line + childHeight;
            // Wraps when the running right edge passes the own width (r - l) minus LINE_SPACE.
            // Each row's bottom is computed from the current child's height.
            if (width > r - l -LINE_SPACE) {
                line = line + 1;
                width = childWidth;
                height = (childHeight + ROW_SPACE) * line + childHeight;
            }
            // Example with own width 300, LINE_SPACE 10 and 100 x 40 children: the first two land
            // at x 0-100 and 110-210. The third would end at 320 > 290, so it moves to row 1 at x
            // 0-100, y 50-90.
            childAt.layout(width - childWidth, height - childHeight, width, height);
            width += LINE_SPACE;
        }
    }

    /**
     * When appent is false, a stored list other than the given one is cleared and then replaced
     * by the given one. This also empties a different list passed in by an earlier call. Replacing
     * also removes the old child views; appending keeps them, so new views follow the old ones.
     */
    public void setLables(List<NoteSelected> lables, boolean appent, boolean clickable) {
        // The stored lists are created on first use, so an append on the first call copies into a
        // new list instead of keeping the caller's.
        if (this.lables == null) {
            this.lables = new ArrayList<>();
        }
        if (lableSelects == null) {
            lableSelects = new ArrayList<>();
        }
        if (appent) {
            this.lables.addAll(lables);
        } else {
            if (this.lables != lables) {
                this.lables.clear();
            }
            this.lables = lables;
            removeAllViews();
        }

        if (lables != null && lables.size() > 0) {

            // Views are made only for the passed items, so on append the earlier views stay as
            // they are and are not rebuilt.
            for (NoteSelected lable : lables) {
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_layout_flow_txet, null);
                textView.setText(lable.getHobby());
                // Only 1 counts as selected; any other value gets the unchecked style.
                if (lable.getIs_select() == 1) {
                    textView.setBackgroundResource(selectedBackgroundColor);
                    textView.setTextColor(selectedTextColor);
                } else {
                    textView.setBackgroundResource(uncheckedBackgroundColor);
                    textView.setTextColor(uncheckedTextColor);
                }
                addView(textView);
                if (clickable) {
                    // The click flips the flag on the NoteSelected object itself, 0 to 1 and any
                    // other value to 0. Anyone holding the same objects therefore sees the new
                    // selection without a callback.
                    textView.setOnClickListener(v -> {
                        lable.setIs_select(lable.getIs_select() == 0 ? 1 : 0);
                        if (lable.getIs_select() == 1) {
                            textView.setBackgroundResource(selectedBackgroundColor);
                            textView.setTextColor(selectedTextColor);
                        } else {
                            textView.setBackgroundResource(uncheckedBackgroundColor);
                            textView.setTextColor(uncheckedTextColor);
                        }
                    });
                }
            }
        }
    }

    /**
     * Items last given to setLables; after a replace this is the caller's own list object.
     */
    private List<NoteSelected> lables;
    private List<NoteSelected> lableSelects;
}
