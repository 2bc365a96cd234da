/*
 * Binds the name-editing screen's three views into the activity's fields and sends taps on the
 * back image and the confirm text to the activity's single click handler. bind finds each view by
 * id, casts it and, for the clickable pair, attaches a debounced listener. unbind nulls the same
 * three fields.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import marriage.uphone.com.marriage.R;

public class BianjinameActivity$$ViewBinder<T extends BianjinameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted text names the field and method in
    // the error.
    view = finder.findRequiredView(source, R.id.fanhuiz_iv, "field 'fanhuizIv' and method 'onViewClicked'");
    target.fanhuizIv = finder.castView(view, R.id.fanhuiz_iv, "field 'fanhuizIv'");
    // Debouncing ignores rapid repeat taps, so the result cannot be set and finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.queding_tv, "field 'quedingTv' and method 'onViewClicked'");
    target.quedingTv = finder.castView(view, R.id.queding_tv, "field 'quedingTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
  }

  @Override public void unbind(T target) {
    target.fanhuizIv = null;
    target.quedingTv = null;
    target.nameEt = null;
  }
}
