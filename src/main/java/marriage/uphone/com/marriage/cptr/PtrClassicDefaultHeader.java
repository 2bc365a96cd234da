/*
 * Supplies a pull-to-refresh header view: each constructor inflates a fixed layout into this
 * FrameLayout and starts its loading indicator at once, so the animation plays whatever the
 * refresh state. It receives the PtrUIHandler lifecycle callbacks but leaves them empty, so its
 * look never follows pull distance or status.
 */
package marriage.uphone.com.marriage.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.wang.avi.AVLoadingIndicatorView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.cptr.indicator.PtrIndicator;

/**
 * Default header view which shows a loading indicator
 *
 */
public class PtrClassicDefaultHeader extends FrameLayout implements PtrUIHandler {

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicDefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrClassicDefaultHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }


    /**
     * Inflating with this as root attaches the layout and returns this view; the cast fails if
     * R.id.avi is not an AVLoadingIndicatorView.
     */
    protected void initViews() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View header = inflater.inflate(R.layout.cube_ptr_classic_default_header, this);

        AVLoadingIndicatorView avi = (AVLoadingIndicatorView) header.findViewById(R.id.avi);//View
        avi.show();
    }


    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
    }
}
