/*
 * Binds AgreementActivity's views by id into its fields. Clicks on the return, decline and accept
 * views go through debounced listeners to the target's onClick. unbind reverses all of this.
 */
package marriage.uphone.com.marriage.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View idIvReturnView;

  private View tvNoView;

  private View tvYesView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "field 'idIvReturn' and method 'onClick'");
    target.idIvReturn = Utils.castView(view, R.id.id_iv_return, "field 'idIvReturn'", ImageView.class);
    idIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar is bound as a field only, with no click handler.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind call fails here, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call throws rather than clearing the fields again.
    this.target = null;

    target.idIvReturn = null;
    target.tvNo = null;
    target.tvYes = null;
    target.llBottom = null;

    // Listeners are removed so the views stop holding references back to the activity.
    idIvReturnView.setOnClickListener(null);
    idIvReturnView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
  }
}
