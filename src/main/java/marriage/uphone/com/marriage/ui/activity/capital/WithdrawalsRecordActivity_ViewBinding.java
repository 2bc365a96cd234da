/*
 * Looks up the withdrawal-record screen's title, list, refresh layout and empty-state views,
 * stores them in the activity's fields, and sends clicks on the return icon to the activity's
 * no-argument onViewClicked. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any root it is given. unbind undoes both steps and can
 * run only once per binding.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import marriage.uphone.com.marriage.R;

public class WithdrawalsRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalsRecordActivity target;

  /**
   * The activity has no field for the return icon, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View viewIvReturn;

  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalsRecordActivity_ViewBinding(final WithdrawalsRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is not
    // under source. A layout missing one of these views therefore fails here rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerViewWithdrawalsRecord = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_withdrawals_record, "field 'mRecyclerViewWithdrawalsRecord'", RecyclerView.class);
    target.mSmartRefreshLayoutWithdrawlsRecord = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_withdrawals_record, "field 'mSmartRefreshLayoutWithdrawlsRecord'", SmartRefreshLayout.class);
    target.mLlNoInformation = Utils.findRequiredViewAsType(source, R.id.id_ll_no_information, "field 'mLlNoInformation'", LinearLayout.class);
    target.mTvNoInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_no_information, "field 'mTvNoInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalsRecordActivity target = this.target;
    // A second call finds target already null and throws, so unbind cannot be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerViewWithdrawalsRecord = null;
    target.mSmartRefreshLayoutWithdrawlsRecord = null;
    target.mLlNoInformation = null;
    target.mTvNoInformation = null;

    // The listener is an anonymous class that captured target, so removing it stops the icon from
    // holding the activity through it.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
