package marriage.uphone.com.marriage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.views.GifImageView;

public class PipeizhongActivity$$ViewBinder<T extends PipeizhongActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui'");
    target.ivFanhui = finder.castView(view, R.id.iv_fanhui, "field 'ivFanhui'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_tv4, "field 'tvTv4'");
    target.tvTv4 = finder.castView(view, R.id.tv_tv4, "field 'tvTv4'");
    view = finder.findRequiredView(source, R.id.tv_fanhui, "field 'tvFanhui'");
    target.tvFanhui = finder.castView(view, R.id.tv_fanhui, "field 'tvFanhui'");
  }

  @Override
  public void unbind(T target) {
    target.pb = null;
    target.ivFanhui = null;
    target.tv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvTv4 = null;
    target.tvFanhui = null;
  }
}
