/*
 * Binds the views of a MineLaunchDetailsActivity layout to fields on that activity using Butter
 * Knife, and sends taps on seven of those views to the activity's single onViewClicked method. The
 * constructor looks up each view by resource id under a root view and casts it to the field's
 * type. It keeps the seven clickable views in private fields so that unbind can detach their
 * listeners later. unbind sets every bound field on the activity to null and removes every
 * listener; it may run once, and a second call throws.
 */
package marriage.uphone.com.marriage.ui.activity.dating;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import marriage.uphone.com.marriage.R;

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object and call unbind when
 * its views should be released.
 */
public class MineLaunchDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is how a repeated
   * unbind is detected.
   */
  private MineLaunchDetailsActivity target;

  /**
   * The seven views below have listeners attached. They are kept here rather than read back from
   * the activity because the return icon has no activity field, and because unbind clears the
   * activity fields before it removes the listeners.
   */
  private View commentClickView;
  private View refreshClickView;
  private View signInClickView;
  private View cardNotificationClickView;
  private View closingClickView;
  private View arriveClickView;
  private View returnClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups find nothing and throw.
   */
  public MineLaunchDetailsActivity_ViewBinding(MineLaunchDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is missing under source, or the view has the wrong
   * type, construction throws, and the quoted description names the field or method involved.
   */
  public MineLaunchDetailsActivity_ViewBinding(final MineLaunchDetailsActivity target,
      View source) {
    this.target = target;

    // Finds the view and casts it in one step; the string is used only in the error message when
    // the lookup or cast fails.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    // Clickable views are found once as a plain View. That same reference is cast for the activity
    // field, kept for unbind and given the listener, so all three refer to one view.
    View view = Utils.findRequiredView(source, R.id.id_tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.id_tv_comment, "field 'mTvComment'", TextView.class);
    commentClickView = view;
    // All seven listeners call the same onViewClicked, so that method has to tell views apart, for
    // example by v.getId(). The debouncing wrapper drops a tap that comes before the previous tap
    // has been re-enabled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_refresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.id_iv_refresh, "field 'mIvRefresh'", ImageView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fields from here to the card-notification layout are display-only: they are bound with
    // no listener, and unbind only sets them to null.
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
    target.mTvJoinNoContent = Utils.findRequiredViewAsType(source, R.id.id_tv_join_no_content, "field 'mTvJoinNoContent'", TextView.class);
    target.mLlDatingTitle = Utils.findRequiredViewAsType(source, R.id.id_ll_dating_title, "field 'mLlDatingTitle'", LinearLayout.class);
    target.mTvFeeType = Utils.findRequiredViewAsType(source, R.id.id_tv_fee_type, "field 'mTvFeeType'", TextView.class);
    target.mLlFeeType = Utils.findRequiredViewAsType(source, R.id.id_ll_fee_type, "field 'mLlFeeType'", LinearLayout.class);
    target.mTvSecurityLevel = Utils.findRequiredViewAsType(source, R.id.id_tv_security_level, "field 'mTvSecurityLevel'", TextView.class);
    target.mLlSecurityLevel = Utils.findRequiredViewAsType(source, R.id.id_ll_security_level, "field 'mLlSecurityLevel'", LinearLayout.class);
    target.mTvNeedSecurityLevel = Utils.findRequiredViewAsType(source, R.id.id_tv_need_security_level, "field 'mTvNeedSecurityLevel'", TextView.class);
    target.mLlNeedSecurityLevel = Utils.findRequiredViewAsType(source, R.id.id_ll_need_security_level, "field 'mLlNeedSecurityLevel'", LinearLayout.class);
    // The cast type here is RelativeLayout, so the view with this id must be a RelativeLayout; any
    // other type throws during construction.
    target.mLlCardNotification = Utils.findRequiredViewAsType(source, R.id.id_ll_card_notification, "field 'mLlCardNotification'", RelativeLayout.class);
    // The sign-in layout is both kept as a field and made clickable, following the same find,
    // cast, keep and listen sequence as the comment view.
    view = Utils.findRequiredView(source, R.id.id_ll_sign_in, "field 'mLlSignIn' and method 'onViewClicked'");
    target.mLlSignIn = Utils.castView(view, R.id.id_ll_sign_in, "field 'mLlSignIn'", LinearLayout.class);
    signInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSignInResult = Utils.findRequiredViewAsType(source, R.id.id_ll_sign_in_result, "field 'mLlSignInResult'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    target.mTvSignInFail = Utils.findRequiredViewAsType(source, R.id.id_tv_sign_in_fail, "field 'mTvSignInFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_card_notification, "field 'mTvCardNotification' and method 'onViewClicked'");
    target.mTvCardNotification = Utils.castView(view, R.id.id_tv_card_notification, "field 'mTvCardNotification'", TextView.class);
    cardNotificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDatePunchCard = Utils.findRequiredViewAsType(source, R.id.id_tv_date_punch_card, "field 'mTvDatePunchCard'", TextView.class);
    target.mTvPunchTime = Utils.findRequiredViewAsType(source, R.id.id_tv_punch_time, "field 'mTvPunchTime'", TextView.class);
    target.mIvMineSignInResult = Utils.findRequiredViewAsType(source, R.id.id_iv_mine_sign_in_result, "field 'mIvMineSignInResult'", ImageView.class);
    target.mTvMineSignInResult = Utils.findRequiredViewAsType(source, R.id.id_tv_mine_sign_in_result, "field 'mTvMineSignInResult'", TextView.class);
    target.mIvSheSignInResult = Utils.findRequiredViewAsType(source, R.id.id_iv_she_sign_in_result, "field 'mIvSheSignInResult'", ImageView.class);
    target.mTvSheSignInResult = Utils.findRequiredViewAsType(source, R.id.id_tv_she_sign_in_result, "field 'mTvSheSignInResult'", TextView.class);
    // The closing button uses the Button cast, so the layout must place a Button, or a subclass of
    // it, at this id.
    view = Utils.findRequiredView(source, R.id.id_btn_closing_appointments, "field 'mBtnClosingAppointments' and method 'onViewClicked'");
    target.mBtnClosingAppointments = Utils.castView(view, R.id.id_btn_closing_appointments, "field 'mBtnClosingAppointments'", Button.class);
    closingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The join list, its refresh wrapper and its container are only bound here; no adapter,
    // refresh listener or click handling is attached in this class.
    target.mRecyclerViewJoinList = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_join_list, "field 'mRecyclerViewJoinList'", RecyclerView.class);
    target.mSmartRefreshLayoutJoinList = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_join_list, "field 'mSmartRefreshLayoutJoinList'", SmartRefreshLayout.class);
    target.mRelativeLayoutJoinList = Utils.findRequiredViewAsType(source, R.id.id_rl_join_list, "field 'mRelativeLayoutJoinList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_iv_arrive_dating_address, "field 'mIvArriveDatingAddress' and method 'onViewClicked'");
    target.mIvArriveDatingAddress = Utils.castView(view, R.id.id_iv_arrive_dating_address, "field 'mIvArriveDatingAddress'", ImageView.class);
    arriveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The return icon gets a listener but no activity field. That is why its description names
    // only the method and why unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must not be called twice: the first call leaves target null, and the second throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // Reads target into a local and clears the field before doing anything else, so a repeated
    // call fails at the null check instead of working on half-cleared state.
    MineLaunchDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, activity code that reads any of these fields sees null, so it must not
    // touch them once unbind has run.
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
    target.mTvJoinNoContent = null;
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
    target.mBtnClosingAppointments = null;
    target.mRecyclerViewJoinList = null;
    target.mSmartRefreshLayoutJoinList = null;
    target.mRelativeLayoutJoinList = null;
    target.mIvArriveDatingAddress = null;

    // Each anonymous listener holds the final target parameter. Setting the listener to null
    // removes that link from the view to the activity, and nulling the kept reference lets this
    // binding drop the view.
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    signInClickView.setOnClickListener(null);
    signInClickView = null;
    cardNotificationClickView.setOnClickListener(null);
    cardNotificationClickView = null;
    closingClickView.setOnClickListener(null);
    closingClickView = null;
    arriveClickView.setOnClickListener(null);
    arriveClickView = null;
    // The return icon is detached here as well, even though it had no field to clear above.
    returnClickView.setOnClickListener(null);
    returnClickView = null;
  }
}
