/*
 * Binds CancellationAccountActivity's four view fields from a source view and sends clicks on four
 * views to the activity's single onViewClicked handler, which switches on the clicked view's id.
 * Each view that gets a listener is also kept in one of this object's View fields. unbind clears
 * the activity's fields, detaches all four listeners and throws if it runs twice.
 */
package marriage.uphone.com.marriage.ui.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class CancellationAccountActivity_ViewBinding implements Unbinder {
  private CancellationAccountActivity target;

  private View view7f090320;

  private View view7f09036d;

  private View view7f09031f;

  private View view7f090326;

  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target) {
    // Finds views under the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationAccountActivity_ViewBinding(final CancellationAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCancellationWarning = Utils.findRequiredViewAsType(source, R.id.id_tv_cancellation_warning, "field 'mTvCancellationWarning'", TextView.class);
    target.mLlBalance = Utils.findRequiredViewAsType(source, R.id.id_ll_balance, "field 'mLlBalance'", LinearLayout.class);
    // id_btn_cancellation is both a field and a click target, so one lookup serves both: the view
    // is cast to Button for the field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.id_btn_cancellation, "field 'mBtnCancellation' and method 'onViewClicked'");
    target.mBtnCancellation = Utils.castView(view, R.id.id_btn_cancellation, "field 'mBtnCancellation'", Button.class);
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return icon, the balance cancel button and the withdrawal button only get listeners; the
    // activity has no field for them.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    view7f09036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_balance_cancellation, "method 'onViewClicked'");
    view7f09031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_go_to_cash, "method 'onViewClicked'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationAccountActivity target = this.target;
    // Stops a second unbind from reaching listener fields that are already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCancellationWarning = null;
    target.mLlBalance = null;
    target.mBtnCancellation = null;

    // Each listener holds a reference to target, so clearing them releases the activity from these
    // views.
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
