/*
 * Connects ForgotPwdActivity's nine view fields to its layout. bind finds each required id in
 * source, casts the view to the field's type and stores it on target. fot_tv_yanzheng (send code)
 * and tv_forgot (submit) also get a debouncing listener that passes the clicked view to
 * target.onViewClicked, which switches on its id. unbind clears every field that bind set.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import marriage.uphone.com.marriage.R;

public class ForgotPwdActivity$$ViewBinder<T extends ForgotPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail and name this field in its error, so the layout
    // must contain all nine ids.
    view = finder.findRequiredView(source, R.id.fot_mima, "field 'fotMima'");
    target.fotMima = finder.castView(view, R.id.fot_mima, "field 'fotMima'");
    view = finder.findRequiredView(source, R.id.fot_et_yanzheng, "field 'fotetYanzheng'");
    target.fotetYanzheng = finder.castView(view, R.id.fot_et_yanzheng, "field 'fotetYanzheng'");
    view = finder.findRequiredView(source, R.id.fot_tv_yanzheng, "field 'fottvYanzheng' and method 'onViewClicked'");
    target.fottvYanzheng = finder.castView(view, R.id.fot_tv_yanzheng, "field 'fottvYanzheng'");
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked, so one tap
    // sends only one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fot_phone, "field 'fotPhone'");
    target.fotPhone = finder.castView(view, R.id.fot_phone, "field 'fotPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.fot_again, "field 'fotAgain'");
    target.fotAgain = finder.castView(view, R.id.fot_again, "field 'fotAgain'");
    view = finder.findRequiredView(source, R.id.ll_again, "field 'llAgain'");
    target.llAgain = finder.castView(view, R.id.ll_again, "field 'llAgain'");
    view = finder.findRequiredView(source, R.id.iv_again, "field 'ivAgain'");
    target.ivAgain = finder.castView(view, R.id.iv_again, "field 'ivAgain'");
    view = finder.findRequiredView(source, R.id.tv_forgot, "field 'tvForgot' and method 'onViewClicked'");
    target.tvForgot = finder.castView(view, R.id.tv_forgot, "field 'tvForgot'");
    // A tap on submit goes through the same onViewClicked as the send-code button, and the view id
    // picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this, the activity's view fields are null, so nothing may touch them once views are
   * unbound.
   */
  @Override public void unbind(T target) {
    target.fotMima = null;
    target.fotetYanzheng = null;
    target.fottvYanzheng = null;
    target.fotPhone = null;
    target.llPhone = null;
    target.fotAgain = null;
    target.llAgain = null;
    target.ivAgain = null;
    target.tvForgot = null;
  }
}
