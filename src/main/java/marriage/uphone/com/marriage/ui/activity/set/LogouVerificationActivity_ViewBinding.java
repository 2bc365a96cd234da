/*
 * Binds views in LogouVerificationActivity's window to its fields and sends clicks on three views
 * to its onViewClicked, then undoes all of that in unbind. The constructor must run after the
 * layout is set, because each lookup is required and fails if its id is absent from source. unbind
 * may be called only once: it clears target first, so a second call throws.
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

public class LogouVerificationActivity_ViewBinding implements Unbinder {
  private LogouVerificationActivity target;

  /**
   * Views that received a click listener are kept here, apart from the target's fields, so unbind
   * can detach the listeners after the fields are nulled.
   */
  private View viewUsedGetVerificationCode;

  private View viewDetermine;

  private View viewReturn;

  /**
   * Uses the window's decor view as the root, so the views are searched across the whole activity
   * window.
   */
  public LogouVerificationActivity_ViewBinding(LogouVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogouVerificationActivity_ViewBinding(final LogouVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvVerificationPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_verification_phone, "field 'mTvVerificationPhone'", TextView.class);
    target.mEtUsedVerificationCode = Utils.findRequiredViewAsType(source, R.id.id_et_used_verification_code, "field 'mEtUsedVerificationCode'", EditText.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.id_tv_count_down, "field 'mTvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_used_get_verification_code, "field 'mTvUsedGetVerificationCode' and method 'onViewClicked'");
    target.mTvUsedGetVerificationCode = Utils.castView(view, R.id.id_tv_used_get_verification_code, "field 'mTvUsedGetVerificationCode'", TextView.class);
    viewUsedGetVerificationCode = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. All three listeners pass on the clicked view, so onViewClicked tells them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_determine, "field 'mBtnDetermine' and method 'onViewClicked'");
    target.mBtnDetermine = Utils.castView(view, R.id.id_btn_determine, "field 'mBtnDetermine'", Button.class);
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The return view gets only a listener and no field, which is why its description names just
    // the method.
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
    LogouVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvVerificationPhone = null;
    target.mEtUsedVerificationCode = null;
    target.mTvCountDown = null;
    target.mTvUsedGetVerificationCode = null;
    target.mBtnDetermine = null;

    viewUsedGetVerificationCode.setOnClickListener(null);
    viewUsedGetVerificationCode = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
