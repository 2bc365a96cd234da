/*
 * Connects MineSignUpDetailsActivity's view fields to the views of its layout and routes clicks on
 * six views to its single onViewClicked(View) handler. The constructor must run after the layout
 * is set. It looks up every view by id and casts it to its field's type. For clickable views it
 * also keeps the plain view and installs a debounced listener. unbind reverses this once: it
 * clears the activity's fields, removes the listeners and drops the binding's own references, and
 * a second call throws.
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

public class MineSignUpDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind sets this to null, and a later unbind detects
   * a repeated call by finding it null.
   */
  private MineSignUpDetailsActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
   * their listeners after it has cleared those fields.
   */
  private View commentView;

  private View refreshView;

  private View signInView;

  private View cardNotificationView;

  private View arriveDatingAddressView;

  private View returnView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public MineSignUpDetailsActivity_ViewBinding(MineSignUpDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is absent or its view has another class, Utils throws
   * an IllegalStateException whose message includes the quoted field or method description.
   * Binding then stops at once instead of leaving a null field.
   */
  public MineSignUpDetailsActivity_ViewBinding(final MineSignUpDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    // For a clickable view the plain View is looked up first and then cast for the field, so the
    // same instance serves the field, the listener and the later cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.id_tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.id_tv_comment, "field 'mTvComment'", TextView.class);
    commentView = view;
    // All six listeners forward to the one onViewClicked(View), and the activity tells them apart
    // by the view passed in. The debouncing listener filters out rapid repeat clicks, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_refresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.id_iv_refresh, "field 'mIvRefresh'", ImageView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.id_rl_top, "field 'mRlTop'", RelativeLayout.class);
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
    // Bound as a RelativeLayout, so the activity's field must have a compatible type or the cast
    // throws.
    target.mLlCardNotification = Utils.findRequiredViewAsType(source, R.id.id_ll_card_notification, "field 'mLlCardNotification'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_ll_sign_in, "field 'mLlSignIn' and method 'onViewClicked'");
    target.mLlSignIn = Utils.castView(view, R.id.id_ll_sign_in, "field 'mLlSignIn'", LinearLayout.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSignInResult = Utils.findRequiredViewAsType(source, R.id.id_ll_sign_in_result, "field 'mLlSignInResult'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    target.mTvSignInFail = Utils.findRequiredViewAsType(source, R.id.id_tv_sign_in_fail, "field 'mTvSignInFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_card_notification, "field 'mTvCardNotification' and method 'onViewClicked'");
    target.mTvCardNotification = Utils.castView(view, R.id.id_tv_card_notification, "field 'mTvCardNotification'", TextView.class);
    cardNotificationView = view;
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
    view = Utils.findRequiredView(source, R.id.id_iv_arrive_dating_address, "field 'mIvArriveDatingAddress' and method 'onViewClicked'");
    target.mIvArriveDatingAddress = Utils.castView(view, R.id.id_iv_arrive_dating_address, "field 'mIvArriveDatingAddress'", ImageView.class);
    arriveDatingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return button gets only a click handler and no activity field, which is why its
    // description names just the method. returnView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, so a second
    // call sees null and throws rather than running the cleanup twice.
    MineSignUpDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree, and code that reads
    // them after unbinding gets null.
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
    target.mIvArriveDatingAddress = null;

    // Listeners are removed as well because each anonymous listener holds the activity. The
    // binding's view references are then dropped.
    commentView.setOnClickListener(null);
    commentView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    cardNotificationView.setOnClickListener(null);
    cardNotificationView = null;
    arriveDatingAddressView.setOnClickListener(null);
    arriveDatingAddressView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
