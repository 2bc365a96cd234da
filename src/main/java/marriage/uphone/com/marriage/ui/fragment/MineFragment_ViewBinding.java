/*
 * Binds MineFragment's views: nickname, age, head photo, four photos, member icon, refresh layout
 * and several text views. Clicks on eighteen views all go to the fragment's one
 * onViewClicked(View), which receives the clicked view and must branch on its id. Thirteen target
 * fields are filled; six of the clicked views are also fields, and twelve exist only to carry a
 * listener. Each listener view is kept in a View field here because unbind() needs it to detach
 * the listener after the fragment's fields are cleared. The constructor throws on the first id
 * missing from source, and unbind() is valid once per binding.
 */
package marriage.uphone.com.marriage.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Views whose click listener unbind() must remove; each is set once in the constructor and
   * nulled in unbind().
   */
  private View viewIdIvHeadPhoto;

  private View viewIdIvPhoto1;

  private View viewIdIvPhoto2;

  private View viewIdIvPhoto3;

  private View viewIdIvPhoto4;

  private View viewIdIvSetUp;

  private View viewIdTvCamera;

  private View viewIdIvPersonalData;

  private View viewIdLlAppointmentManagement;

  private View viewIdRlVip;

  private View viewIdRlSecurityCard;

  private View viewIdRlWallet;

  private View viewIdLlFeedback;

  private View viewIdLlShare;

  private View viewIdLlCommentReply;

  private View viewIdLlAgreement;

  private View viewIdLlAbout;

  private View viewIdLlSystemSetup;

  /**
   * There is no form that takes only the fragment, so the caller must pass the fragment's own
   * inflated root as source; ids are looked up only beneath it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields with no listener: found, checked against TextView and stored, nothing more.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.id_tv_age, "field 'mTvAge'", TextView.class);
    // The head photo is both a field and a click target, so the view is found once, cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.id_iv_head_photo, "field 'mIvHeadPhoto' and method 'onViewClicked'");
    target.mIvHeadPhoto = Utils.castView(view, R.id.id_iv_head_photo, "field 'mIvHeadPhoto'", ImageView.class);
    viewIdIvHeadPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four photo slots repeat the head-photo pattern; all four share onViewClicked, so the
    // fragment must distinguish slots 1 to 4 by view id.
    view = Utils.findRequiredView(source, R.id.id_iv_photo1, "field 'mIvPhoto1' and method 'onViewClicked'");
    target.mIvPhoto1 = Utils.castView(view, R.id.id_iv_photo1, "field 'mIvPhoto1'", ImageView.class);
    viewIdIvPhoto1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_photo2, "field 'mIvPhoto2' and method 'onViewClicked'");
    target.mIvPhoto2 = Utils.castView(view, R.id.id_iv_photo2, "field 'mIvPhoto2'", ImageView.class);
    viewIdIvPhoto2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_photo3, "field 'mIvPhoto3' and method 'onViewClicked'");
    target.mIvPhoto3 = Utils.castView(view, R.id.id_iv_photo3, "field 'mIvPhoto3'", ImageView.class);
    viewIdIvPhoto3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_photo4, "field 'mIvPhoto4' and method 'onViewClicked'");
    target.mIvPhoto4 = Utils.castView(view, R.id.id_iv_photo4, "field 'mIvPhoto4'", ImageView.class);
    viewIdIvPhoto4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMember = Utils.findRequiredViewAsType(source, R.id.id_iv_member, "field 'mIvMember'", ImageView.class);
    // The refresh layout is checked against its own class; a layout that used a different view
    // class for this id would fail here.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvServiceCustomer = Utils.findRequiredViewAsType(source, R.id.id_tv_service_customer, "field 'mTvServiceCustomer'", TextView.class);
    // The target field keeps the name id_iv_set_up; renaming it means changing this assignment and
    // the null-out in unbind() together.
    view = Utils.findRequiredView(source, R.id.id_iv_set_up, "field 'id_iv_set_up' and method 'onViewClicked'");
    target.id_iv_set_up = Utils.castView(view, R.id.id_iv_set_up, "field 'id_iv_set_up'", ImageView.class);
    viewIdIvSetUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUnread = Utils.findRequiredViewAsType(source, R.id.id_tv_unread, "field 'mTvUnread'", TextView.class);
    // The field mTvReputation is filled from the id id_tv_credit; the names differ, so search by
    // the id when tracing it in the layout.
    target.mTvReputation = Utils.findRequiredViewAsType(source, R.id.id_tv_credit, "field 'mTvReputation'", TextView.class);
    // From here on, twelve views are listener-only: the fragment holds no field for them, so the
    // local view is stored only for unbind().
    view = Utils.findRequiredView(source, R.id.id_tv_camera, "method 'onViewClicked'");
    viewIdTvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_personal_data, "method 'onViewClicked'");
    viewIdIvPersonalData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_appointment_management, "method 'onViewClicked'");
    viewIdLlAppointmentManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The VIP, security card and wallet rows are separate targets; each click reaches the same
    // onViewClicked with its own view.
    view = Utils.findRequiredView(source, R.id.id_rl_vip, "method 'onViewClicked'");
    viewIdRlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_security_card, "method 'onViewClicked'");
    viewIdRlSecurityCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_wallet, "method 'onViewClicked'");
    viewIdRlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_feedback, "method 'onViewClicked'");
    viewIdLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_share, "method 'onViewClicked'");
    viewIdLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_comment_reply, "method 'onViewClicked'");
    viewIdLlCommentReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_agreement, "method 'onViewClicked'");
    viewIdLlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_about, "method 'onViewClicked'");
    viewIdLlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener view; like every entry above, any view added here also needs its listener
    // removed in unbind(), or the listener would outlive the binding.
    view = Utils.findRequiredView(source, R.id.id_ll_system_setup, "method 'onViewClicked'");
    viewIdLlSystemSetup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second call: the first call nulled target, so this throws instead of
    // touching the cleared View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are nulled first so the fragment drops its references to the views of a
    // destroyed root.
    target.mTvNickname = null;
    target.mTvAge = null;
    target.mIvHeadPhoto = null;
    target.mIvPhoto1 = null;
    target.mIvPhoto2 = null;
    target.mIvPhoto3 = null;
    target.mIvPhoto4 = null;
    target.mIvMember = null;
    target.mSmartRefreshLayout = null;
    target.mTvServiceCustomer = null;
    target.id_iv_set_up = null;
    target.mTvUnread = null;
    target.mTvReputation = null;

    // Each anonymous listener holds target; removing it stops a late click from calling
    // onViewClicked on a fragment whose fields are already null.
    viewIdIvHeadPhoto.setOnClickListener(null);
    viewIdIvHeadPhoto = null;
    viewIdIvPhoto1.setOnClickListener(null);
    viewIdIvPhoto1 = null;
    viewIdIvPhoto2.setOnClickListener(null);
    viewIdIvPhoto2 = null;
    viewIdIvPhoto3.setOnClickListener(null);
    viewIdIvPhoto3 = null;
    viewIdIvPhoto4.setOnClickListener(null);
    viewIdIvPhoto4 = null;
    viewIdIvSetUp.setOnClickListener(null);
    viewIdIvSetUp = null;
    viewIdTvCamera.setOnClickListener(null);
    viewIdTvCamera = null;
    viewIdIvPersonalData.setOnClickListener(null);
    viewIdIvPersonalData = null;
    viewIdLlAppointmentManagement.setOnClickListener(null);
    viewIdLlAppointmentManagement = null;
    viewIdRlVip.setOnClickListener(null);
    viewIdRlVip = null;
    viewIdRlSecurityCard.setOnClickListener(null);
    viewIdRlSecurityCard = null;
    viewIdRlWallet.setOnClickListener(null);
    viewIdRlWallet = null;
    viewIdLlFeedback.setOnClickListener(null);
    viewIdLlFeedback = null;
    viewIdLlShare.setOnClickListener(null);
    viewIdLlShare = null;
    viewIdLlCommentReply.setOnClickListener(null);
    viewIdLlCommentReply = null;
    viewIdLlAgreement.setOnClickListener(null);
    viewIdLlAgreement = null;
    viewIdLlAbout.setOnClickListener(null);
    viewIdLlAbout = null;
    // The order follows the constructor; a view left out of this list would keep a listener
    // pointing at the fragment.
    viewIdLlSystemSetup.setOnClickListener(null);
    viewIdLlSystemSetup = null;
  }
}
