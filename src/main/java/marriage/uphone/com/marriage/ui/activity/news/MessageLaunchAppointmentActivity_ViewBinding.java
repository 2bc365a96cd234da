/*
 * Wires the appointment-launch activity's layout to its fields and click handler. The constructor
 * looks up each view by id, stores typed references in the activity, and attaches debounced
 * listeners to eight views, all of which forward to the same onViewClicked, so the activity tells
 * them apart by view id. It also keeps those eight views in its own fields so that unbind can
 * later clear both the activity's references and the listeners. Binding must happen once before
 * use, and unbind may run only once afterwards.
 */
package marriage.uphone.com.marriage.ui.activity.news;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class MessageLaunchAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private MessageLaunchAppointmentActivity target;

  /**
   * Views that have click listeners are kept here so unbind can detach them. The last three have
   * no matching field in the activity and are reachable only through these references.
   */
  private View tvAddressView;
  private View tvDatingTimeView;
  private View llDatingPrivilegeView;
  private View llCounterpartSecurityCardView;
  private View btnDetermineView;
  private View ivReturnView;
  private View llFeeTypeView;
  private View llSecurityCardsView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's inflated content.
   */
  public MessageLaunchAppointmentActivity_ViewBinding(MessageLaunchAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or has the wrong type, and the quoted
   * description names the field or method in that error.
   */
  public MessageLaunchAppointmentActivity_ViewBinding(final MessageLaunchAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that are only displayed are bound with a typed lookup and get no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_dating_title, "field 'mTvAppointmentTitle'", EditText.class);
    target.mTvFeeTypee = Utils.findRequiredViewAsType(source, R.id.id_tv_fee_type, "field 'mTvFeeTypee'", TextView.class);
    target.mTvSecurityCards = Utils.findRequiredViewAsType(source, R.id.id_tv_security_cards, "field 'mTvSecurityCards'", TextView.class);
    target.mTvDatingPrivilege = Utils.findRequiredViewAsType(source, R.id.id_tv_dating_privilege, "field 'mTvDatingPrivilege'", TextView.class);
    target.mSthDatingPrivilege = Utils.findRequiredViewAsType(source, R.id.id_sth_dating_privilege, "field 'mSthDatingPrivilege'", Switch.class);
    target.mTvCounterpartSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_tv_counterpart_security_card, "field 'mTvCounterpartSecurityCard'", TextView.class);
    target.mEtDatingContent = Utils.findRequiredViewAsType(source, R.id.id_et_dating_content, "field 'mEtDatingContent'", EditText.class);
    // Clickable views are found untyped first, then cast for the field, so the same view object
    // can be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.id_tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener ignores rapid repeat taps before passing the view on to the shared
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_dating_time, "field 'mTvDatingTime' and method 'onViewClicked'");
    target.mTvDatingTime = Utils.castView(view, R.id.id_tv_dating_time, "field 'mTvDatingTime'", TextView.class);
    tvDatingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_dating_privilege, "field 'mLlDatingPrivilege' and method 'onViewClicked'");
    target.mLlDatingPrivilege = Utils.castView(view, R.id.id_ll_dating_privilege, "field 'mLlDatingPrivilege'", LinearLayout.class);
    llDatingPrivilegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_counterpart_security_card, "field 'mLlCounterpartSecurityCard' and method 'onViewClicked'");
    target.mLlCounterpartSecurityCard = Utils.castView(view, R.id.id_ll_counterpart_security_card, "field 'mLlCounterpartSecurityCard'", LinearLayout.class);
    llCounterpartSecurityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewAppointmentPhoto = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_appointment_photo, "field 'mRecyclerViewAppointmentPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_determine, "field 'mBtnDetermine' and method 'onViewClicked'");
    target.mBtnDetermine = Utils.castView(view, R.id.id_btn_determine, "field 'mBtnDetermine'", Button.class);
    btnDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return icon, fee-type row and security-card row only need click handling, so no activity
    // field is set for them.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_fee_type, "method 'onViewClicked'");
    llFeeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_security_cards, "method 'onViewClicked'");
    llSecurityCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fourteen view fields in the activity and removes all eight click listeners so the
   * views no longer reference the activity.
   */
  @Override
  public void unbind() {
    MessageLaunchAppointmentActivity target = this.target;
    // A second call fails here because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAppointmentTitle = null;
    target.mTvFeeTypee = null;
    target.mTvSecurityCards = null;
    target.mTvDatingPrivilege = null;
    target.mSthDatingPrivilege = null;
    target.mTvCounterpartSecurityCard = null;
    target.mEtDatingContent = null;
    target.mTvAddress = null;
    target.mTvDatingTime = null;
    target.mLlDatingPrivilege = null;
    target.mLlCounterpartSecurityCard = null;
    target.mRecyclerViewAppointmentPhoto = null;
    target.mBtnDetermine = null;

    // Listeners are removed before the stored references are dropped, because once a reference is
    // null its listener could no longer be reached.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvDatingTimeView.setOnClickListener(null);
    tvDatingTimeView = null;
    llDatingPrivilegeView.setOnClickListener(null);
    llDatingPrivilegeView = null;
    llCounterpartSecurityCardView.setOnClickListener(null);
    llCounterpartSecurityCardView = null;
    btnDetermineView.setOnClickListener(null);
    btnDetermineView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llFeeTypeView.setOnClickListener(null);
    llFeeTypeView = null;
    llSecurityCardsView.setOnClickListener(null);
    llSecurityCardsView = null;
  }
}
