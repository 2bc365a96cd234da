/*
 * Connects ChongZhiActivity's nine view fields to its layout and sends its clicks to
 * onViewClicked. bind looks up each required id in source, casts the view to the field's type and
 * stores it on target. Five views get a debouncing listener that passes the clicked view to
 * target.onViewClicked, which then switches on the view's id: tv_chongzhi, iv_zhifubao,
 * cb_zhifubao, iv_weixin and cb_weixin. unbind clears the same nine fields, so they are non-null
 * only between bind and unbind.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.views.TopBar;

public class ChongZhiActivity$$ViewBinder<T extends ChongZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from source, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tb_chongzhi, "field 'tbChongzhi'");
    target.tbChongzhi = finder.castView(view, R.id.tb_chongzhi, "field 'tbChongzhi'");
    view = finder.findRequiredView(source, R.id.tv_zuanshi, "field 'tvZuanshi'");
    target.tvZuanshi = finder.castView(view, R.id.tv_zuanshi, "field 'tvZuanshi'");
    view = finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'");
    target.llZuanshi = finder.castView(view, R.id.ll_zuanshi, "field 'llZuanshi'");
    // The description names both the field and the method, so a missing tv_chongzhi is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = finder.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'");
    // The listener passes the clicked view on unchanged, and onViewClicked tells the five views
    // apart by id; the debouncing base class suppresses rapid repeat taps, so the recharge request
    // is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zhifubao, "field 'ivZhifubao' and method 'onViewClicked'");
    target.ivZhifubao = finder.castView(view, R.id.iv_zhifubao, "field 'ivZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhifubao' and method 'onViewClicked'");
    target.cbZhifubao = finder.castView(view, R.id.cb_zhifubao, "field 'cbZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_weixin, "field 'cbWeixin' and method 'onViewClicked'");
    target.cbWeixin = finder.castView(view, R.id.cb_weixin, "field 'cbWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // et_chongzhi gets no listener; its text is only read when the recharge request is built.
    view = finder.findRequiredView(source, R.id.et_chongzhi, "field 'etChongzhi'");
    target.etChongzhi = finder.castView(view, R.id.et_chongzhi, "field 'etChongzhi'");
  }

  /**
   * Each field bound above is cleared here, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tbChongzhi = null;
    target.tvZuanshi = null;
    target.llZuanshi = null;
    target.tvChongzhi = null;
    target.ivZhifubao = null;
    target.cbZhifubao = null;
    target.ivWeixin = null;
    target.cbWeixin = null;
    target.etChongzhi = null;
  }
}
