/*
 * Binds PiPeiAdapter.ViewHolder's tvPipeiItem to R.id.tv_pipei_item, throwing with the field name
 * if the row layout lacks it, and nulls the field on unbind.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;

import marriage.uphone.com.marriage.R;

public class PiPeiAdapter$ViewHolder$$ViewBinder<T extends marriage.uphone.com.marriage.adapter.PiPeiAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pipei_item, "field 'tvPipeiItem'");
    target.tvPipeiItem = finder.castView(view, R.id.tv_pipei_item, "field 'tvPipeiItem'");
  }

  @Override
  public void unbind(T target) {
    target.tvPipeiItem = null;
  }
}
