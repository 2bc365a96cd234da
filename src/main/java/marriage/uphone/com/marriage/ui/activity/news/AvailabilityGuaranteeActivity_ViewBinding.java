/*
 * Connects AvailabilityGuaranteeActivity's five view fields to its layout and sends clicks on the
 * return and confirm views to onViewClicked. Those two views are not fields on the activity, so
 * they are kept here only so that unbind can remove their listeners. unbind clears the fields and
 * the listeners, and it throws if called a second time.
 */
package marriage.uphone.com.marriage.ui.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class AvailabilityGuaranteeActivity_ViewBinding implements Unbinder {
  private AvailabilityGuaranteeActivity target;

  private View view2131297060;

  private View view2131297133;

  public AvailabilityGuaranteeActivity_ViewBinding(AvailabilityGuaranteeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AvailabilityGuaranteeActivity_ViewBinding(final AvailabilityGuaranteeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the layout lacks the id or the view has the
    // wrong type.
    target.mRecyclerViewSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_security_card, "field 'mRecyclerViewSecurityCard'", RecyclerView.class);
    target.mRecyclerViewMySecurity = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_my_security, "field 'mRecyclerViewMySecurity'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_tv_security_card, "field 'mTvSecurityCard'", TextView.class);
    target.mLlSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_ll_security_card, "field 'mLlSecurityCard'", LinearLayout.class);
    // Bound for its click only, so the description names just the method and no field is assigned.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_determine, "method 'onViewClicked'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AvailabilityGuaranteeActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewSecurityCard = null;
    target.mRecyclerViewMySecurity = null;
    target.mTvTitle = null;
    target.mTvSecurityCard = null;
    target.mLlSecurityCard = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
