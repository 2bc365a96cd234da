/*
 * Connects MineMemberActivity's annotated fields and its click handler to views found under the
 * given root. The constructor looks up each required view and assigns it to the matching field.
 * Clicks on the return icon and on the privilege text reach onViewClicked through debouncing
 * listeners. unbind reverses this by nulling fields and listeners, and it may run only once.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class MineMemberActivity_ViewBinding implements Unbinder {
    private MineMemberActivity target;

    private View view2131297028;
    private View view2131296639;

    public MineMemberActivity_ViewBinding(MineMemberActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MineMemberActivity_ViewBinding(final MineMemberActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        // One lookup serves both the field and the click handler, so the view is also kept in
        // view2131297028 for unbind to clear.
        view = Utils.findRequiredView(source, R.id.id_tv_information_service, "field 'mTvInformationService' and method 'onViewClicked'");
        target.mTvInformationService = Utils.castView(view, R.id.id_tv_information_service, "field 'mTvInformationService'", TextView.class);
        view2131297028 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvRemainingDate = Utils.findRequiredViewAsType(source, R.id.id_tv_remaining_date, "field 'mTvRemainingDate'", TextView.class);
        target.mTvDurationMembership = Utils.findRequiredViewAsType(source, R.id.id_tv_duration_membership, "field 'mTvDurationMembership'", TextView.class);
        target.mRecyclerViewVip = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_vip, "field 'mRecyclerViewVip'", RecyclerView.class);
        // The return icon has no field, only a click handler, so it is held only in
        // view2131296639.
        view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
        view2131296639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineMemberActivity target = this.target;
        // A second call throws here instead of failing later on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvInformationService = null;
        target.mTvRemainingDate = null;
        target.mTvDurationMembership = null;
        target.mRecyclerViewVip = null;

        // Removing the listeners drops the references that the anonymous classes hold to the
        // activity.
        view2131297028.setOnClickListener(null);
        view2131297028 = null;
        view2131296639.setOnClickListener(null);
        view2131296639 = null;
    }
}
