/*
 * An image view that passes its width constraint to the measure pass for both dimensions, so its
 * height tracks its width.
 */
package marriage.uphone.com.marriage.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Example: an exact width spec of 200px also becomes the height spec, so the view measures
     * 200px by 200px. The height spec from the parent is ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows width to keep the view square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
