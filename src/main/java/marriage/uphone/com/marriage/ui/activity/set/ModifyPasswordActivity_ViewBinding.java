/*
 * Binds ModifyPasswordActivity's title, three password fields and submit button to its fields.
 * Clicks on the submit and return views go to onViewClicked, which picks the action by view id.
 * unbind nulls the fields, detaches both listeners, and throws if the binding was already cleared.
 */
package marriage.uphone.com.marriage.ui.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View viewSubmission;

  private View viewReturn;

  /**
   * Searches from the window's decor view, so it must run after the content layout is set; each
   * required lookup fails if its id is missing.
   */
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.id_et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewsPassword = Utils.findRequiredViewAsType(source, R.id.id_et_news_password, "field 'mEtNewsPassword'", EditText.class);
    target.mEtAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.id_et_again_new_password, "field 'mEtAgainNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_btn_submission, "field 'mBtnSubmission' and method 'onViewClicked'");
    target.mBtnSubmission = Utils.castView(view, R.id.id_btn_submission, "field 'mBtnSubmission'", Button.class);
    viewSubmission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The return view is bound for its click only, so it has no field and unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the check above and
    // throws instead of clearing twice.
    this.target = null;

    target.mTvTitle = null;
    target.mEtOldPassword = null;
    target.mEtNewsPassword = null;
    target.mEtAgainNewPassword = null;
    target.mBtnSubmission = null;

    viewSubmission.setOnClickListener(null);
    viewSubmission = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
