/*
 * Connects the screen's top bar and list to its layout. bind finds each view by id in the source,
 * casts it to the field's type and stores it on the target, failing with the quoted field name if
 * an id is missing. unbind sets both fields back to null.
 */
package marriage.uphone.com.marriage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.views.TopBar;

public class XinShouZhiNanActivity$$ViewBinder<T extends XinShouZhiNanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_zhinan, "field 'tbZhinan'");
    target.tbZhinan = finder.castView(view, R.id.tb_zhinan, "field 'tbZhinan'");
    view = finder.findRequiredView(source, R.id.iv_zhinan, "field 'ivZhinan'");
    target.ivZhinan = finder.castView(view, R.id.iv_zhinan, "field 'ivZhinan'");
  }

  @Override public void unbind(T target) {
    target.tbZhinan = null;
    target.ivZhinan = null;
  }
}
