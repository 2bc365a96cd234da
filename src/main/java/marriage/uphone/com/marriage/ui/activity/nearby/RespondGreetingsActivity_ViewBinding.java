/*
 * Finds the reply screen's views under a root view, stores them in the activity's fields, and
 * routes clicks on six views to the activity's onViewClicked. Four of those clickable views are
 * also stored in activity fields: the two head photos, the reply text and the send button. The two
 * return views are held only in this class. Each clickable view is kept in a view-numbered field
 * so unbind can remove its listener, and unbind may run only once.
 */
package marriage.uphone.com.marriage.ui.activity.nearby;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class RespondGreetingsActivity_ViewBinding implements Unbinder {
  private RespondGreetingsActivity target;

  private View view2131297123;

  private View view2131297126;

  private View view2131297068;

  private View view2131297104;

  private View view2131297132;

  private View view2131297133;

  /**
   * Searches the window's decor view, so the content view must already be set when this runs.
   */
  public RespondGreetingsActivity_ViewBinding(RespondGreetingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RespondGreetingsActivity_ViewBinding(final RespondGreetingsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    // When a view is both a field and a click target, one lookup serves both purposes: the found
    // view is cast for the field, and the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.id_iv_head_photo, "field 'mIvHeadPhoto' and method 'onViewClicked'");
    target.mIvHeadPhoto = Utils.castView(view, R.id.id_iv_head_photo, "field 'mIvHeadPhoto'", ImageView.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_reply_head_photo, "field 'mIvReplyHeadPhoto' and method 'onViewClicked'");
    target.mIvReplyHeadPhoto = Utils.castView(view, R.id.id_iv_reply_head_photo, "field 'mIvReplyHeadPhoto'", ImageView.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.id_tv_age, "field 'mTvAge'", TextView.class);
    // The id_iv_member view is stored in the field mIvVip; the id and the field have different
    // names.
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.id_iv_member, "field 'mIvVip'", ImageView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.id_tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.id_tv_credit, "field 'mTvCredit'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.id_ll_reply, "field 'mLlReply'", LinearLayout.class);
    target.mLlReplyReply = Utils.findRequiredViewAsType(source, R.id.id_rl_input_reply, "field 'mLlReplyReply'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tv_reply, "field 'mTvReply' and method 'onViewClicked'");
    target.mTvReply = Utils.castView(view, R.id.id_tv_reply, "field 'mTvReply'", TextView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_send, "field 'mTvSend' and method 'onViewClicked'");
    // The Button goes into the field mTvSend; the activity disables it while a reply is being sent
    // and enables it again when a result arrives.
    target.mTvSend = Utils.castView(view, R.id.id_btn_send, "field 'mTvSend'", Button.class);
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReplyNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_reply_nickname, "field 'mTvReplyNickname'", TextView.class);
    target.mEtReplyInputNews = Utils.findRequiredViewAsType(source, R.id.id_et_reply_input_news, "field 'mEtReplyInputNews'", EditText.class);
    // Return views get no activity field, only a click listener.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity handles this view by switching back to the greeting panel, not by finishing.
    view = Utils.findRequiredView(source, R.id.id_iv_reply_return, "method 'onViewClicked'");
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RespondGreetingsActivity target = this.target;
    // A second call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvHeadPhoto = null;
    target.mIvReplyHeadPhoto = null;
    target.mTvNickname = null;
    target.mTvAge = null;
    target.mIvVip = null;
    target.mTvDistance = null;
    target.mTvCredit = null;
    target.mTvContent = null;
    target.mLlReply = null;
    target.mLlReplyReply = null;
    target.mTvReply = null;
    target.mTvSend = null;
    target.mTvReplyNickname = null;
    target.mEtReplyInputNews = null;

    // Each stored click view drops its listener, so no listener refers to the activity after
    // unbind.
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
  }
}
