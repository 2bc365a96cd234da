/*
 * Connects FeedbackActivity's annotated fields to the views with matching ids under a root view.
 * It routes taps on the submit button and the return icon to the same onViewClicked, which tells
 * them apart by view id. The one-argument constructor uses the window's decor view as root. unbind
 * clears the fields and both listeners, and it may run only once.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewBtnSubmission;

  private View viewIvReturn;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    // The submit button is both a field and a click target. It is looked up once, cast to Button
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.id_btn_submission, "field 'mBtnSubmission' and method 'onViewClicked'");
    target.mBtnSubmission = Utils.castView(view, R.id.id_btn_submission, "field 'mBtnSubmission'", Button.class);
    viewBtnSubmission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.id_et_feedback, "field 'mEtFeedback'", EditText.class);
    target.mTvInputNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_input_number, "field 'mTvInputNumber'", TextView.class);
    // The return icon has no field, so only its view is kept, for detaching the listener later.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnSubmission = null;
    target.mEtFeedback = null;
    target.mTvInputNumber = null;

    // Removing both listeners keeps any later tap from calling onViewClicked on an activity whose
    // fields are now null.
    viewBtnSubmission.setOnClickListener(null);
    viewBtnSubmission = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
