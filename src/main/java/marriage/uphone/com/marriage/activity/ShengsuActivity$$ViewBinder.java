/*
 * Connects the five view fields of ShengsuActivity to the views in the given source. bind looks up
 * each view by its id and casts it to the field's type. unbind sets each of those fields back to
 * null.
 */
package marriage.uphone.com.marriage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.views.TopBar;

public class ShengsuActivity$$ViewBinder<T extends ShengsuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails at bind time and the
    // failure names the field. It does not fail later as a null field.
    view = finder.findRequiredView(source, R.id.tb_shensu, "field 'tbShensu'");
    target.tbShensu = finder.castView(view, R.id.tb_shensu, "field 'tbShensu'");
    view = finder.findRequiredView(source, R.id.et_shensu, "field 'etShensu'");
    target.etShensu = finder.castView(view, R.id.et_shensu, "field 'etShensu'");
    view = finder.findRequiredView(source, R.id.rv_tupian, "field 'rvTupian'");
    target.rvTupian = finder.castView(view, R.id.rv_tupian, "field 'rvTupian'");
    view = finder.findRequiredView(source, R.id.iv_Shangchuanshipin, "field 'ivShangchuanshipin'");
    target.ivShangchuanshipin = finder.castView(view, R.id.iv_Shangchuanshipin, "field 'ivShangchuanshipin'");
    view = finder.findRequiredView(source, R.id.iv_Shangchuanyinpin, "field 'ivShangchuanyinpin'");
    target.ivShangchuanyinpin = finder.castView(view, R.id.iv_Shangchuanyinpin, "field 'ivShangchuanyinpin'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the bound views once the binding is
    // released.
    target.tbShensu = null;
    target.etShensu = null;
    target.rvTupian = null;
    target.ivShangchuanshipin = null;
    target.ivShangchuanyinpin = null;
  }
}
