/*
 * Connects SystemSetupActivity's title, refresh layout and list to its fields and routes the back
 * arrow's click to onViewClicked; unbind releases all of these and may run once.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class SystemSetupActivity_ViewBinding implements Unbinder {
  private SystemSetupActivity target;

  private View viewIdIvReturn;

  public SystemSetupActivity_ViewBinding(SystemSetupActivity target) {
    // Starts the search from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SystemSetupActivity_ViewBinding(final SystemSetupActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not a SmartRefreshLayout.
    target.mSmartRefreshLayoutSystemSetup = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_system_setup, "field 'mSmartRefreshLayoutSystemSetup'", SmartRefreshLayout.class);
    target.mRecyclerViewSystemSetup = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_system_setup, "field 'mRecyclerViewSystemSetup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIdIvReturn = view;
    // The debouncing listener ignores a repeat tap that comes before the main thread runs again,
    // so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemSetupActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSmartRefreshLayoutSystemSetup = null;
    target.mRecyclerViewSystemSetup = null;

    viewIdIvReturn.setOnClickListener(null);
    viewIdIvReturn = null;
  }
}
