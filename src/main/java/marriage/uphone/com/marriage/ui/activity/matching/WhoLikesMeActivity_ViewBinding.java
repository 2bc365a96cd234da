/*
 * Connects WhoLikesMeActivity to its layout. The constructor looks up the title text and the list
 * by id, stores them in the activity's fields and routes the back button's click to onViewClicked,
 * and unbind undoes all of this.
 */
package marriage.uphone.com.marriage.ui.activity.matching;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class WhoLikesMeActivity_ViewBinding implements Unbinder {
  private WhoLikesMeActivity target;

  private View viewIdIvReturn;

  public WhoLikesMeActivity_ViewBinding(WhoLikesMeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WhoLikesMeActivity_ViewBinding(final WhoLikesMeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerViewWhoLikesMe = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_who_likes_me, "field 'mRecyclerViewWhoLikesMe'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIdIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WhoLikesMeActivity target = this.target;
    // A second unbind throws. The fields and the listener are cleared so the views no longer
    // reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerViewWhoLikesMe = null;

    viewIdIvReturn.setOnClickListener(null);
    viewIdIvReturn = null;
  }
}
