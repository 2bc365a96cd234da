/*
 * Connects ForgetPasswordActivity to its layout. The constructor looks up each view by id under a
 * root view, stores it in the activity's fields, and attaches click listeners that all route to
 * onViewClicked, which switches on the view id. unbind reverses this by clearing the fields and
 * listeners, and a second call throws because target is already null.
 */
package marriage.uphone.com.marriage.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept so unbind can remove this button's listener; the return icon is held only in
   * view2131297133, since the activity has no field for it.
   */
  private View view2131297061;

  private View view2131297070;

  private View view2131297133;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing or the view is not a TextView, so a layout
    // mismatch fails at binding time rather than on first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.id_et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.id_et_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_btn_get_code, "field 'mButGetVerificationCode' and method 'onViewClicked'");
    target.mButGetVerificationCode = Utils.castView(view, R.id.id_btn_get_code, "field 'mButGetVerificationCode'", Button.class);
    view2131297061 = view;
    // The debouncing listener drops a click that arrives before a previous click has been handled,
    // so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_submission, "field 'mBtnSubmission' and method 'onViewClicked'");
    target.mBtnSubmission = Utils.castView(view, R.id.id_btn_submission, "field 'mBtnSubmission'", Button.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.id_et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind hits the null check above and throws.
    this.target = null;

    target.mTvTitle = null;
    target.mEtMobile = null;
    target.mEtVerificationCode = null;
    target.mButGetVerificationCode = null;
    target.mBtnSubmission = null;
    target.mEtPassword = null;

    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
  }
}
