/*
 * Assigns NotificationDetailsActivity's title, time and content fields from views found by id, and
 * routes clicks on the return button to onViewClicked through a debouncing listener. unbind nulls
 * those fields, removes the listener, and throws if called a second time.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class NotificationDetailsActivity_ViewBinding implements Unbinder {
  private NotificationDetailsActivity target;

  private View returnView;

  public NotificationDetailsActivity_ViewBinding(NotificationDetailsActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationDetailsActivity_ViewBinding(final NotificationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_information, "field 'mTvInformation'", TextView.class);
    // Only a listener is attached here; the return button has no field of its own.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationDetailsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvInformation = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
