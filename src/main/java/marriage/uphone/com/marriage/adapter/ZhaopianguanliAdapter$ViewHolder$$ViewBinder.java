/*
 * Generated ButterKnife binder for the photo view holder: bind finds the required iv_zhaopian and
 * iv_shanchu views and stores them in ivZhaopian and imageView, and unbind sets both fields to
 * null.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;

public class ZhaopianguanliAdapter$ViewHolder$$ViewBinder<T extends ZhaopianguanliAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_zhaopian, "field 'ivZhaopian'");
    target.ivZhaopian = finder.castView(view, R.id.iv_zhaopian, "field 'ivZhaopian'");
    view = finder.findRequiredView(source, R.id.iv_shanchu, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_shanchu, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    target.ivZhaopian = null;
    target.imageView = null;
  }
}
