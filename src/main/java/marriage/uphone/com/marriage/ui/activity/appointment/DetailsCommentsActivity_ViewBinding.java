/*
 * Connects the views of the comment-detail layout to the activity's fields and sends clicks on the
 * send button and the return icon to onViewClicked. The one-argument constructor searches the
 * window's decor view, the two-argument one any given root. unbind undoes the work: it clears the
 * fields and detaches both click listeners, and it may run only once.
 */
package marriage.uphone.com.marriage.ui.activity.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import marriage.uphone.com.marriage.R;

public class DetailsCommentsActivity_ViewBinding implements Unbinder {
  private DetailsCommentsActivity target;

  /**
   * Kept so unbind can remove the send button's listener.
   */
  private View viewBtnSend;

  /**
   * Kept so unbind can remove the return icon's listener; the icon has no field in the activity.
   */
  private View viewIvReturn;

  public DetailsCommentsActivity_ViewBinding(DetailsCommentsActivity target) {
    // Using the decor view as root means every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsCommentsActivity_ViewBinding(final DetailsCommentsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHeadPhoto = Utils.findRequiredViewAsType(source, R.id.id_iv_head_photo, "field 'mIvHeadPhoto'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.id_tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.id_tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    target.mRecyclerViewCommentList = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_comment_list, "field 'mRecyclerViewCommentList'", RecyclerView.class);
    target.mEtReply = Utils.findRequiredViewAsType(source, R.id.id_et_reply, "field 'mEtReply'", EditText.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The send button is found once and serves both as the mBtnSend field and as the click target.
    view = Utils.findRequiredView(source, R.id.id_btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.id_btn_send, "field 'mBtnSend'", Button.class);
    viewBtnSend = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlInput = Utils.findRequiredViewAsType(source, R.id.id_ll_input, "field 'mLlInput'", RelativeLayout.class);
    // Only a click handler is attached here, since the activity keeps no field for the return
    // icon.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsCommentsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvHeadPhoto = null;
    target.mTvNickname = null;
    target.mTvAge = null;
    target.mTvCreateTime = null;
    target.mTvContent = null;
    target.mRecyclerViewCommentList = null;
    target.mEtReply = null;
    target.mSmartRefreshLayout = null;
    target.mBtnSend = null;
    target.mLlInput = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
