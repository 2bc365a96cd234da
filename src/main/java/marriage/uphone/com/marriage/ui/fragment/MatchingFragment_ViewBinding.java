/*
 * Binds a MatchingFragment's views from an inflated layout. The constructor looks up six required
 * views by id and stores them in the fragment's fields. It also attaches debounced click listeners
 * to the main button and the screen icon, and both listeners forward to the fragment's
 * onViewClicked. unbind must then be called exactly once; it clears those fields and detaches the
 * listeners so the fragment stops holding views.
 */
package marriage.uphone.com.marriage.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import marriage.uphone.com.marriage.R;

public class MatchingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared so a second unbind call is
     * rejected.
     */
    private MatchingFragment target;

    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View view7f090437;
    private View view7f09036f;

    public MatchingFragment_ViewBinding(final MatchingFragment target, View source) {
        this.target = target;

        View view;
        target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_main_title, "field 'mTvMainTitle'", TextView.class);
        // A single lookup serves both the field and the click handler, so the error message names
        // both uses.
        view = Utils.findRequiredView(source, R.id.id_tv_main_btn, "field 'mTvMainBtn' and method 'onViewClicked'");
        target.mTvMainBtn = Utils.castView(view, R.id.id_tv_main_btn, "field 'mTvMainBtn'", TextView.class);
        view7f090437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlNoInformation = Utils.findRequiredViewAsType(source, R.id.id_ll_no_information, "field 'mLlNoInformation'", LinearLayout.class);
        target.mTvNoInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_no_information, "field 'mTvNoInformation'", TextView.class);
        // No field is assigned here; the view is kept only for its listener.
        view = Utils.findRequiredView(source, R.id.id_iv_screen, "method 'onViewClicked'");
        view7f09036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MatchingFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMainTitle = null;
        target.mTvMainBtn = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mLlNoInformation = null;
        target.mTvNoInformation = null;

        // Removing the listeners stops clicks from reaching a fragment whose views have been
        // released.
        view7f090437.setOnClickListener(null);
        view7f090437 = null;
        view7f09036f.setOnClickListener(null);
        view7f09036f = null;
    }
}
