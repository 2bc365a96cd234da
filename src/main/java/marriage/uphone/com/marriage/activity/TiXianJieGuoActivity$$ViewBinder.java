/*
 * Binds the withdrawal-result screen's eight views to the matching fields of a
 * TiXianJieGuoActivity, with no click handlers. bind looks each view up by id in source and casts
 * it to the field's type, and unbind nulls the same eight fields. The activity fills its texts
 * from these fields, so bind must have run first.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.views.TopBar;

public class TiXianJieGuoActivity$$ViewBinder<T extends TiXianJieGuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_tixianjieguo, "field 'tbTixianjieguo'");
    target.tbTixianjieguo = finder.castView(view, R.id.tb_tixianjieguo, "field 'tbTixianjieguo'");
    view = finder.findRequiredView(source, R.id.iv_tixianduigou, "field 'ivTixianduigou'");
    target.ivTixianduigou = finder.castView(view, R.id.iv_tixianduigou, "field 'ivTixianduigou'");
    view = finder.findRequiredView(source, R.id.iv_hong, "field 'ivHong'");
    target.ivHong = finder.castView(view, R.id.iv_hong, "field 'ivHong'");
    view = finder.findRequiredView(source, R.id.iv_hui, "field 'ivHui'");
    target.ivHui = finder.castView(view, R.id.iv_hui, "field 'ivHui'");
    view = finder.findRequiredView(source, R.id.iv_tixianqian, "field 'ivTixianqian'");
    target.ivTixianqian = finder.castView(view, R.id.iv_tixianqian, "field 'ivTixianqian'");
    // castView is generic and casts to the field's declared type, which is TextView in the
    // activity despite the prefix.
    view = finder.findRequiredView(source, R.id.iv_jine, "field 'ivJine'");
    target.ivJine = finder.castView(view, R.id.iv_jine, "field 'ivJine'");
    view = finder.findRequiredView(source, R.id.iv_shouxu, "field 'ivShouxu'");
    target.ivShouxu = finder.castView(view, R.id.iv_shouxu, "field 'ivShouxu'");
    view = finder.findRequiredView(source, R.id.tv_shijain, "field 'tvShijain'");
    target.tvShijain = finder.castView(view, R.id.tv_shijain, "field 'tvShijain'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each reference set by bind so the views are not held through the activity after
    // unbinding.
    target.tbTixianjieguo = null;
    target.ivTixianduigou = null;
    target.ivHong = null;
    target.ivHui = null;
    target.ivTixianqian = null;
    target.ivJine = null;
    target.ivShouxu = null;
    target.tvShijain = null;
  }
}
