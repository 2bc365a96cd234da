/*
 * Connects the message screen's fields to its layout. bind finds eight views by id in the given
 * source, casts each one to its field's declared type and stores it on the target. unbind sets the
 * same eight fields back to null. bind must run before the activity touches any of those fields.
 */
package marriage.uphone.com.marriage.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.base.adev.view.MarqueeTextView;

import marriage.uphone.com.marriage.R;

public class XiaoxiActivity$$ViewBinder<T extends XiaoxiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first looks up a view, which fails with an error naming the quoted field if
   * the id is absent from the source. It then casts the view to the field's type. The quoted text
   * is used only in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_centerTitle, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_centerTitle, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tvScroll, "field 'tvScroll'");
    target.tvScroll = finder.castView(view, R.id.tvScroll, "field 'tvScroll'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_right2, "field 'btnRight2'");
    target.btnRight2 = finder.castView(view, R.id.btn_right2, "field 'btnRight2'");
    view = finder.findRequiredView(source, R.id.tv_rightTitle, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_rightTitle, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_xiaoxi, "field 'rvXiaoxi'");
    target.rvXiaoxi = finder.castView(view, R.id.rv_xiaoxi, "field 'rvXiaoxi'");
    view = finder.findRequiredView(source, R.id.bga_xiaoxi, "field 'bgaXiaoxi'");
    target.bgaXiaoxi = finder.castView(view, R.id.bga_xiaoxi, "field 'bgaXiaoxi'");
  }

  /**
   * Clearing the fields drops the activity's references to its views, so any later use of these
   * fields sees null.
   */
  @Override public void unbind(T target) {
    target.tvCenterTitle = null;
    target.tvScroll = null;
    target.btnRight = null;
    target.btnRight2 = null;
    target.tvRightTitle = null;
    target.toolbar = null;
    target.rvXiaoxi = null;
    target.bgaXiaoxi = null;
  }
}
