/*
 * Links DatingOthersFragment's four view fields to views found by id in its inflated layout, and
 * unlinks them. Each lookup checks the view's type and fails when a required view is missing.
 * unbind nulls every field so the fragment no longer holds references to those views.
 */
package marriage.uphone.com.marriage.ui.fragment.dating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import marriage.uphone.com.marriage.R;

public class DatingOthersFragment_ViewBinding implements Unbinder {
  private DatingOthersFragment target;

  public DatingOthersFragment_ViewBinding(DatingOthersFragment target, View source) {
    this.target = target;

    target.mRecyclerViewAppointment = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_appointment, "field 'mRecyclerViewAppointment'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlNoInformation = Utils.findRequiredViewAsType(source, R.id.id_ll_no_information, "field 'mLlNoInformation'", LinearLayout.class);
    target.mTvNoInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_no_information, "field 'mTvNoInformation'", TextView.class);
  }

  @Override
  public void unbind() {
    DatingOthersFragment target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of clearing the same
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewAppointment = null;
    target.mSmartRefreshLayout = null;
    target.mLlNoInformation = null;
    target.mTvNoInformation = null;
  }
}
