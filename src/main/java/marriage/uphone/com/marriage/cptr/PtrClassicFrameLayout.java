/*
 * Pull-to-refresh frame that installs the default header in its constructor. The header is added
 * both as the header view and as a UI handler, so it receives every position and state callback.
 */
package marriage.uphone.com.marriage.cptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PtrFrameLayout with the default loading header.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
    }
}
