/*
 * Wires the settings activity's views into its fields and sends clicks on three of them to its
 * shared click handler, then clears those fields on unbind. bind looks up each view by id through
 * the finder and casts it to the field's type. For the clickable rows it also attaches a
 * debouncing listener that forwards the view to onViewClicked. unbind nulls the same six fields
 * that bind filled.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.views.TopBar;

public class SheZhiActivity$$ViewBinder<T extends SheZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the inflated layout,
    // so every bound id must exist in it.
    view = finder.findRequiredView(source, R.id.tb_shezhi, "field 'tbShezhi'");
    target.tbShezhi = (TopBar) finder.castView(view, R.id.tb_shezhi, "field 'tbShezhi'");
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'");
    target.tvBanben = (TextView) finder.castView(view, R.id.tv_banben, "field 'tvBanben'");
    view = finder.findRequiredView(source, R.id.tv_dianhua, "field 'tvDianhua'");
    target.tvDianhua = (TextView) finder.castView(view, R.id.tv_dianhua, "field 'tvDianhua'");
    // The single view variable is reused, so the cast and the listener for this view must be set
    // before the next lookup reassigns it.
    view = finder.findRequiredView(source, R.id.rl_et_pwd, "field 'rlEtPwd' and method 'onViewClicked'");
    target.rlEtPwd = (RelativeLayout) finder.castView(view, R.id.rl_et_pwd, "field 'rlEtPwd'");
    // DebouncingOnClickListener ignores a rapid second tap, so a double tap triggers onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_et_playpwd, "field 'rlEtPlaypwd' and method 'onViewClicked'");
    target.rlEtPlaypwd = (RelativeLayout) finder.castView(view, R.id.rl_et_playpwd, "field 'rlEtPlaypwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_et_out, "field 'rlEtOut' and method 'onViewClicked'");
    // The cast type must match the field's declared type, TextView here, or castView fails.
    target.rlEtOut = (TextView) finder.castView(view, R.id.rl_et_out, "field 'rlEtOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.tbShezhi = null;
    target.tvBanben = null;
    target.tvDianhua = null;
    target.rlEtPwd = null;
    target.rlEtPlaypwd = null;
    target.rlEtOut = null;
  }
}
