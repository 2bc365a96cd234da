/*
 * Connects each view field of HomeInformationActivity to its view in the layout: it looks up the
 * layout id in the source through ButterKnife's finder and casts the result to the field's type.
 * unbind clears the same fields. findRequiredView fails when the id is absent from the inflated
 * layout, so bind has to run after the activity's content view is set.
 */
package marriage.uphone.com.marriage.activity;

import android.view.View;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;

/**
 * The bound T extends HomeInformationActivity, so this binder also serves subclasses. It writes
 * the fields directly, which means they cannot be private in the activity.
 */
public class HomeInformationActivity$$ViewBinder<T extends HomeInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view and casts it. The
    // quoted text names the field in any failure message, so a wrong id or type points straight at
    // the field involved.
    View view;
    view = finder.findRequiredView(source, R.id.fanhui_iv, "field 'fanhuiIv'");
    target.fanhuiIv = finder.castView(view, R.id.fanhui_iv, "field 'fanhuiIv'");
    view = finder.findRequiredView(source, R.id.jiben_userhead_iv, "field 'jibenUserheadIv'");
    target.jibenUserheadIv = finder.castView(view, R.id.jiben_userhead_iv, "field 'jibenUserheadIv'");
    view = finder.findRequiredView(source, R.id.jiben_username_tv, "field 'jibenUsernameTv'");
    target.jibenUsernameTv = finder.castView(view, R.id.jiben_username_tv, "field 'jibenUsernameTv'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.ziliao_rv_list, "field 'ziliaoRvList'");
    target.ziliaoRvList = finder.castView(view, R.id.ziliao_rv_list, "field 'ziliaoRvList'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv'");
    target.usernameTv = finder.castView(view, R.id.username_tv, "field 'usernameTv'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.age_tv, "field 'ageTv'");
    target.ageTv = finder.castView(view, R.id.age_tv, "field 'ageTv'");
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
    view = finder.findRequiredView(source, R.id.sex_tv, "field 'sexTv'");
    target.sexTv = finder.castView(view, R.id.sex_tv, "field 'sexTv'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.gongzuo_tv, "field 'gongzuoTv'");
    target.gongzuoTv = finder.castView(view, R.id.gongzuo_tv, "field 'gongzuoTv'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.adress_tv, "field 'adressTv'");
    target.adressTv = finder.castView(view, R.id.adress_tv, "field 'adressTv'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.xueli_tv, "field 'xueliTv'");
    target.xueliTv = finder.castView(view, R.id.xueli_tv, "field 'xueliTv'");
    // The cast target comes from the field's declared type, here SearchTipsGroupView. If the
    // layout puts a view of another class under rv_remen, binding fails at this cast rather than
    // later at first use.
    view = finder.findRequiredView(source, R.id.rv_remen, "field 'rvRemen'");
    target.rvRemen = finder.castView(view, R.id.rv_remen, "field 'rvRemen'");
    view = finder.findRequiredView(source, R.id.ll_chat, "field 'llChat'");
    target.llChat = finder.castView(view, R.id.ll_chat, "field 'llChat'");
    view = finder.findRequiredView(source, R.id.iv_liaotian, "field 'ivLiaotian'");
    target.ivLiaotian = finder.castView(view, R.id.iv_liaotian, "field 'ivLiaotian'");
    view = finder.findRequiredView(source, R.id.tv_liaotian, "field 'tvLiaotian'");
    target.tvLiaotian = finder.castView(view, R.id.tv_liaotian, "field 'tvLiaotian'");
  }

  /**
   * Nulls the same 22 fields that bind assigns, so the activity stops referencing its views. Any
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.fanhuiIv = null;
    target.jibenUserheadIv = null;
    target.jibenUsernameTv = null;
    target.llHead = null;
    target.ziliaoRvList = null;
    target.textView = null;
    target.tv1 = null;
    target.usernameTv = null;
    target.tv2 = null;
    target.ageTv = null;
    target.tv7 = null;
    target.sexTv = null;
    target.tv3 = null;
    target.gongzuoTv = null;
    target.tv4 = null;
    target.adressTv = null;
    target.tv5 = null;
    target.xueliTv = null;
    target.rvRemen = null;
    target.llChat = null;
    target.ivLiaotian = null;
    target.tvLiaotian = null;
  }
}
