/*
 * Connects the change-password screen's layout views to the fields of ChangePayPwdActivity and
 * sends clicks on four of them to its onViewClicked method. bind must run once the activity's
 * views exist, since it looks each one up by id. unbind later clears the same fields.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import marriage.uphone.com.marriage.R;

public class ChangePayPwdActivity$$ViewBinder<T extends marriage.uphone.com.marriage.activity.ChangePayPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source through the finder, which fails when the id is absent,
   * then cast and stored in the matching field of target. The description string names the field
   * and method for that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_yuanpaypwd, "field 'tvYuanpaypwd' and method 'onViewClicked'");
    target.tvYuanpaypwd = finder.castView(view, R.id.tv_yuanpaypwd, "field 'tvYuanpaypwd'");
    // Clicks are wrapped in ButterKnife's debouncing listener, which drops a click that arrives
    // while an earlier one is still being handled. All four clickable views call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The two image views, and the labels and inputs that follow, only get fields and no click
    // listeners.
    view = finder.findRequiredView(source, R.id.iv_yuanpaypwd, "field 'ivYuanpaypwd'");
    target.ivYuanpaypwd = finder.castView(view, R.id.iv_yuanpaypwd, "field 'ivYuanpaypwd'");
    view = finder.findRequiredView(source, R.id.tv_loginpwd, "field 'tvLoginpwd' and method 'onViewClicked'");
    target.tvLoginpwd = finder.castView(view, R.id.tv_loginpwd, "field 'tvLoginpwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_loginpwd, "field 'ivLoginpwd'");
    target.ivLoginpwd = finder.castView(view, R.id.iv_loginpwd, "field 'ivLoginpwd'");
    view = finder.findRequiredView(source, R.id.tv_yuanpay_pwd, "field 'tv_YuanpayPwd'");
    target.tv_YuanpayPwd = finder.castView(view, R.id.tv_yuanpay_pwd, "field 'tv_YuanpayPwd'");
    view = finder.findRequiredView(source, R.id.ed_yuanpay_pwd, "field 'edYuanpayPwd'");
    target.edYuanpayPwd = finder.castView(view, R.id.ed_yuanpay_pwd, "field 'edYuanpayPwd'");
    view = finder.findRequiredView(source, R.id.tv_new_pwd, "field 'tvNewPwd'");
    target.tvNewPwd = finder.castView(view, R.id.tv_new_pwd, "field 'tvNewPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.tv_queren_pwd, "field 'tvQuerenPwd'");
    target.tvQuerenPwd = finder.castView(view, R.id.tv_queren_pwd, "field 'tvQuerenPwd'");
    view = finder.findRequiredView(source, R.id.et_queren_pwd, "field 'etQuerenPwd'");
    target.etQuerenPwd = finder.castView(view, R.id.et_queren_pwd, "field 'etQuerenPwd'");
    view = finder.findRequiredView(source, R.id.bt_querenpay, "field 'btQuerenpay' and method 'onViewClicked'");
    target.btQuerenpay = finder.castView(view, R.id.bt_querenpay, "field 'btQuerenpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_querenlogin, "field 'btQuerenlogin' and method 'onViewClicked'");
    target.btQuerenlogin = finder.castView(view, R.id.bt_querenlogin, "field 'btQuerenlogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set in bind, so the target no longer holds the views. Listeners attached to
   * the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvYuanpaypwd = null;
    target.ivYuanpaypwd = null;
    target.tvLoginpwd = null;
    target.ivLoginpwd = null;
    target.tv_YuanpayPwd = null;
    target.edYuanpayPwd = null;
    target.tvNewPwd = null;
    target.etNewPwd = null;
    target.tvQuerenPwd = null;
    target.etQuerenPwd = null;
    target.btQuerenpay = null;
    target.btQuerenlogin = null;
  }
}
