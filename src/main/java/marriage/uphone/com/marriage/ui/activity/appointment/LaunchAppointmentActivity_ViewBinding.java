/*
 * Binds LaunchAppointmentActivity's view fields and click handling to its layout. The two-argument
 * constructor looks up each view under a root view and stores it in the activity's fields. It also
 * sends clicks from eight views to the single onViewClicked method, which tells them apart by the
 * view passed in. The clicked views are also kept in private fields so that unbind can later
 * detach their listeners. unbind reverses this work once, clearing the activity's view fields and
 * listeners so the activity stops holding its views.
 */
package marriage.uphone.com.marriage.ui.activity.appointment;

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

public class LaunchAppointmentActivity_ViewBinding implements Unbinder {
  private LaunchAppointmentActivity target;

  /**
   * Each of these view fields holds a clicked view only so that unbind can remove its listener.
   * Three of them (return, fee type, security cards) have no matching field in the activity.
   */
  private View viewAddress;

  private View viewDatingTime;

  private View viewDatingPrivilege;

  private View viewCounterpartSecurityCard;

  private View viewDetermine;

  private View viewReturn;

  private View viewFeeType;

  private View viewSecurityCards;

  /**
   * Uses the window's decor view as the search root, so every bound id must already be in the
   * activity's inflated content or the lookups below fail.
   */
  public LaunchAppointmentActivity_ViewBinding(LaunchAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchAppointmentActivity_ViewBinding(final LaunchAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_dating_title, "field 'mTvAppointmentTitle'", EditText.class);
    target.mTvFeeTypee = Utils.findRequiredViewAsType(source, R.id.id_tv_fee_type, "field 'mTvFeeTypee'", TextView.class);
    target.mTvSecurityCards = Utils.findRequiredViewAsType(source, R.id.id_tv_security_cards, "field 'mTvSecurityCards'", TextView.class);
    target.mTvDatingPrivilege = Utils.findRequiredViewAsType(source, R.id.id_tv_dating_privilege, "field 'mTvDatingPrivilege'", TextView.class);
    target.mSthDatingPrivilege = Utils.findRequiredViewAsType(source, R.id.id_sth_dating_privilege, "field 'mSthDatingPrivilege'", Switch.class);
    target.mTvCounterpartSecurityCard = Utils.findRequiredViewAsType(source, R.id.id_tv_counterpart_security_card, "field 'mTvCounterpartSecurityCard'", TextView.class);
    target.mEtDatingContent = Utils.findRequiredViewAsType(source, R.id.id_et_dating_content, "field 'mEtDatingContent'", EditText.class);
    // For a view that is both a field and a click target, the view is fetched once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.id_tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    viewAddress = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_dating_time, "field 'mTvDatingTime' and method 'onViewClicked'");
    target.mTvDatingTime = Utils.castView(view, R.id.id_tv_dating_time, "field 'mTvDatingTime'", TextView.class);
    viewDatingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_dating_privilege, "field 'mLlDatingPrivilege' and method 'onViewClicked'");
    target.mLlDatingPrivilege = Utils.castView(view, R.id.id_ll_dating_privilege, "field 'mLlDatingPrivilege'", LinearLayout.class);
    viewDatingPrivilege = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_counterpart_security_card, "field 'mLlCounterpartSecurityCard' and method 'onViewClicked'");
    target.mLlCounterpartSecurityCard = Utils.castView(view, R.id.id_ll_counterpart_security_card, "field 'mLlCounterpartSecurityCard'", LinearLayout.class);
    viewCounterpartSecurityCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewAppointmentPhoto = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_appointment_photo, "field 'mRecyclerViewAppointmentPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_determine, "field 'mBtnDetermine' and method 'onViewClicked'");
    target.mBtnDetermine = Utils.castView(view, R.id.id_btn_determine, "field 'mBtnDetermine'", Button.class);
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only click targets; the activity has no field for them, so only the
    // private reference is kept.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_fee_type, "method 'onViewClicked'");
    viewFeeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_security_cards, "method 'onViewClicked'");
    viewSecurityCards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the check below reject a second unbind with
    // IllegalStateException before anything is nulled.
    LaunchAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches these views sees null rather than a view
    // from the old layout.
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

    // Listeners are removed because each anonymous listener holds a reference to the activity; the
    // private view references are then dropped as well.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewDatingTime.setOnClickListener(null);
    viewDatingTime = null;
    viewDatingPrivilege.setOnClickListener(null);
    viewDatingPrivilege = null;
    viewCounterpartSecurityCard.setOnClickListener(null);
    viewCounterpartSecurityCard = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewFeeType.setOnClickListener(null);
    viewFeeType = null;
    viewSecurityCards.setOnClickListener(null);
    viewSecurityCards = null;
  }
}
