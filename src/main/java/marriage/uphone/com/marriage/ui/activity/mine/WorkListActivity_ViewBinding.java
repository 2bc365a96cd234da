/*
 * Wires a WorkListActivity to its layout. The title text and the work-list RecyclerView are looked
 * up and stored straight into the activity's fields. The return icon and the determine button both
 * get click listeners that call the activity's onViewClicked with the tapped view. Both clickable
 * views are kept here so unbind can detach their listeners; unbind then clears the activity's
 * fields and may run only once.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class WorkListActivity_ViewBinding implements Unbinder {
  private WorkListActivity target;

  private View viewIdIvReturn;

  private View viewIdBtnDetermine;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs.
   */
  public WorkListActivity_ViewBinding(WorkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkListActivity_ViewBinding(final WorkListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerViewWorkList = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_work_list, "field 'mRecyclerViewWorkList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIdIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_determine, "method 'onViewClicked'");
    viewIdBtnDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkListActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerViewWorkList = null;

    viewIdIvReturn.setOnClickListener(null);
    viewIdIvReturn = null;
    viewIdBtnDetermine.setOnClickListener(null);
    viewIdBtnDetermine = null;
  }
}
