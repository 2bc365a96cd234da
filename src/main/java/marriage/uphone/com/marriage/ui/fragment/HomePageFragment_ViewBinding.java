/*
 * Connects a HomePageFragment to the views under a given root view and to its click handler. The
 * constructor looks up seven views by id into the fragment's fields. It gives the main button and
 * the screen icon a debouncing click listener that calls target.onViewClicked. It also keeps those
 * two views itself, so that unbind can take their listeners off after clearing the fragment's
 * fields.
 */
package marriage.uphone.com.marriage.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import marriage.uphone.com.marriage.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept only so unbind can remove this view's click listener, because target.mTvMainBtn is
   * already null by then.
   */
  private View mTvMainBtnView;

  private View mIvScreenView;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_main_title, "field 'mTvMainTitle'", TextView.class);
    View view;
    // Utils.findRequiredView throws if the id is missing from source, and the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.id_tv_main_btn, "field 'mTvMainBtn' and method 'onViewClicked'");
    target.mTvMainBtn = Utils.castView(view, R.id.id_tv_main_btn, "field 'mTvMainBtn'", TextView.class);
    mTvMainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewHomePage = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_home_page, "field 'mRecyclerViewHomePage'", RecyclerView.class);
    target.mSmartRefreshLayoutHomePage = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_home_page, "field 'mSmartRefreshLayoutHomePage'", SmartRefreshLayout.class);
    target.mRlNoNetwork = Utils.findRequiredViewAsType(source, R.id.id_rl_no_network, "field 'mRlNoNetwork'", RelativeLayout.class);
    target.mLlNoInformation = Utils.findRequiredViewAsType(source, R.id.id_ll_no_information, "field 'mLlNoInformation'", LinearLayout.class);
    target.mTvNoInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_no_information, "field 'mTvNoInformation'", TextView.class);
    // The screen icon has no field on the fragment, so this binding's own reference is the only
    // handle unbind has to it.
    view = Utils.findRequiredView(source, R.id.id_iv_screen, "method 'onViewClicked'");
    mIvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMainTitle = null;
    target.mTvMainBtn = null;
    target.mRecyclerViewHomePage = null;
    target.mSmartRefreshLayoutHomePage = null;
    target.mRlNoNetwork = null;
    target.mLlNoInformation = null;
    target.mTvNoInformation = null;

    // The listeners come off after the fields are cleared, so the views stop calling back into a
    // fragment that has been let go.
    mTvMainBtnView.setOnClickListener(null);
    mTvMainBtnView = null;
    mIvScreenView.setOnClickListener(null);
    mIvScreenView = null;
  }
}
