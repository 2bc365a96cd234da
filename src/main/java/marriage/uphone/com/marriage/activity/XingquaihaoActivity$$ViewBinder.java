/*
 * Connects the screen's back icon, the guanliTv text and the grid to its layout, and sends clicks
 * on the first two to the activity's onViewClicked. bind must run before those fields or clicks
 * are used. unbind nulls the three fields but leaves the click listeners attached to the views.
 */
package marriage.uphone.com.marriage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import marriage.uphone.com.marriage.R;

public class XingquaihaoActivity$$ViewBinder<T extends XingquaihaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fanhuiz_iv, "field 'fanhuizIv' and method 'onViewClicked'");
    target.fanhuizIv = finder.castView(view, R.id.fanhuiz_iv, "field 'fanhuizIv'");
    // The debouncing listener filters out rapid repeat clicks. Both views share one handler, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guanli_tv, "field 'guanliTv' and method 'onViewClicked'");
    target.guanliTv = finder.castView(view, R.id.guanli_tv, "field 'guanliTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_home_page_zuixin, "field 'rvHomePageZuixin'");
    target.rvHomePageZuixin = finder.castView(view, R.id.rv_home_page_zuixin, "field 'rvHomePageZuixin'");
  }

  @Override public void unbind(T target) {
    target.fanhuizIv = null;
    target.guanliTv = null;
    target.rvHomePageZuixin = null;
  }
}
