/*
 * Looks up LiuShuiActivity's top bar and list by layout id, casts each to its field type, and
 * nulls both fields on unbind.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;

public class LiuShuiActivity$$ViewBinder<T extends LiuShuiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_liushui, "field 'tbLiushui'");
    target.tbLiushui = finder.castView(view, R.id.tb_liushui, "field 'tbLiushui'");
    // The listView field is tied to the id "list". Renaming either the field or the id means
    // changing this pair too.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.tbLiushui = null;
    target.listView = null;
  }
}
