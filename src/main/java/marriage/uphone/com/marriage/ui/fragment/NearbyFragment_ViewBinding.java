/*
 * Binds NearbyFragment's views and clicks. The constructor looks up each required view in the
 * source layout, assigns it to the fragment's field, and sends clicks on the main button and the
 * screen icon to onViewClicked. unbind undoes this and may run only once.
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

public class NearbyFragment_ViewBinding implements Unbinder {
    private NearbyFragment target;

    /**
     * Kept so unbind can remove the click listeners from the two clickable views.
     */
    private View viewMainBtn;
    private View viewScreen;

    public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
        // Kept for unbind; once it is set to null, the bindings count as cleared.
        this.target = target;

        target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_main_title, "field 'mTvMainTitle'", TextView.class);
        View view;
        // One lookup serves as both the mTvMainBtn field and the click target; the description
        // text names the field in the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.id_tv_main_btn, "field 'mTvMainBtn' and method 'onViewClicked'");
        target.mTvMainBtn = Utils.castView(view, R.id.id_tv_main_btn, "field 'mTvMainBtn'", TextView.class);
        viewMainBtn = view;
        // The debouncing listener ignores rapid repeated clicks before calling the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_nearby, "field 'mRecyclerViewNearby'", RecyclerView.class);
        target.mSmartRefreshLayoutNearby = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_nearby, "field 'mSmartRefreshLayoutNearby'", SmartRefreshLayout.class);
        target.mLlNoInformation = Utils.findRequiredViewAsType(source, R.id.id_ll_no_information, "field 'mLlNoInformation'", LinearLayout.class);
        target.mTvNoInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_no_information, "field 'mTvNoInformation'", TextView.class);
        // The screen icon has no field; it is looked up only to attach its click handler.
        view = Utils.findRequiredView(source, R.id.id_iv_screen, "method 'onViewClicked'");
        viewScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NearbyFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMainTitle = null;
        target.mTvMainBtn = null;
        target.mRecyclerViewNearby = null;
        target.mSmartRefreshLayoutNearby = null;
        target.mLlNoInformation = null;
        target.mTvNoInformation = null;

        // Removing the listeners drops their captured reference to the fragment.
        viewMainBtn.setOnClickListener(null);
        viewMainBtn = null;
        viewScreen.setOnClickListener(null);
        viewScreen = null;
    }
}
