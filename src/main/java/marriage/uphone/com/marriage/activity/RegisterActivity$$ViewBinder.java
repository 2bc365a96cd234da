/*
 * Wires RegisterActivity's annotated view fields to the views of its inflated layout and connects
 * its two click handlers, following ButterKnife's ViewBinder contract. bind looks up each id in
 * the source, casts the view to the field's declared type and assigns it on the target. unbind
 * later nulls the same fields so the activity stops holding view references. bind must run after
 * the layout exists, which RegisterActivity arranges by calling ButterKnife.bind right after
 * setContentView.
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

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView. The quoted description names the field and,
   * for clickable views, the handler method. ButterKnife uses it in the error it reports when an
   * id is missing or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mima, "field 'etMima'");
    target.etMima = finder.castView(view, R.id.et_mima, "field 'etMima'");
    view = finder.findRequiredView(source, R.id.ll_mima, "field 'llMima'");
    target.llMima = finder.castView(view, R.id.ll_mima, "field 'llMima'");
    view = finder.findRequiredView(source, R.id.iv_mima, "field 'ivMima'");
    target.ivMima = finder.castView(view, R.id.iv_mima, "field 'ivMima'");
    view = finder.findRequiredView(source, R.id.iv_yanzhneg, "field 'ivYanzhneg'");
    target.ivYanzhneg = finder.castView(view, R.id.iv_yanzhneg, "field 'ivYanzhneg'");
    view = finder.findRequiredView(source, R.id.et_yanzhneg, "field 'etYanzhneg'");
    target.etYanzhneg = finder.castView(view, R.id.et_yanzhneg, "field 'etYanzhneg'");
    view = finder.findRequiredView(source, R.id.tv_yanzheng, "field 'tvYanzheng' and method 'onViewClicked'");
    target.tvYanzheng = finder.castView(view, R.id.tv_yanzheng, "field 'tvYanzheng'");
    // The debouncing listener drops taps that come too soon after a previous one, so a double tap
    // on the send-code text does not request two codes. The view is passed through so
    // onViewClicked can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yanzheng, "field 'llYanzheng'");
    target.llYanzheng = finder.castView(view, R.id.ll_yanzheng, "field 'llYanzheng'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.et_again, "field 'etAgain'");
    target.etAgain = finder.castView(view, R.id.et_again, "field 'etAgain'");
    view = finder.findRequiredView(source, R.id.ll_again, "field 'llAgain'");
    target.llAgain = finder.castView(view, R.id.ll_again, "field 'llAgain'");
    view = finder.findRequiredView(source, R.id.iv_again, "field 'ivAgain'");
    target.ivAgain = finder.castView(view, R.id.iv_again, "field 'ivAgain'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    // Shares the same onViewClicked target as the send-code text; the register branch there is
    // chosen by R.id.tv_register.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin'");
    target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    view = finder.findRequiredView(source, R.id.ll_xieyi, "field 'llXieyi'");
    target.llXieyi = finder.castView(view, R.id.ll_xieyi, "field 'llXieyi'");
  }

  /**
   * Clears the same seventeen fields that bind assigned; the click listeners set on the views are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.etMima = null;
    target.llMima = null;
    target.ivMima = null;
    target.ivYanzhneg = null;
    target.etYanzhneg = null;
    target.tvYanzheng = null;
    target.llYanzheng = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etAgain = null;
    target.llAgain = null;
    target.ivAgain = null;
    target.tvRegister = null;
    target.cbLogin = null;
    target.tvXieyi = null;
    target.llXieyi = null;
  }
}
