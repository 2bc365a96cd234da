/*
 * Binds WithdrawalsAccountActivity's title and two input fields, and routes clicks on the return
 * icon and the confirm button to onViewClicked through debouncing listeners. The two click views
 * are kept so unbind can detach their listeners. unbind also clears the fields and throws if it is
 * called a second time.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class WithdrawalsAccountActivity_ViewBinding implements Unbinder {
    private WithdrawalsAccountActivity target;

    private View view2131297133;
    private View view2131297060;

    public WithdrawalsAccountActivity_ViewBinding(WithdrawalsAccountActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalsAccountActivity_ViewBinding(final WithdrawalsAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtFullName = Utils.findRequiredViewAsType(source, R.id.id_et_full_name, "field 'mEtFullName'", EditText.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.id_et_account, "field 'mEtAccount'", EditText.class);
        // The return icon has no field, so it is found as a plain view only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
        view2131297133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_btn_determine, "method 'onViewClicked'");
        view2131297060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalsAccountActivity target = this.target;
        // A cleared target means unbind already ran, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtFullName = null;
        target.mEtAccount = null;

        view2131297133.setOnClickListener(null);
        view2131297133 = null;
        view2131297060.setOnClickListener(null);
        view2131297060 = null;
    }
}
