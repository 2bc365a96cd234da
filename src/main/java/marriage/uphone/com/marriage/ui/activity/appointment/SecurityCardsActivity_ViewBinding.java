/*
 * Connects SecurityCardsActivity's six view fields to its layout and sends clicks on the return
 * and confirm views to onViewClicked, which tells them apart by id. Those two views are also kept
 * in private fields so their listeners can be detached later. unbind may run only once; it clears
 * the activity's view fields and removes both listeners.
 */
package marriage.uphone.com.marriage.ui.activity.appointment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class SecurityCardsActivity_ViewBinding implements Unbinder {
  private SecurityCardsActivity target;

  private View viewReturn;

  private View viewDetermine;

  /**
   * Searches from the window's decor view, so the activity's layout must already be inflated
   * before this is called.
   */
  public SecurityCardsActivity_ViewBinding(SecurityCardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCardsActivity_ViewBinding(final SecurityCardsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, so a layout missing
    // any of these ids fails here rather than on first use.
    target.mRecyclerViewSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_security_card, "field 'mRecyclerViewSecurityCard'", RecyclerView.class);
    target.mRecyclerViewMySecurity = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_my_security, "field 'mRecyclerViewMySecurity'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_tv_security_card, "field 'mTvSecurityCard'", TextView.class);
    target.mSwitchSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_switch_security_card, "field 'mSwitchSecurityCard'", Switch.class);
    target.mLlSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_ll_security_card, "field 'mLlSecurityCard'", LinearLayout.class);
    // Return and confirm are only click targets. They are stored only so that unbind can remove
    // their listeners, which hold the activity.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_determine, "method 'onViewClicked'");
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityCardsActivity target = this.target;
    // A second unbind throws IllegalStateException because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that uses these views sees null instead of views from the old
    // layout.
    target.mRecyclerViewSecurityCard = null;
    target.mRecyclerViewMySecurity = null;
    target.mTvTitle = null;
    target.mTvSecurityCard = null;
    target.mSwitchSecurityCard = null;
    target.mLlSecurityCard = null;

    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }
}
