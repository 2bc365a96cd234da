/*
 * Wires HomeFragment's four annotated view fields to views in the inflated layout, and clears them
 * on unbind so later code sees null instead of a detached view.
 */
package marriage.uphone.com.marriage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView looks the id up under source, then castView
    // converts the view to the field's type; the quoted text names the field in ButterKnife's
    // error when the view is absent.
    view = finder.findRequiredView(source, R.id.home_head_iv, "field 'homeHeadIv'");
    target.homeHeadIv = finder.castView(view, R.id.home_head_iv, "field 'homeHeadIv'");
    view = finder.findRequiredView(source, R.id.home_pipei, "field 'homePipei'");
    target.homePipei = finder.castView(view, R.id.home_pipei, "field 'homePipei'");
    view = finder.findRequiredView(source, R.id.rv_main2, "field 'rvMain2'");
    target.rvMain2 = finder.castView(view, R.id.rv_main2, "field 'rvMain2'");
    view = finder.findRequiredView(source, R.id.bga_mian2, "field 'bgaMian2'");
    target.bgaMian2 = finder.castView(view, R.id.bga_mian2, "field 'bgaMian2'");
  }

  @Override
  public void unbind(T target) {
    target.homeHeadIv = null;
    target.homePipei = null;
    target.rvMain2 = null;
    target.bgaMian2 = null;
  }
}
