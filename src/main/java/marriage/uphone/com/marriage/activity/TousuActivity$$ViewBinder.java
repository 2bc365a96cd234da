/*
 * Binds the complaint screen's submit text, title and body inputs and back icon to the matching
 * fields of a TousuActivity, and unbind nulls the same four fields. No click listeners are
 * attached here, so the activity wires its own.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;

public class TousuActivity$$ViewBinder<T extends TousuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing from the layout, so the layout must contain all four
    // views.
    view = finder.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao'");
    target.tvTijiao = finder.castView(view, R.id.tv_tijiao, "field 'tvTijiao'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui'");
    target.ivFanhui = finder.castView(view, R.id.iv_fanhui, "field 'ivFanhui'");
  }

  @Override
  public void unbind(T target) {
    target.tvTijiao = null;
    target.etTitle = null;
    target.etContent = null;
    target.ivFanhui = null;
  }
}
