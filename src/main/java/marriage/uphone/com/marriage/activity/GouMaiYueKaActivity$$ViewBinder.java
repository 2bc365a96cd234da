/*
 * Binds the activity's views by resource id and wires their clicks. bind looks up each required
 * view in source, casts it to the field's type, and stores it in the target's package-visible
 * field. For ten of those views it also attaches a click listener that forwards to
 * target.onViewClicked. unbind sets all twenty fields back to null, so the activity's view fields
 * are usable only between a bind call and the matching unbind.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded to GouMaiYueKaActivity so the binder can assign the activity's package-visible view
 * fields and call onViewClicked directly, without reflection.
 */
public class GouMaiYueKaActivity$$ViewBinder<T extends marriage.uphone.com.marriage.activity.GouMaiYueKaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, and each cast result goes into its own field
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, marriage.uphone.com.marriage.R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs, so a quick double tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired listener passes the clicked view itself, and onViewClicked tells the ten
        // sources apart only by view.getId().
        target.onViewClicked(p0);
      }
    });
    // The avatar and user-name views are bound as fields only and get no click handler.
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.me_head_iv, "field 'meHeadIv'");
    target.meHeadIv = finder.castView(view, marriage.uphone.com.marriage.R.id.me_head_iv, "field 'meHeadIv'");
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.me_username, "field 'meUsername'");
    target.meUsername = finder.castView(view, marriage.uphone.com.marriage.R.id.me_username, "field 'meUsername'");
    // tv_chongzhi is the control whose click leads the activity to send the purchase request.
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = finder.castView(view, marriage.uphone.com.marriage.R.id.tv_chongzhi, "field 'tvChongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each payment channel has two clickable views, an image and a checkbox, and all four forward
    // to the same handler.
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.iv_zhifubao, "field 'ivZhifubao' and method 'onViewClicked'");
    target.ivZhifubao = finder.castView(view, marriage.uphone.com.marriage.R.id.iv_zhifubao, "field 'ivZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.cb_zhifubao, "field 'cbZhifubao' and method 'onViewClicked'");
    target.cbZhifubao = finder.castView(view, marriage.uphone.com.marriage.R.id.cb_zhifubao, "field 'cbZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = finder.castView(view, marriage.uphone.com.marriage.R.id.iv_weixin, "field 'ivWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.cb_weixin, "field 'cbWeixin' and method 'onViewClicked'");
    target.cbWeixin = finder.castView(view, marriage.uphone.com.marriage.R.id.cb_weixin, "field 'cbWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four plan rows are clickable containers, and the activity swaps their backgrounds to
    // mark the selected plan.
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.ll_1_month, "field 'll_1_month' and method 'onViewClicked'");
    target.ll_1_month = finder.castView(view, marriage.uphone.com.marriage.R.id.ll_1_month, "field 'll_1_month'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.ll_3_month, "field 'll_3_month' and method 'onViewClicked'");
    target.ll_3_month = finder.castView(view, marriage.uphone.com.marriage.R.id.ll_3_month, "field 'll_3_month'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.ll_6_month, "field 'll_6_month' and method 'onViewClicked'");
    target.ll_6_month = finder.castView(view, marriage.uphone.com.marriage.R.id.ll_6_month, "field 'll_6_month'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.ll_12_month, "field 'll_12_month' and method 'onViewClicked'");
    target.ll_12_month = finder.castView(view, marriage.uphone.com.marriage.R.id.ll_12_month, "field 'll_12_month'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight text views take no clicks, and the activity only recolours them when a plan is
    // chosen.
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.tv_1_month, "field 'tv_1_month'");
    target.tv_1_month = finder.castView(view, marriage.uphone.com.marriage.R.id.tv_1_month, "field 'tv_1_month'");
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.tv_3_month, "field 'tv_3_month'");
    target.tv_3_month = finder.castView(view, marriage.uphone.com.marriage.R.id.tv_3_month, "field 'tv_3_month'");
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.tv_6_month, "field 'tv_6_month'");
    target.tv_6_month = finder.castView(view, marriage.uphone.com.marriage.R.id.tv_6_month, "field 'tv_6_month'");
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.tv_12_month, "field 'tv_12_month'");
    target.tv_12_month = finder.castView(view, marriage.uphone.com.marriage.R.id.tv_12_month, "field 'tv_12_month'");
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.tv_1_month_price, "field 'tv_1_month_price'");
    target.tv_1_month_price = finder.castView(view, marriage.uphone.com.marriage.R.id.tv_1_month_price, "field 'tv_1_month_price'");
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.tv_3_month_price, "field 'tv_3_month_price'");
    target.tv_3_month_price = finder.castView(view, marriage.uphone.com.marriage.R.id.tv_3_month_price, "field 'tv_3_month_price'");
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.tv_6_month_price, "field 'tv_6_month_price'");
    target.tv_6_month_price = finder.castView(view, marriage.uphone.com.marriage.R.id.tv_6_month_price, "field 'tv_6_month_price'");
    view = finder.findRequiredView(source, marriage.uphone.com.marriage.R.id.tv_12_month_price, "field 'tv_12_month_price'");
    target.tv_12_month_price = finder.castView(view, marriage.uphone.com.marriage.R.id.tv_12_month_price, "field 'tv_12_month_price'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.meHeadIv = null;
    target.meUsername = null;
    target.tvChongzhi = null;
    target.ivZhifubao = null;
    target.cbZhifubao = null;
    target.ivWeixin = null;
    target.cbWeixin = null;
    target.ll_1_month = null;
    target.ll_3_month = null;
    target.ll_6_month = null;
    target.ll_12_month = null;
    target.tv_1_month = null;
    target.tv_3_month = null;
    target.tv_6_month = null;
    target.tv_12_month = null;
    target.tv_1_month_price = null;
    target.tv_3_month_price = null;
    target.tv_6_month_price = null;
    target.tv_12_month_price = null;
  }
}
