/*
 * Connects CapitalDetailsActivity's annotated view fields to the views found under a source view,
 * and routes clicks on the return icon to onViewClicked(). The one-argument constructor uses the
 * activity window's decor view as that source. unbind clears every field and the listener, and can
 * run only once.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import marriage.uphone.com.marriage.R;

public class CapitalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a second call.
     */
    private CapitalDetailsActivity target;

    /**
     * Holds the return icon so that unbind can detach its click listener.
     */
    private View view2131297133;

    @UiThread
    public CapitalDetailsActivity_ViewBinding(CapitalDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CapitalDetailsActivity_ViewBinding(final CapitalDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup finds the view by id and casts it to the field's type; a missing view fails
        // with a message that names the field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerViewCapitalDetails = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_capital_details, "field 'mRecyclerViewCapitalDetails'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlNoInformation = Utils.findRequiredViewAsType(source, R.id.id_ll_no_information, "field 'mLlNoInformation'", LinearLayout.class);
        target.mTvNoInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_no_information, "field 'mTvNoInformation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
        view2131297133 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
        // finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CapitalDetailsActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerViewCapitalDetails = null;
        target.mSmartRefreshLayout = null;
        target.mLlNoInformation = null;
        target.mTvNoInformation = null;

        // Detaching the listener stops the view from keeping a reference to the activity through
        // the anonymous listener.
        view2131297133.setOnClickListener(null);
        view2131297133 = null;
    }
}
