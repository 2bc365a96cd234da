/*
 * Looks up four views of a MessageAdapter.ViewHolder by id and casts them into its fields,
 * throwing with the field name if any id is missing from the row. unbind sets all four fields back
 * to null. bind must run before the holder is used, since MessageAdapter's onBindViewHolder reads
 * three of these fields.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;

import marriage.uphone.com.marriage.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends marriage.uphone.com.marriage.adapter.MessageAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xiaoxi, "field 'tvXiaoxi'");
    target.tvXiaoxi = finder.castView(view, R.id.tv_xiaoxi, "field 'tvXiaoxi'");
    view = finder.findRequiredView(source, R.id.time1_tv, "field 'time1Tv'");
    target.time1Tv = finder.castView(view, R.id.time1_tv, "field 'time1Tv'");
    view = finder.findRequiredView(source, R.id.xitongxiaoxi_rl, "field 'xitongxiaoxiRl'");
    target.xitongxiaoxiRl = finder.castView(view, R.id.xitongxiaoxi_rl, "field 'xitongxiaoxiRl'");
    view = finder.findRequiredView(source, R.id.tv_context, "field 'tvContext'");
    target.tvContext = finder.castView(view, R.id.tv_context, "field 'tvContext'");
  }

  @Override
  public void unbind(T target) {
    target.tvXiaoxi = null;
    target.time1Tv = null;
    target.xitongxiaoxiRl = null;
    target.tvContext = null;
  }
}
