/*
 * Connects the views of the logon screen (title, mobile and code inputs, get-code and login
 * buttons, return icon) to fields of DynamicCodeLogonActivity. Clicks on the three clickable views
 * all go to its one onViewClicked(View), which must tell them apart by the view it receives.
 * unbind() undoes the constructor: it clears the fields, then detaches the listeners reached
 * through the three View fields, and it may run only once.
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

public class DynamicCodeLogonActivity_ViewBinding implements Unbinder {
  private DynamicCodeLogonActivity target;

  private View viewIdBtnGetCode;

  private View viewIdBtnLogin;

  private View viewIdIvReturn;

  public DynamicCodeLogonActivity_ViewBinding(DynamicCodeLogonActivity target) {
    // The window's decor view is the search root, so setContentView must already have run or the
    // first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicCodeLogonActivity_ViewBinding(final DynamicCodeLogonActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.id_et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.id_et_code, "field 'mEtCode'", EditText.class);
    // The description string only names the field and method in the exception thrown when the id
    // is missing from source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.id_btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.id_btn_get_code, "field 'mBtnGetCode'", Button.class);
    viewIdBtnGetCode = view;
    // Debouncing drops clicks that arrive before the previous one has been handled and reset, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.id_btn_login, "field 'mBtnLogin'", Button.class);
    viewIdBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return icon has no field on the activity; the view is kept here only so unbind() can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIdIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicCodeLogonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind fails on the check above
    // instead of reaching the already nulled View fields below.
    this.target = null;

    target.mTvTitle = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mBtnLogin = null;

    // Each anonymous listener holds target, so removing it stops a late click from calling into an
    // activity whose fields are null.
    viewIdBtnGetCode.setOnClickListener(null);
    viewIdBtnGetCode = null;
    viewIdBtnLogin.setOnClickListener(null);
    viewIdBtnLogin = null;
    viewIdIvReturn.setOnClickListener(null);
    viewIdIvReturn = null;
  }
}
