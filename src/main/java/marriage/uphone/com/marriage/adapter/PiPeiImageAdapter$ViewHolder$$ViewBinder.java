/*
 * Generated ButterKnife binder that fills a PiPeiImageAdapter.ViewHolder's two view fields from
 * its item view on bind, and sets them back to null on unbind.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;

public class PiPeiImageAdapter$ViewHolder$$ViewBinder<T extends PiPeiImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the inflated layout has no R.id.iv_pipei; the quoted field name
    // only labels that error.
    view = finder.findRequiredView(source, R.id.iv_pipei, "field 'ivPipei'");
    target.ivPipei = finder.castView(view, R.id.iv_pipei, "field 'ivPipei'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_image, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    target.ivPipei = null;
    target.linearLayout = null;
  }
}
