/*
 * Connects ModifyPhoneActivity to its layout. Plain views are assigned to the activity's fields by
 * id and type. Three views, the old-number code text, the get-code button and the submit button,
 * are both fields and click targets; the return icon and the next-step button are click targets
 * only. All five click targets call the same onViewClicked with the tapped view. Each click target
 * is also kept in a field here, so unbind can remove its listener after clearing the activity's
 * fields.
 */
package marriage.uphone.com.marriage.ui.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View viewIdTvUsedGetVerificationCode;

  private View viewIdBtnGetCode;

  private View viewIdBtnSubmission;

  private View viewIdIvReturn;

  private View viewIdBtnNextStep;

  /**
   * Looks views up from the window's decor view, so the content view must be set before this runs.
   */
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type makes the lookup throw, with the field or method named in
   * the message, so the layout and the activity must stay in step.
   */
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.id_tv_tips, "field 'mTvTips'", TextView.class);
    target.mEtUsedVerificationCode = Utils.findRequiredViewAsType(source, R.id.id_et_used_verification_code, "field 'mEtUsedVerificationCode'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View. It is then
    // cast for the field, and the same object is kept for its listener.
    view = Utils.findRequiredView(source, R.id.id_tv_used_get_verification_code, "field 'mTvUsedGetVerificationCode' and method 'onViewClicked'");
    target.mTvUsedGetVerificationCode = Utils.castView(view, R.id.id_tv_used_get_verification_code, "field 'mTvUsedGetVerificationCode'", TextView.class);
    viewIdTvUsedGetVerificationCode = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread has handled the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.id_et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.id_et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.id_btn_get_code, "field 'mBtnGetCode'", Button.class);
    viewIdBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_submission, "field 'mBtnSubmission' and method 'onViewClicked'");
    target.mBtnSubmission = Utils.castView(view, R.id.id_btn_submission, "field 'mBtnSubmission'", Button.class);
    viewIdBtnSubmission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlNextStep = Utils.findRequiredViewAsType(source, R.id.id_rl_next_step, "field 'mRlNextStep'", RelativeLayout.class);
    target.mRlSubmission = Utils.findRequiredViewAsType(source, R.id.id_rl_submission, "field 'mRlSubmission'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIdIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_next_step, "method 'onViewClicked'");
    viewIdBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // Clearing target first means a second call throws rather than running the release steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTips = null;
    target.mEtUsedVerificationCode = null;
    target.mTvUsedGetVerificationCode = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mBtnSubmission = null;
    target.mRlNextStep = null;
    target.mRlSubmission = null;

    // Removing each listener drops the anonymous class that holds the activity, so these views no
    // longer reference it.
    viewIdTvUsedGetVerificationCode.setOnClickListener(null);
    viewIdTvUsedGetVerificationCode = null;
    viewIdBtnGetCode.setOnClickListener(null);
    viewIdBtnGetCode = null;
    viewIdBtnSubmission.setOnClickListener(null);
    viewIdBtnSubmission = null;
    viewIdIvReturn.setOnClickListener(null);
    viewIdIvReturn = null;
    viewIdBtnNextStep.setOnClickListener(null);
    viewIdBtnNextStep = null;
  }
}
