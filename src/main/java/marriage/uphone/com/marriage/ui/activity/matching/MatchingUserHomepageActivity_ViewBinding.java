/*
 * Binds the views and click handlers of MatchingUserHomepageActivity and later releases them. The
 * constructor looks up each field's view by id in the given root and routes clicks on the dislike,
 * like and return views to onViewClicked through debouncing listeners. It keeps those three views
 * so that unbind can detach their listeners, and unbind clears every bound field once, throwing on
 * a second call.
 */
package marriage.uphone.com.marriage.ui.activity.matching;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.widget.FlowLayout;

public class MatchingUserHomepageActivity_ViewBinding implements Unbinder {
  private MatchingUserHomepageActivity target;

  private View view2131297107;

  private View view2131297108;

  private View view2131297254;

  public MatchingUserHomepageActivity_ViewBinding(MatchingUserHomepageActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MatchingUserHomepageActivity_ViewBinding(final MatchingUserHomepageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the string names the field in that error.
    target.mFlowLayoutCommonInterest = Utils.findRequiredViewAsType(source, R.id.id_flow_layout_common_interest, "field 'mFlowLayoutCommonInterest'", FlowLayout.class);
    target.mFlowLayoutInterest = Utils.findRequiredViewAsType(source, R.id.id_flow_layout_interest, "field 'mFlowLayoutInterest'", FlowLayout.class);
    target.mTvCommonInterest = Utils.findRequiredViewAsType(source, R.id.id_tv_common_interest, "field 'mTvCommonInterest'", TextView.class);
    target.mTvLayoutInterest = Utils.findRequiredViewAsType(source, R.id.id_tv_layout_interest, "field 'mTvLayoutInterest'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.id_tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.id_tv_age, "field 'mTvAge'", TextView.class);
    target.mIvMember = Utils.findRequiredViewAsType(source, R.id.id_iv_member, "field 'mIvMember'", ImageView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.id_tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.id_tv_credit, "field 'mTvCredit'", TextView.class);
    target.mTvEduca = Utils.findRequiredViewAsType(source, R.id.id_tv_educa, "field 'mTvEduca'", TextView.class);
    target.mTvWork = Utils.findRequiredViewAsType(source, R.id.id_tv_work, "field 'mTvWork'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvSimilarity = Utils.findRequiredViewAsType(source, R.id.id_tv_similarity, "field 'mTvSimilarity'", TextView.class);
    target.mTvBeauty = Utils.findRequiredViewAsType(source, R.id.id_tv_beauty, "field 'mTvBeauty'", TextView.class);
    target.mVpPhoto = Utils.findRequiredViewAsType(source, R.id.id_vp_photo, "field 'mVpPhoto'", ViewPager.class);
    target.mRgPager = Utils.findRequiredViewAsType(source, R.id.id_rg_pager, "field 'mRgPager'", RadioGroup.class);
    // Clickable views are kept in fields only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.id_iv_matching_dislike, "method 'onViewClicked'");
    view2131297107 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap on
    // like or dislike does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_matching_like, "method 'onViewClicked'");
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_return, "method 'onViewClicked'");
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchingUserHomepageActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of a bound field in the activity sees null, and the views can be
    // released with the window.
    target.mFlowLayoutCommonInterest = null;
    target.mFlowLayoutInterest = null;
    target.mTvCommonInterest = null;
    target.mTvLayoutInterest = null;
    target.mTvNickname = null;
    target.mTvDistance = null;
    target.mTvAge = null;
    target.mIvMember = null;
    target.mTvHeight = null;
    target.mTvCredit = null;
    target.mTvEduca = null;
    target.mTvWork = null;
    target.mTvAddress = null;
    target.mTvSimilarity = null;
    target.mTvBeauty = null;
    target.mVpPhoto = null;
    target.mRgPager = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
  }
}
