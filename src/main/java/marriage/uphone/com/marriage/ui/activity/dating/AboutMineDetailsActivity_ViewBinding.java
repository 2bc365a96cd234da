/*
 * Connects the dating-detail screen's layout to the activity: 38 views go into the activity's
 * fields, and nine clickable views all send their clicks to the activity's single
 * onViewClicked(View). Lookups search the window's decor view by default, or a root supplied by
 * the caller. Each required lookup throws if its id is missing or the view has the wrong type. The
 * nine clickable views are also kept here, because three of them (return, refuse, accept) have no
 * activity field, and unbind needs them to remove their listeners after nulling the fields. After
 * unbind the binding no longer refers to the activity and cannot be used again.
 */
package marriage.uphone.com.marriage.ui.activity.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class AboutMineDetailsActivity_ViewBinding implements Unbinder {
  private AboutMineDetailsActivity target;

  /**
   * These nine references match the views that get click listeners below. unbind uses them, not
   * the activity's fields, to remove each listener.
   */
  private View viewTvComment;

  private View viewIvRefresh;

  private View viewLlSignIn;

  private View viewTvCardNotification;

  private View viewLlNeedSecurityCard;

  private View viewIvArriveDatingAddress;

  private View viewIvReturn;

  private View viewBtnRefuse;

  private View viewBtnAccept;

  /**
   * Binds against the whole window content through the decor view, so it only finds the views
   * after the activity's content view has been set.
   */
  public AboutMineDetailsActivity_ViewBinding(AboutMineDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing or wrongly typed id stops construction with an exception, and every field after it
   * in this sequence stays unset.
   */
  public AboutMineDetailsActivity_ViewBinding(final AboutMineDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast to the field's type. The same instance therefore sits in the field and carries the
    // listener.
    view = Utils.findRequiredView(source, R.id.id_tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.id_tv_comment, "field 'mTvComment'", TextView.class);
    viewTvComment = view;
    // Every listener passes the clicked view p0 to the same handler, so onViewClicked has to tell
    // the views apart by p0's id. The debouncing base class drops further clicks that arrive
    // before its reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh icon uses the same handler as the comment text, so only its id tells a refresh
    // click apart.
    view = Utils.findRequiredView(source, R.id.id_iv_refresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.id_iv_refresh, "field 'mIvRefresh'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.id_rl_top, "field 'mRlTop'", RelativeLayout.class);
    // The Mine and She views come in matching pairs (head photo, nickname, sign-in result icon and
    // text). All of them are display-only fields with no listeners.
    target.mIvMineHeadPhoto = Utils.findRequiredViewAsType(source, R.id.id_iv_mine_head_photo, "field 'mIvMineHeadPhoto'", ImageView.class);
    target.mTvMineNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_mine_nickname, "field 'mTvMineNickname'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.id_iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvSheHeadPhoto = Utils.findRequiredViewAsType(source, R.id.id_iv_she_head_photo, "field 'mIvSheHeadPhoto'", ImageView.class);
    target.mTvSheNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_she_nickname, "field 'mTvSheNickname'", TextView.class);
    target.mTvDatingTime = Utils.findRequiredViewAsType(source, R.id.id_tv_dating_time, "field 'mTvDatingTime'", TextView.class);
    target.mLlDatingTime = Utils.findRequiredViewAsType(source, R.id.id_ll_dating_time, "field 'mLlDatingTime'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlDatingAddress = Utils.findRequiredViewAsType(source, R.id.id_ll_dating_address, "field 'mLlDatingAddress'", LinearLayout.class);
    target.mTvDatingTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_dating_title, "field 'mTvDatingTitle'", TextView.class);
    target.mLlDatingTitle = Utils.findRequiredViewAsType(source, R.id.id_ll_dating_title, "field 'mLlDatingTitle'", LinearLayout.class);
    target.mTvFeeType = Utils.findRequiredViewAsType(source, R.id.id_tv_fee_type, "field 'mTvFeeType'", TextView.class);
    target.mLlFeeType = Utils.findRequiredViewAsType(source, R.id.id_ll_fee_type, "field 'mLlFeeType'", LinearLayout.class);
    target.mTvSecurityLevel = Utils.findRequiredViewAsType(source, R.id.id_tv_security_level, "field 'mTvSecurityLevel'", TextView.class);
    target.mLlSecurityLevel = Utils.findRequiredViewAsType(source, R.id.id_ll_security_level, "field 'mLlSecurityLevel'", LinearLayout.class);
    target.mTvNeedSecurityLevel = Utils.findRequiredViewAsType(source, R.id.id_tv_need_security_level, "field 'mTvNeedSecurityLevel'", TextView.class);
    target.mLlNeedSecurityLevel = Utils.findRequiredViewAsType(source, R.id.id_ll_need_security_level, "field 'mLlNeedSecurityLevel'", LinearLayout.class);
    // The card-notification container is bound as a RelativeLayout. The activity field must be
    // declared with that type or a supertype, and a different view class under this id makes the
    // cast throw.
    target.mLlCardNotification = Utils.findRequiredViewAsType(source, R.id.id_ll_card_notification, "field 'mLlCardNotification'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_ll_sign_in, "field 'mLlSignIn' and method 'onViewClicked'");
    target.mLlSignIn = Utils.castView(view, R.id.id_ll_sign_in, "field 'mLlSignIn'", LinearLayout.class);
    viewLlSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSignInResult = Utils.findRequiredViewAsType(source, R.id.id_ll_sign_in_result, "field 'mLlSignInResult'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    target.mTvSignInFail = Utils.findRequiredViewAsType(source, R.id.id_tv_sign_in_fail, "field 'mTvSignInFail'", TextView.class);
    // Only the notification text receives clicks, not the RelativeLayout container bound above.
    view = Utils.findRequiredView(source, R.id.id_tv_card_notification, "field 'mTvCardNotification' and method 'onViewClicked'");
    target.mTvCardNotification = Utils.castView(view, R.id.id_tv_card_notification, "field 'mTvCardNotification'", TextView.class);
    viewTvCardNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDatePunchCard = Utils.findRequiredViewAsType(source, R.id.id_tv_date_punch_card, "field 'mTvDatePunchCard'", TextView.class);
    target.mTvPunchTime = Utils.findRequiredViewAsType(source, R.id.id_tv_punch_time, "field 'mTvPunchTime'", TextView.class);
    target.mIvMineSignInResult = Utils.findRequiredViewAsType(source, R.id.id_iv_mine_sign_in_result, "field 'mIvMineSignInResult'", ImageView.class);
    target.mTvMineSignInResult = Utils.findRequiredViewAsType(source, R.id.id_tv_mine_sign_in_result, "field 'mTvMineSignInResult'", TextView.class);
    target.mIvSheSignInResult = Utils.findRequiredViewAsType(source, R.id.id_iv_she_sign_in_result, "field 'mIvSheSignInResult'", ImageView.class);
    target.mTvSheSignInResult = Utils.findRequiredViewAsType(source, R.id.id_tv_she_sign_in_result, "field 'mTvSheSignInResult'", TextView.class);
    target.mLlWaitingDate = Utils.findRequiredViewAsType(source, R.id.id_ll_waiting_date, "field 'mLlWaitingDate'", LinearLayout.class);
    target.mTvNumberCard = Utils.findRequiredViewAsType(source, R.id.id_tv_number_card, "field 'mTvNumberCard'", TextView.class);
    // The need-security-card row and the arrive-at-address icon follow the same find, cast and
    // listen pattern. Tapping either one calls onViewClicked with that row or icon as p0.
    view = Utils.findRequiredView(source, R.id.id_ll_need_security_card, "field 'mLlNeedSecurityCard' and method 'onViewClicked'");
    target.mLlNeedSecurityCard = Utils.castView(view, R.id.id_ll_need_security_card, "field 'mLlNeedSecurityCard'", LinearLayout.class);
    viewLlNeedSecurityCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_arrive_dating_address, "field 'mIvArriveDatingAddress' and method 'onViewClicked'");
    target.mIvArriveDatingAddress = Utils.castView(view, R.id.id_iv_arrive_dating_address, "field 'mIvArriveDatingAddress'", ImageView.class);
    viewIvArriveDatingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Return, refuse and accept are bound for clicks only. The activity has no fields for them, so
    // these private references are the only handles unbind has.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_refuse, "method 'onViewClicked'");
    viewBtnRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_accept, "method 'onViewClicked'");
    viewBtnAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields first, then removes the nine listeners and forgets their views. A
   * second call throws because the first call cleared target.
   */
  @Override
  public void unbind() {
    AboutMineDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a failure partway through still leaves
    // this binding marked as cleared.
    this.target = null;

    target.mTvTitle = null;
    target.mTvComment = null;
    target.mIvRefresh = null;
    target.mRlTop = null;
    target.mIvMineHeadPhoto = null;
    target.mTvMineNickname = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mIvSheHeadPhoto = null;
    target.mTvSheNickname = null;
    target.mTvDatingTime = null;
    target.mLlDatingTime = null;
    target.mTvAddress = null;
    target.mLlDatingAddress = null;
    target.mTvDatingTitle = null;
    target.mLlDatingTitle = null;
    target.mTvFeeType = null;
    target.mLlFeeType = null;
    target.mTvSecurityLevel = null;
    target.mLlSecurityLevel = null;
    target.mTvNeedSecurityLevel = null;
    target.mLlNeedSecurityLevel = null;
    target.mLlCardNotification = null;
    target.mLlSignIn = null;
    target.mLlSignInResult = null;
    target.mTvContent = null;
    target.mTvSignInFail = null;
    target.mTvCardNotification = null;
    target.mTvDatePunchCard = null;
    target.mTvPunchTime = null;
    target.mIvMineSignInResult = null;
    target.mTvMineSignInResult = null;
    target.mIvSheSignInResult = null;
    target.mTvSheSignInResult = null;
    target.mLlWaitingDate = null;
    target.mTvNumberCard = null;
    target.mLlNeedSecurityCard = null;
    target.mIvArriveDatingAddress = null;

    // Each listener is an anonymous class that captured target. Removing it stops these views from
    // holding the activity through the listener.
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewLlSignIn.setOnClickListener(null);
    viewLlSignIn = null;
    viewTvCardNotification.setOnClickListener(null);
    viewTvCardNotification = null;
    viewLlNeedSecurityCard.setOnClickListener(null);
    viewLlNeedSecurityCard = null;
    viewIvArriveDatingAddress.setOnClickListener(null);
    viewIvArriveDatingAddress = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
    viewBtnAccept.setOnClickListener(null);
    viewBtnAccept = null;
  }
}
