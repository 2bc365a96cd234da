/*
 * Looks up the nearby-user homepage's views under a root view, stores them in the activity's
 * fields, and sends clicks on the bottom bar and the return view to the activity's onViewClicked.
 * The two-argument constructor does every lookup at once. Each lookup throws if its id is missing
 * or has the wrong type, so the layout must contain every listed id. The two clicked views are
 * kept here only so unbind can detach their listeners. unbind may run once, and afterwards the
 * activity's view fields are null.
 */
package marriage.uphone.com.marriage.ui.activity.nearby;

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

public class NearbyUserHomepageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private NearbyUserHomepageActivity target;

  /**
   * Holds the id_rl_bottom view so unbind can remove the click listener set on it.
   */
  private View view2131297131;

  /**
   * Holds the id_rl_return view so unbind can remove its listener too.
   */
  private View view2131297124;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public NearbyUserHomepageActivity_ViewBinding(NearbyUserHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearbyUserHomepageActivity_ViewBinding(final NearbyUserHomepageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup searches source by id and casts the view to the given class; the quoted string
    // only labels the error raised when the view is absent or of another type.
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
    target.mTvSimilarity = Utils.findRequiredViewAsType(source, R.id.id_tv_similarity, "field 'mTvSimilarity'", TextView.class);
    target.mTvBeauty = Utils.findRequiredViewAsType(source, R.id.id_tv_beauty, "field 'mTvBeauty'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvSayHello = Utils.findRequiredViewAsType(source, R.id.id_iv_say_hello, "field 'mIvSayHello'", ImageView.class);
    target.mVpPhoto = Utils.findRequiredViewAsType(source, R.id.id_vp_photo, "field 'mVpPhoto'", ViewPager.class);
    target.mRgPager = Utils.findRequiredViewAsType(source, R.id.id_rg_pager, "field 'mRgPager'", RadioGroup.class);
    // No activity field is stored for this view; it only routes clicks to onViewClicked, and the
    // debouncing listener drops a click that comes too soon after another.
    view = Utils.findRequiredView(source, R.id.id_rl_bottom, "method 'onViewClicked'");
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_return, "method 'onViewClicked'");
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NearbyUserHomepageActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mTvSimilarity = null;
    target.mTvBeauty = null;
    target.mTvAddress = null;
    target.mIvSayHello = null;
    target.mVpPhoto = null;
    target.mRgPager = null;

    // Removing the listeners drops their hold on the activity captured by the anonymous classes.
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
  }
}
