/*
 * Connects the views of a YuehuitimeActivity layout to its fields and wires its clicks, following
 * the ButterKnife ViewBinder contract. bind looks up each view by id on the source and casts it
 * into the matching target field. For the three clickable ids it also attaches a listener that
 * forwards to target.onViewClicked. unbind later clears every field that bind set, so bind must
 * run before any of these fields are read.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import marriage.uphone.com.marriage.R;

public class YuehuitimeActivity$$ViewBinder<T extends YuehuitimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Eleven views are bound here. Only address_rl, time_rl and tijiao_tv get click listeners; all
   * three route to the same onViewClicked, which tells them apart by view id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so a renamed or missing id shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.time1_tv, "field 'time1Tv'");
    target.time1Tv = finder.castView(view, R.id.time1_tv, "field 'time1Tv'");
    view = finder.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onViewClicked'");
    target.addressRl = finder.castView(view, R.id.address_rl, "field 'addressRl'");
    // A DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time2_tv, "field 'time2Tv'");
    target.time2Tv = finder.castView(view, R.id.time2_tv, "field 'time2Tv'");
    view = finder.findRequiredView(source, R.id.time_rl, "field 'timeRl' and method 'onViewClicked'");
    target.timeRl = finder.castView(view, R.id.time_rl, "field 'timeRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shuru_et, "field 'shuruEt'");
    target.shuruEt = finder.castView(view, R.id.shuru_et, "field 'shuruEt'");
    view = finder.findRequiredView(source, R.id.tijiao_tv, "field 'tijiaoTv' and method 'onViewClicked'");
    target.tijiaoTv = finder.castView(view, R.id.tijiao_tv, "field 'tijiaoTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only stored in fields; none of them gets a listener.
    view = finder.findRequiredView(source, R.id.tv_ymdhm, "field 'tvymdhm'");
    target.tvymdhm = finder.castView(view, R.id.tv_ymdhm, "field 'tvymdhm'");
    view = finder.findRequiredView(source, R.id.tv_yuehuidizhi, "field 'tvYuehuidizhi'");
    target.tvYuehuidizhi = finder.castView(view, R.id.tv_yuehuidizhi, "field 'tvYuehuidizhi'");
    view = finder.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi'");
    target.tvDizhi = finder.castView(view, R.id.tv_dizhi, "field 'tvDizhi'");
    view = finder.findRequiredView(source, R.id.tv_yuehuitime, "field 'tvYuehuitime'");
    target.tvYuehuitime = finder.castView(view, R.id.tv_yuehuitime, "field 'tvYuehuitime'");
    view = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding'");
    target.tvQueding = finder.castView(view, R.id.tv_queding, "field 'tvQueding'");
  }

  @Override
  public void unbind(T target) {
    target.time1Tv = null;
    target.addressRl = null;
    target.time2Tv = null;
    target.timeRl = null;
    target.shuruEt = null;
    target.tijiaoTv = null;
    target.tvymdhm = null;
    target.tvYuehuidizhi = null;
    target.tvDizhi = null;
    target.tvYuehuitime = null;
    target.tvQueding = null;
  }
}
