/*
 * Copies six views from the inflated layout into the matching fields of a ShangchuanActivity and
 * clears those fields again. bind looks up each id through the Finder, which fails when a required
 * view is absent, then casts the view to the field's type. unbind nulls the same six fields so the
 * activity stops holding its views.
 */
package marriage.uphone.com.marriage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.views.TopBar;

/**
 * Generic over T so one binder can serve ShangchuanActivity and any subclass of it.
 */
public class ShangchuanActivity$$ViewBinder<T extends ShangchuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the Finder's error message when the lookup or cast
    // fails.
    view = (View) finder.findRequiredView(source, R.id.tb_shensu, "field 'tbShensu'");
    target.tbShensu = (TopBar) finder.castView(view, R.id.tb_shensu, "field 'tbShensu'");
    view = (View) finder.findRequiredView(source, R.id.et_shensu, "field 'etShensu'");
    target.etShensu = (EditText) finder.castView(view, R.id.et_shensu, "field 'etShensu'");
    view = (View) finder.findRequiredView(source, R.id.rv_tupian, "field 'rvTupian'");
    target.rvTupian = (RecyclerView) finder.castView(view, R.id.rv_tupian, "field 'rvTupian'");
    view = (View) finder.findRequiredView(source, R.id.tv_tongbu, "field 'tvTongbu'");
    target.tvTongbu = (TextView) finder.castView(view, R.id.tv_tongbu, "field 'tvTongbu'");
    view = (View) finder.findRequiredView(source, R.id.cb_shangchuan, "field 'cbShangchuan'");
    target.cbShangchuan = (CheckBox) finder.castView(view, R.id.cb_shangchuan, "field 'cbShangchuan'");
    view = (View) finder.findRequiredView(source, R.id.rl_yuehui, "field 'rlYuehui'");
    target.rlYuehui = (RelativeLayout) finder.castView(view, R.id.rl_yuehui, "field 'rlYuehui'");
  }

  /**
   * Only the fields are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.tbShensu = null;
    target.etShensu = null;
    target.rvTupian = null;
    target.tvTongbu = null;
    target.cbShangchuan = null;
    target.rlYuehui = null;
  }
}
