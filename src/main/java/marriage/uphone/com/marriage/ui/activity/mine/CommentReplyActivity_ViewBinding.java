/*
 * Connects CommentReplyActivity's annotated fields to the views with matching ids under a root
 * view, and routes taps on the return icon to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind nulls the fields and removes the listener, and it may
 * run only once.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import marriage.uphone.com.marriage.R;

public class CommentReplyActivity_ViewBinding implements Unbinder {
  private CommentReplyActivity target;

  private View viewIvReturn;

  public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerViewCommentReply = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_comment_reply, "field 'mRecyclerViewCommentReply'", RecyclerView.class);
    target.mSmartRefreshLayoutCommentReply = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_comment_reply, "field 'mSmartRefreshLayoutCommentReply'", SmartRefreshLayout.class);
    // The return icon has no field in the activity, so only its view is kept here, which lets
    // unbind detach the listener later.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    // DebouncingOnClickListener ignores taps that come too close together, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentReplyActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerViewCommentReply = null;
    target.mSmartRefreshLayoutCommentReply = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
