/*
 * Binds the four password-screen views into the activity's fields. No click listener is attached
 * here; the activity wires the confirm button itself. unbind nulls all four fields.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;

public class ChangeLoginPwdActivity$$ViewBinder<T extends ChangeLoginPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.et_yuanpwd, "field 'etYuanpwd'");
    target.etYuanpwd = finder.castView(view, R.id.et_yuanpwd, "field 'etYuanpwd'");
    view = finder.findRequiredView(source, R.id.et_newpwd, "field 'etNewpwd'");
    target.etNewpwd = finder.castView(view, R.id.et_newpwd, "field 'etNewpwd'");
    view = finder.findRequiredView(source, R.id.et_querenpwd, "field 'etQuerenpwd'");
    target.etQuerenpwd = finder.castView(view, R.id.et_querenpwd, "field 'etQuerenpwd'");
    view = finder.findRequiredView(source, R.id.bt_queren, "field 'btQueren'");
    target.btQueren = finder.castView(view, R.id.bt_queren, "field 'btQueren'");
  }

  @Override public void unbind(T target) {
    target.etYuanpwd = null;
    target.etNewpwd = null;
    target.etQuerenpwd = null;
    target.btQueren = null;
  }
}
