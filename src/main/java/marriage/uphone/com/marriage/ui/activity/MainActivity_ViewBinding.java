/*
 * Binds MainActivity's radio group and five tab buttons to their fields by view id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument one searches a given view. findRequiredViewAsType fails if a view is missing or
 * has the wrong type, and the quoted field names label its error.
 */
package marriage.uphone.com.marriage.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.id_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbHomePage = Utils.findRequiredViewAsType(source, R.id.id_rb_home_page, "field 'mRbHomePage'", RadioButton.class);
    target.mRbNearby = Utils.findRequiredViewAsType(source, R.id.id_rb_nearby, "field 'mRbNearby'", RadioButton.class);
    target.mRbMatching = Utils.findRequiredViewAsType(source, R.id.id_rb_matching, "field 'mRbMatching'", RadioButton.class);
    target.mRbNews = Utils.findRequiredViewAsType(source, R.id.id_rb_news, "field 'mRbNews'", RadioButton.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.id_rb_mine, "field 'mRbMine'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the views.
    target.mRadioGroup = null;
    target.mRbHomePage = null;
    target.mRbNearby = null;
    target.mRbMatching = null;
    target.mRbNews = null;
    target.mRbMine = null;
  }
}
