/*
 * Connects MineSecurityCardsActivity's five bound fields to views found under the given root, and
 * routes taps on the return icon to onViewClicked. The return icon is held only in view2131296639,
 * so unbind can remove its listener. unbind also nulls the fields and refuses to run twice.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class MineSecurityCardsActivity_ViewBinding implements Unbinder {
    private MineSecurityCardsActivity target;

    private View view2131296639;

    public MineSecurityCardsActivity_ViewBinding(MineSecurityCardsActivity target) {
        // Uses the decor view as the root, so the activity's layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MineSecurityCardsActivity_ViewBinding(final MineSecurityCardsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if a view is absent or has another type, and names the
        // field in the message.
        target.mRecyclerViewSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_security_card, "field 'mRecyclerViewSecurityCard'", RecyclerView.class);
        target.mRecyclerViewMySecurity = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_my_security, "field 'mRecyclerViewMySecurity'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_tv_security_card, "field 'mTvSecurityCard'", TextView.class);
        target.mLlSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_ll_security_card, "field 'mLlSecurityCard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
        view2131296639 = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineSecurityCardsActivity target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewSecurityCard = null;
        target.mRecyclerViewMySecurity = null;
        target.mTvTitle = null;
        target.mTvSecurityCard = null;
        target.mLlSecurityCard = null;

        // Removing the listener drops the reference its anonymous class holds to the activity.
        view2131296639.setOnClickListener(null);
        view2131296639 = null;
    }
}
