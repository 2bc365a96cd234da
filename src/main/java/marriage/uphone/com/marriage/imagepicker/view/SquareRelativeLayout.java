/*
 * A relative layout that is measured with its width constraint on both axes, so its height follows
 * its width and the parent's height spec is discarded.
 */
package marriage.uphone.com.marriage.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        this(context, null);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against this square spec too, so a 150px exact width gives a 150px
        // tall layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }
}
