/*
 * Connects the login screen's views to a LoginActivity, filling its mobile, password and
 * login-button fields and routing clicks from the login, register, dynamic-code and
 * forgot-password views to its single onViewClicked method. The constructor does all lookups and
 * listener setup at once. unbind reverses it: it clears the fields and detaches every listener,
 * and it may be called only once.
 */
package marriage.uphone.com.marriage.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewBtnLogin;
    private View viewTvRegister;
    private View viewTvDynamicCodeLogon;
    private View viewTvForgetPassword;

    /**
     * Looks views up from the window's decor view, so any view in the activity's layout can be
     * found.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.id_et_mobile, "field 'mEtMobile'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.id_et_password, "field 'mEtPassword'", EditText.class);
        // The description string names both the field and the click method, so it appears in the
        // error if the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.id_btn_login, "field 'mBtnLogIn' and method 'onViewClicked'");
        target.mBtnLogIn = Utils.castView(view, R.id.id_btn_login, "field 'mBtnLogIn'", Button.class);
        viewBtnLogin = view;
        // ButterKnife's debouncing listener ignores clicks that come in quick succession before
        // passing one on to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views only get a click listener, so each is kept only to detach that listener in
        // unbind.
        view = Utils.findRequiredView(source, R.id.id_tv_register, "method 'onViewClicked'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_dynamic_code_logon, "method 'onViewClicked'");
        viewTvDynamicCodeLogon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_forget_password, "method 'onViewClicked'");
        viewTvForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call finds the target already null and throws, so bindings are cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtMobile = null;
        target.mEtPassword = null;
        target.mBtnLogIn = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewTvDynamicCodeLogon.setOnClickListener(null);
        viewTvDynamicCodeLogon = null;
        viewTvForgetPassword.setOnClickListener(null);
        viewTvForgetPassword = null;
    }
}
