/*
 * Connects MineWalletActivity's title and amount fields and its four clickable views to views
 * found under the given root. The return icon and the three wallet entry rows each get a
 * debouncing listener that forwards to onViewClicked. Each of these views is kept in its own
 * field, so unbind can remove its listener. unbind nulls fields and listeners, and it throws if
 * called a second time.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
    private MineWalletActivity target;

    private View view2131297006;
    private View view2131296639;
    private View view2131297005;
    private View view2131296971;

    public MineWalletActivity_ViewBinding(MineWalletActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCapital = Utils.findRequiredViewAsType(source, R.id.id_tv_capital, "field 'mTvCapital'", TextView.class);
        // The four click-only views share the local view variable, so each is saved in its own
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
        view2131296639 = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_cash_withdrawal, "method 'onViewClicked'");
        view2131297006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_withdrawals_record, "method 'onViewClicked'");
        view2131297005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_capital_details, "method 'onViewClicked'");
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineWalletActivity target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCapital = null;

        // Removing the four listeners drops the references their anonymous classes hold to the
        // activity.
        view2131296639.setOnClickListener(null);
        view2131296639 = null;
        view2131297006.setOnClickListener(null);
        view2131297006 = null;
        view2131297005.setOnClickListener(null);
        view2131297005 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
    }
}
