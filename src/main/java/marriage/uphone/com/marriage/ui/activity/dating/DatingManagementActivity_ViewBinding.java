/*
 * Binds DatingManagementActivity's return icon, radio group, three radio buttons and fragment
 * container into its fields. Clicks on the return icon go to the activity's onViewClicked, which
 * finishes it. unbind nulls those six fields, removes the listener, and throws if called a second
 * time.
 */
package marriage.uphone.com.marriage.ui.activity.dating;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class DatingManagementActivity_ViewBinding implements Unbinder {
  private DatingManagementActivity target;

  /**
   * Held separately so unbind can still remove the listener after it has nulled mIvReturn on the
   * activity.
   */
  private View viewIvReturn;

  public DatingManagementActivity_ViewBinding(DatingManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DatingManagementActivity_ViewBinding(final DatingManagementActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a View and then cast into mIvReturn, so the field and the click target are
    // the same instance.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = Utils.castView(view, R.id.id_iv_return, "field 'mIvReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These lookups throw if the layout lacks an id, so a missing radio button shows up here
    // rather than in initData or initListener.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.id_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbILaunched = Utils.findRequiredViewAsType(source, R.id.id_rb_i_launched, "field 'mRbILaunched'", RadioButton.class);
    target.mRbAboutMe = Utils.findRequiredViewAsType(source, R.id.id_rb_about_me, "field 'mRbAboutMe'", RadioButton.class);
    target.mRbISignedUp = Utils.findRequiredViewAsType(source, R.id.id_rb_i_signed_up, "field 'mRbISignedUp'", RadioButton.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.id_frame_layout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DatingManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvReturn = null;
    target.mRadioGroup = null;
    target.mRbILaunched = null;
    target.mRbAboutMe = null;
    target.mRbISignedUp = null;
    target.mFrameLayout = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
