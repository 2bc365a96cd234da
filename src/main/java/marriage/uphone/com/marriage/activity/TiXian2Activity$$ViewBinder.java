/*
 * Binds the withdrawal screen's thirteen views to the matching fields of a TiXian2Activity and
 * routes clicks on tv_weixin, tv_zhifubao and tv_tixian to its one onViewClicked handler. bind
 * looks each view up by id in source, casts it to the field's declared type and stores it on the
 * target. unbind nulls the same thirteen fields so the activity stops holding the views. bind must
 * run before any field is read, and the handler tells the three clicks apart by view id.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.views.TopBar;

public class TiXian2Activity$$ViewBinder<T extends TiXian2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is absent from the layout, so a
    // missing view fails here instead of showing up later as a null field.
    view = finder.findRequiredView(source, R.id.tb_tixian, "field 'tbTixian'");
    target.tbTixian = finder.castView(view, R.id.tb_tixian, "field 'tbTixian'");
    view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tvYuan'");
    target.tvYuan = finder.castView(view, R.id.tv_yuan, "field 'tvYuan'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'tvYue'");
    target.tvYue = finder.castView(view, R.id.tv_yue, "field 'tvYue'");
    // The description names both the field and the method because this view feeds both. The
    // listener is attached to the same instance just stored in tvWeixin.
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
    target.tvWeixin = finder.castView(view, R.id.tv_weixin, "field 'tvWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin'");
    target.ivWeixin = finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
    view = finder.findRequiredView(source, R.id.tv_zhifubao, "field 'tvZhifubao' and method 'onViewClicked'");
    target.tvZhifubao = finder.castView(view, R.id.tv_zhifubao, "field 'tvZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zhifubao, "field 'ivZhifubao'");
    target.ivZhifubao = finder.castView(view, R.id.iv_zhifubao, "field 'ivZhifubao'");
    view = finder.findRequiredView(source, R.id.tv_zhanghu, "field 'tvZhanghu'");
    target.tvZhanghu = finder.castView(view, R.id.tv_zhanghu, "field 'tvZhanghu'");
    view = finder.findRequiredView(source, R.id.et_zhanghu, "field 'etZhanghu'");
    target.etZhanghu = finder.castView(view, R.id.et_zhanghu, "field 'etZhanghu'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = finder.castView(view, R.id.tv_tixian, "field 'tvTixian'");
    // DebouncingOnClickListener drops a repeat click that lands before the previous one is
    // handled, so a quick double tap on the withdraw button runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_jine, "field 'etJine'");
    target.etJine = finder.castView(view, R.id.et_jine, "field 'etJine'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference set in bind. A field added to bind needs a matching null here.
    target.tbTixian = null;
    target.tvYuan = null;
    target.tvYue = null;
    target.tvWeixin = null;
    target.ivWeixin = null;
    target.tvZhifubao = null;
    target.ivZhifubao = null;
    target.tvZhanghu = null;
    target.etZhanghu = null;
    target.tvName = null;
    target.etName = null;
    target.tvTixian = null;
    target.etJine = null;
  }
}
