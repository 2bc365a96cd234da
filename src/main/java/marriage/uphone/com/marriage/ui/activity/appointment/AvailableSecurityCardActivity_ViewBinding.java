/*
 * Binds AvailableSecurityCardActivity's five view fields and sends clicks on the return icon and
 * the confirm button to its onViewClicked method. The constructor performs the lookups and
 * attaches debouncing listeners, keeping the two clickable views so that unbind() can detach them.
 * unbind() clears the fields and may run only once.
 */
package marriage.uphone.com.marriage.ui.activity.appointment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class AvailableSecurityCardActivity_ViewBinding implements Unbinder {
    private AvailableSecurityCardActivity target;

    /**
     * The return icon and the confirm button, kept only so unbind() can remove their listeners;
     * the activity has no fields for them.
     */
    private View view2131296603;
    private View view2131296388;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set.
     */
    public AvailableSecurityCardActivity_ViewBinding(AvailableSecurityCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AvailableSecurityCardActivity_ViewBinding(final AvailableSecurityCardActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerViewSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_security_card, "field 'mRecyclerViewSecurityCard'", RecyclerView.class);
        target.mRecyclerViewMySecurity = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_my_security, "field 'mRecyclerViewMySecurity'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_tv_security_card, "field 'mTvSecurityCard'", TextView.class);
        target.mLlSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_ll_security_card, "field 'mLlSecurityCard'", LinearLayout.class);
        // Both listeners forward to the same method, which tells the two buttons apart by view id.
        view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
        view2131296603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_btn_determine, "method 'onViewClicked'");
        view2131296388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the target first makes a repeated unbind() throw rather than act twice.
        AvailableSecurityCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewSecurityCard = null;
        target.mRecyclerViewMySecurity = null;
        target.mTvTitle = null;
        target.mTvSecurityCard = null;
        target.mLlSecurityCard = null;

        // Detaching the listeners drops their captured reference to the activity before the stored
        // views are released.
        view2131296603.setOnClickListener(null);
        view2131296603 = null;
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
    }
}
