/*
 * Binds ReplyActivity's six views to its fields by id. Clicks on the back arrow and the send
 * button both go to onViewClicked with the tapped view, which picks the action from its id. unbind
 * clears the fields and both listeners and may run only once.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  private View viewIdBtnSend;

  private View viewIdIvReturn;

  public ReplyActivity_ViewBinding(ReplyActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHeadPhoto = Utils.findRequiredViewAsType(source, R.id.id_iv_head_photo, "field 'mIvHeadPhoto'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.id_et_content, "field 'mEtContent'", EditText.class);
    // The send button is both a field and a click target: findRequiredView fetches it once, and
    // castView checks that it is a Button and throws IllegalStateException otherwise.
    view = Utils.findRequiredView(source, R.id.id_btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.id_btn_send, "field 'mBtnSend'", Button.class);
    viewIdBtnSend = view;
    // DebouncingOnClickListener drops extra taps that arrive before the main thread runs again;
    // this works alongside the button being disabled while a reply is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIdIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvHeadPhoto = null;
    target.mTvNickname = null;
    target.mTvContent = null;
    target.mEtContent = null;
    target.mBtnSend = null;

    viewIdBtnSend.setOnClickListener(null);
    viewIdBtnSend = null;
    viewIdIvReturn.setOnClickListener(null);
    viewIdIvReturn = null;
  }
}
