/*
 * A text view that adds no behaviour of its own to AppCompatTextView; all three constructors pass
 * their arguments straight to the parent.
 */
package marriage.uphone.com.marriage.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ChatTextView extends AppCompatTextView {

    public ChatTextView(Context context) {
        super(context);
    }

    public ChatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only calls the parent, so a click runs the registered listener exactly as it would on
     * AppCompatTextView.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
