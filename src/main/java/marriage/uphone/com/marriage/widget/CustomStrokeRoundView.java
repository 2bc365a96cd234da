/*
 * Stacks two ImageViews in a FrameLayout: a circle-cropped portrait inset from the edges, and a
 * frame image over the whole view. setAllPic first picks frame or stroke through setFrame, then
 * loads the portrait with Glide. onLayout places both children itself, and dispatchDraw adds a
 * white circle around the portrait when the stroke is chosen. The showStroke flag is the state
 * that setFrame and dispatchDraw share.
 */
package marriage.uphone.com.marriage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Round portrait (inner picture) inside either a grade frame image (outer picture) or a white
 * stroke. A user of type "0" with a grade frame URL gets the frame; everyone else the stroke.
 */
public class CustomStrokeRoundView extends FrameLayout {
    private final ImageView innerPic;
    private final ImageView outerPic;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts true, so a view that has no data yet gets the stroke.
     */
    private boolean showStroke = true;

    public CustomStrokeRoundView(Context context) {
        this(context, null);
    }

    public CustomStrokeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        innerPic = new ImageView(context);
        outerPic = new ImageView(context);
        outerPic.setVisibility(GONE);
        addView(innerPic);
        // outerPic is added last, so it draws above the portrait.
        addView(outerPic);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFFFFFFF);
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setAllPic(String userType, String gradeHeadUrl, String portrait) {
        setFrame(userType, gradeHeadUrl);
        Glide.with(this).load(portrait).apply(RequestOptions.circleCropTransform()).into(innerPic);
    }

    public void setAllPic(String userType, String gradeHeadUrl, int portraitRes) {
        setFrame(userType, gradeHeadUrl);
        setInnerPic(portraitRes);
    }

    public void setInnerPic(int resId) {
        Glide.with(this).load(resId).apply(RequestOptions.circleCropTransform()).into(innerPic);
    }

    /**
     * Only sets visibility; the next setAllPic call resets it through setFrame.
     */
    public void setOuterPicVisibility(int visibility) {
        outerPic.setVisibility(visibility);
    }

    private void setFrame(String userType, String gradeHeadUrl) {
        // Example: type "0" with a URL shows the frame and drops the stroke. Type "0" with a null
        // or empty URL, or any other type including null, gets the stroke.
        showStroke = !"0".equals(userType) || TextUtils.isEmpty(gradeHeadUrl);
        if (showStroke) {
            outerPic.setVisibility(GONE);
        } else {
            outerPic.setVisibility(VISIBLE);
            Glide.with(this).load(gradeHeadUrl).into(outerPic);
        }
        // The redraw lets dispatchDraw pick up the new showStroke value.
        invalidate();
    }

    /** The portrait sits 12% in from each side, leaving room for the frame around it. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        // Example: a 100 by 80 view gives an inset of 9, so the portrait spans 9 to 91 across and
        // 9 to 71 down.
        int inset = Math.min(w, h) * 12 / 100;
        outerPic.layout(0, 0, w, h);
        innerPic.layout(inset, inset, w - inset, h - inset);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showStroke && innerPic.getVisibility() == View.VISIBLE) {
            // Taking off half the stroke width keeps the circle's outer edge on the portrait's
            // edge. The circle is centred on the view, where the inset portrait's centre also
            // lies.
            float radius = (innerPic.getWidth() - strokePaint.getStrokeWidth()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, strokePaint);
        }
    }
}
