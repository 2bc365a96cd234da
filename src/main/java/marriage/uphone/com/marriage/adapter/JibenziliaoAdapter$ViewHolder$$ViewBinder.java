/*
 * Connects JibenziliaoAdapter.ViewHolder's imageView field to the R.id.imageView view, throwing an
 * exception that names the field if the row lacks that view. unbind clears the field again.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;

import marriage.uphone.com.marriage.R;

public class JibenziliaoAdapter$ViewHolder$$ViewBinder<T extends marriage.uphone.com.marriage.adapter.JibenziliaoAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
  }
}
