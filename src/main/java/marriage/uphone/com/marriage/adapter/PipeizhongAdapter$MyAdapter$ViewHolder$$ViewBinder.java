/*
 * Generated ButterKnife binder for the interest-tag view holder: bind finds the required
 * tv_interests view in the row and stores it in tvInterests, and unbind sets that field back to
 * null.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;

public class PipeizhongAdapter$MyAdapter$ViewHolder$$ViewBinder<T extends PipeizhongAdapter.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_interests, "field 'tvInterests'");
    target.tvInterests = finder.castView(view, R.id.tv_interests, "field 'tvInterests'");
  }

  @Override
  public void unbind(T target) {
    target.tvInterests = null;
  }
}
