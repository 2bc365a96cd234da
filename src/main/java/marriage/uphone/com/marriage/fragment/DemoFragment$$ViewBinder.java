/*
 * Connects DemoFragment's seven view fields to views in a layout through ButterKnife's ViewBinder
 * contract: bind looks up each id in source and casts the result into the matching field, and
 * unbind clears the same seven fields. The fragment calls ButterKnife.bind after its view is
 * inflated and ButterKnife.unbind when the view is destroyed, so the fields are usable only
 * between those two calls.
 */
package marriage.uphone.com.marriage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;

public class DemoFragment$$ViewBinder<T extends marriage.uphone.com.marriage.fragment.DemoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field description
    // is used in the error. The layout must therefore contain all seven ids.
    view = finder.findRequiredView(source, R.id.tb_pipei, "field 'tbPipei'");
    target.tbPipei = finder.castView(view, R.id.tb_pipei, "field 'tbPipei'");
    view = finder.findRequiredView(source, R.id.tv_baozheng, "field 'tvBaozheng'");
    target.tvBaozheng = finder.castView(view, R.id.tv_baozheng, "field 'tvBaozheng'");
    view = finder.findRequiredView(source, R.id.tv_xingbie, "field 'tvXingbie'");
    target.tvXingbie = finder.castView(view, R.id.tv_xingbie, "field 'tvXingbie'");
    view = finder.findRequiredView(source, R.id.tv_xueli, "field 'tvXueli'");
    target.tvXueli = finder.castView(view, R.id.tv_xueli, "field 'tvXueli'");
    view = finder.findRequiredView(source, R.id.tv_xingqu, "field 'tvXingqu'");
    target.tvXingqu = finder.castView(view, R.id.tv_xingqu, "field 'tvXingqu'");
    view = finder.findRequiredView(source, R.id.tv_pipei, "field 'tvPipei'");
    target.tvPipei = finder.castView(view, R.id.tv_pipei, "field 'tvPipei'");
    view = finder.findRequiredView(source, R.id.switch1, "field 'switch1'");
    target.switch1 = finder.castView(view, R.id.switch1, "field 'switch1'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the destroyed view hierarchy be collected. Code must not use
    // these fields again until the next bind.
    target.tbPipei = null;
    target.tvBaozheng = null;
    target.tvXingbie = null;
    target.tvXueli = null;
    target.tvXingqu = null;
    target.tvPipei = null;
    target.switch1 = null;
  }
}
