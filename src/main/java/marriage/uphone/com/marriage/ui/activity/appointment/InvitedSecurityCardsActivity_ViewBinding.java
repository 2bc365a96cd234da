/*
 * Connects the title, the security-card switch, the confirm button and the card grid of the layout
 * to the activity's fields. Clicks on the confirm button and the return icon are sent to
 * onViewClicked. unbind clears those fields and detaches both listeners, and it can run only once.
 */
package marriage.uphone.com.marriage.ui.activity.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class InvitedSecurityCardsActivity_ViewBinding implements Unbinder {
  private InvitedSecurityCardsActivity target;

  /**
   * Kept so unbind can remove the confirm button's listener.
   */
  private View viewBtnDetermine;

  /**
   * Kept so unbind can remove the return icon's listener; the activity holds no field for it.
   */
  private View viewIvReturn;

  public InvitedSecurityCardsActivity_ViewBinding(InvitedSecurityCardsActivity target) {
    // Searches the whole window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public InvitedSecurityCardsActivity_ViewBinding(final InvitedSecurityCardsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mSwitchSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_switch_security_card, "field 'mSwitchSecurityCard'", Switch.class);
    // The confirm button is found once and used both for the mBtnDetermine field and for its
    // debounced click handler.
    view = Utils.findRequiredView(source, R.id.id_btn_determine, "field 'mBtnDetermine' and method 'onViewClicked'");
    target.mBtnDetermine = Utils.castView(view, R.id.id_btn_determine, "field 'mBtnDetermine'", Button.class);
    viewBtnDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewInvitedSecurityCards = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_invited_security_cards, "field 'mRecyclerViewInvitedSecurityCards'", RecyclerView.class);
    // Only a click handler is attached to the return icon, with no field.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitedSecurityCardsActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSwitchSecurityCard = null;
    target.mBtnDetermine = null;
    target.mRecyclerViewInvitedSecurityCards = null;

    // Detaching the listeners drops the views' references to the activity.
    viewBtnDetermine.setOnClickListener(null);
    viewBtnDetermine = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
