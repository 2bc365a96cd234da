/*
 * Connects SetUpActivity to its layout. The title text becomes the activity's only bound field.
 * Five views, the return icon, the three setting rows and the log-out button, each get a click
 * listener that forwards the tapped view to onViewClicked. Each clickable view is remembered here
 * so that unbind can detach its listener; unbind also clears the title field and may run only
 * once.
 */
package marriage.uphone.com.marriage.ui.activity.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  private View viewIdIvReturn;

  private View viewIdRlModifyPassword;

  private View viewIdRlModifyPhone;

  private View viewIdRlCancellationAccount;

  private View viewIdBtnLogOut;

  /**
   * The one-argument constructor binds against the window's decor view, so the content view must
   * be set beforehand.
   */
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIdIvReturn = view;
    // Every listener forwards the view itself, and the activity's handler switches on that view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_modify_password, "method 'onViewClicked'");
    viewIdRlModifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_modify_phone, "method 'onViewClicked'");
    viewIdRlModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_cancellation_account, "method 'onViewClicked'");
    viewIdRlCancellationAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_log_out, "method 'onViewClicked'");
    viewIdBtnLogOut = view;
    // The log-out button is debounced like the rest, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // target is null only after a first unbind, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Each stored view loses its listener, which held the activity, and is then forgotten.
    viewIdIvReturn.setOnClickListener(null);
    viewIdIvReturn = null;
    viewIdRlModifyPassword.setOnClickListener(null);
    viewIdRlModifyPassword = null;
    viewIdRlModifyPhone.setOnClickListener(null);
    viewIdRlModifyPhone = null;
    viewIdRlCancellationAccount.setOnClickListener(null);
    viewIdRlCancellationAccount = null;
    viewIdBtnLogOut.setOnClickListener(null);
    viewIdBtnLogOut = null;
  }
}
