/*
 * Binds the views of a registration form into RegisterActivity fields and sends taps on ten of
 * them to the activity's single onViewClicked(View) handler. The constructor must run after the
 * activity's content is in place, because every lookup is required and throws if the id is absent
 * or the view has the wrong type. unbind() undoes every field and listener, and it may be called
 * only once. Views that carry a listener are also kept in private fields here, so unbind() can
 * detach them after the activity's own references are cleared.
 */
package marriage.uphone.com.marriage.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private RegisterActivity target;

  /**
   * Holds the submission button so unbind() can remove its listener. The other View fields below
   * play the same role for the remaining clickable views.
   */
  private View view7f09032e;

  private View view7f090350;

  private View view7f09046f;

  private View view7f090325;

  private View view7f09036d;

  private View view7f090329;

  private View view7f090450;

  private View view7f09038d;

  private View view7f09037c;

  private View view7f09038f;

  /**
   * Searches from the window's decor view, so this form works only after the activity has set its
   * content view.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Ids are looked up under source in the order written. The first missing or wrongly typed view
   * throws, and every field after it stays unset.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.id_et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.id_et_code, "field 'mEtVerificationCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.id_et_password, "field 'mEtPassword'", EditText.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.id_et_nickname, "field 'mEtNickname'", EditText.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.id_tv_gender, "field 'mTvGender'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind(), and then given a listener. The description string only appears in the error
    // message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.id_btn_submission, "field 'mBtnSubmission' and method 'onViewClicked'");
    target.mBtnSubmission = Utils.castView(view, R.id.id_btn_submission, "field 'mBtnSubmission'", Button.class);
    view7f09032e = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a rapid double tap reaches onViewClicked once. Each of the ten listeners passes the
    // tapped view on, so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.id_tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.id_tv_height, "field 'mTvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_head_photo, "field 'mIvHeadPhoto' and method 'onViewClicked'");
    target.mIvHeadPhoto = Utils.castView(view, R.id.id_iv_head_photo, "field 'mIvHeadPhoto'", ImageView.class);
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.id_check_box, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.id_tv_user_agreement, "field 'mTvUserAgreement' and method 'onViewClicked'");
    target.mTvUserAgreement = Utils.castView(view, R.id.id_tv_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    view7f09046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_get_code, "field 'mButGetVerificationCode' and method 'onViewClicked'");
    target.mButGetVerificationCode = Utils.castView(view, R.id.id_btn_get_code, "field 'mButGetVerificationCode'", Button.class);
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNextStep = Utils.findRequiredViewAsType(source, R.id.id_ll_next_step, "field 'mLlNextStep'", LinearLayout.class);
    target.mLlSubmission = Utils.findRequiredViewAsType(source, R.id.id_ll_submission, "field 'mLlSubmission'", LinearLayout.class);
    // These five views have no activity field, only a click handler. The reference stored here is
    // the only one unbind() has for detaching the listener.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    view7f09036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_next_step, "method 'onViewClicked'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_platform_rules, "method 'onViewClicked'");
    view7f090450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_gender, "method 'onViewClicked'");
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_birthday, "method 'onViewClicked'");
    view7f09037c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_height, "method 'onViewClicked'");
    view7f09038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // this.target is nulled before anything else, which is what makes a repeated call reach this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind()
    // must not use them.
    target.mTvTitle = null;
    target.mEtMobile = null;
    target.mEtVerificationCode = null;
    target.mEtPassword = null;
    target.mEtNickname = null;
    target.mTvGender = null;
    target.mBtnSubmission = null;
    target.mTvBirthday = null;
    target.mTvHeight = null;
    target.mIvHeadPhoto = null;
    target.mCheckBox = null;
    target.mTvUserAgreement = null;
    target.mButGetVerificationCode = null;
    target.mLlNextStep = null;
    target.mLlSubmission = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener holds the activity and would otherwise keep it reachable through the view.
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f090450.setOnClickListener(null);
    view7f090450 = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
  }
}
