/*
 * Connects DetailsPresentationActivity's six annotated TextView fields to the views with matching
 * ids under a root view, and sends taps on the return icon to onViewClicked. The one-argument
 * constructor uses the window's decor view as root. unbind clears every field and the listener,
 * and it can run only once.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class DetailsPresentationActivity_ViewBinding implements Unbinder {
  private DetailsPresentationActivity target;

  private View viewIvReturn;

  public DetailsPresentationActivity_ViewBinding(DetailsPresentationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsPresentationActivity_ViewBinding(final DetailsPresentationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the description string. ButterKnife puts that name in the
    // error it raises when the id is absent from the layout or the view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.id_tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvRealname = Utils.findRequiredViewAsType(source, R.id.id_tv_realname, "field 'mTvRealname'", TextView.class);
    target.mTvWithdrawType = Utils.findRequiredViewAsType(source, R.id.id_tv_withdraw_type, "field 'mTvWithdrawType'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.id_tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_status, "field 'mTvStatus'", TextView.class);
    // The return icon is bound only as a click target. Its view is kept in viewIvReturn so that
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    // The debouncing listener ignores taps that come too close together, so finish is not called
    // twice from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsPresentationActivity target = this.target;
    // target doubles as the "still bound" marker: it is nulled first, so a repeated unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCreateTime = null;
    target.mTvRealname = null;
    target.mTvWithdrawType = null;
    target.mTvAccount = null;
    target.mTvStatus = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
