/*
 * Connects GreetingNearbyActivity to its views. The title and the greeter RecyclerView are
 * assigned to the activity's fields, and a click on the return icon calls onViewClicked with no
 * arguments, matching the activity's no-argument handler. unbind reverses this once, clearing the
 * fields and the listener.
 */
package marriage.uphone.com.marriage.ui.activity.nearby;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class GreetingNearbyActivity_ViewBinding implements Unbinder {
  private GreetingNearbyActivity target;

  private View viewIdIvReturn;

  public GreetingNearbyActivity_ViewBinding(GreetingNearbyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GreetingNearbyActivity_ViewBinding(final GreetingNearbyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerViewGreeter = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_greeter, "field 'mRecyclerViewGreeter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIdIvReturn = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has come
    // round again, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GreetingNearbyActivity target = this.target;
    // A second unbind fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerViewGreeter = null;

    viewIdIvReturn.setOnClickListener(null);
    viewIdIvReturn = null;
  }
}
