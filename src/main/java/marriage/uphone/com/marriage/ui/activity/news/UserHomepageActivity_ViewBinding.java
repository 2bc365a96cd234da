/*
 * Connects UserHomepageActivity to its layout. The two-argument constructor finds each required
 * view under source and stores it in the activity's fields. It also sends clicks on three views to
 * target.onViewClicked. The one-argument constructor uses the activity window's decor view as
 * source. The three clickable views are also kept in this object's own fields, so that unbind can
 * later detach their listeners and clear every field it set; unbind may run only once.
 */
package marriage.uphone.com.marriage.ui.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.widget.FlowLayout;

public class UserHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards, which marks the binding as cleared.
   */
  private UserHomepageActivity target;

  /**
   * This field and the next two hold the views that got click listeners; unbind reads them to set
   * each listener back to null.
   */
  private View view7f090369;

  private View view7f0903dc;

  private View view7f0903e6;

  public UserHomepageActivity_ViewBinding(UserHomepageActivity target) {
    // Uses the decor view so that any view in the activity's window can be found; the content view
    // must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UserHomepageActivity_ViewBinding(final UserHomepageActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a bound field and a click target, so it is found once and then cast. A
    // missing id or a wrong type throws, and the description string names the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.id_iv_relieve, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.id_iv_relieve, "field 'mImageView'", ImageView.class);
    view7f090369 = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending, so a quick double tap calls onViewClicked once. p0 is the clicked view, which lets
    // one handler switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each lookup also checks the view's class, so an id bound to another widget
    // type fails at bind time rather than when it is used.
    target.mFlowLayoutCommonInterest = Utils.findRequiredViewAsType(source, R.id.id_flow_layout_common_interest, "field 'mFlowLayoutCommonInterest'", FlowLayout.class);
    target.mFlowLayoutInterest = Utils.findRequiredViewAsType(source, R.id.id_flow_layout_interest, "field 'mFlowLayoutInterest'", FlowLayout.class);
    target.mTvCommonInterest = Utils.findRequiredViewAsType(source, R.id.id_tv_common_interest, "field 'mTvCommonInterest'", TextView.class);
    target.mTvLayoutInterest = Utils.findRequiredViewAsType(source, R.id.id_tv_layout_interest, "field 'mTvLayoutInterest'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.id_tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.id_tv_age, "field 'mTvAge'", TextView.class);
    target.mIvMember = Utils.findRequiredViewAsType(source, R.id.id_iv_member, "field 'mIvMember'", ImageView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.id_tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.id_tv_credit, "field 'mTvCredit'", TextView.class);
    target.mTvSimilarity = Utils.findRequiredViewAsType(source, R.id.id_tv_similarity, "field 'mTvSimilarity'", TextView.class);
    target.mTvBeauty = Utils.findRequiredViewAsType(source, R.id.id_tv_beauty, "field 'mTvBeauty'", TextView.class);
    target.mTvEduca = Utils.findRequiredViewAsType(source, R.id.id_tv_educa, "field 'mTvEduca'", TextView.class);
    target.mTvWork = Utils.findRequiredViewAsType(source, R.id.id_tv_work, "field 'mTvWork'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlSayHello = Utils.findRequiredViewAsType(source, R.id.id_ll_say_hello, "field 'mLlSayHello'", LinearLayout.class);
    target.mVpPhoto = Utils.findRequiredViewAsType(source, R.id.id_vp_photo, "field 'mVpPhoto'", ViewPager.class);
    target.mRgPager = Utils.findRequiredViewAsType(source, R.id.id_rg_pager, "field 'mRgPager'", RadioGroup.class);
    // id_rl_bottom and id_rl_return are click targets only, with no field in the activity, so
    // their references live only in this object.
    view = Utils.findRequiredView(source, R.id.id_rl_bottom, "method 'onViewClicked'");
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_return, "method 'onViewClicked'");
    view7f0903e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserHomepageActivity target = this.target;
    // A second unbind call fails at once instead of clearing an object that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the activity's view fields releases the views even if the activity instance outlives
    // its layout.
    target.mImageView = null;
    target.mFlowLayoutCommonInterest = null;
    target.mFlowLayoutInterest = null;
    target.mTvCommonInterest = null;
    target.mTvLayoutInterest = null;
    target.mTvDistance = null;
    target.mTvNickname = null;
    target.mTvAge = null;
    target.mIvMember = null;
    target.mTvHeight = null;
    target.mTvCredit = null;
    target.mTvSimilarity = null;
    target.mTvBeauty = null;
    target.mTvEduca = null;
    target.mTvWork = null;
    target.mTvAddress = null;
    target.mLlSayHello = null;
    target.mVpPhoto = null;
    target.mRgPager = null;

    // Removing the listeners drops the reference to target that each anonymous listener holds.
    view7f090369.setOnClickListener(null);
    view7f090369 = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
  }
}
