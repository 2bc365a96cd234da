/*
 * Lists reply entries in a RecyclerView. Rows are inflated from item_layout_comment_replay and
 * wrapped in a CommentReplyViewHolder that gets the adapter's Context. Each row is bound by
 * position to an entry of the caller's list. The list reference is stored as given, so the
 * caller's later changes are seen after the adapter is notified.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.CommentReply;

public class CommentReplyRecyclerAdapter extends BaseRecyclerViewAdapter<CommentReplyViewHolder> {
    private Context                                   context;
    private List<CommentReply.DataBean.ListBean> commentReplyListBeanList;

    public CommentReplyRecyclerAdapter(Context context, List<CommentReply.DataBean.ListBean> commentReplyListBeanList) {
        this.context = context;
        this.commentReplyListBeanList = commentReplyListBeanList;
    }

    @Override
    public CommentReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_comment_replay, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Context handed over here is the one the holder later passes to ImageLoaderManager
        // for both avatar loads.
        return new CommentReplyViewHolder(view, context);
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws here, and the catch reports zero rows instead of crashing the
            // RecyclerView.
            return commentReplyListBeanList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(CommentReplyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // Only get can fail at this level, since the holder catches its own binding errors;
            // such a failure is printed and the row keeps its recycled content.
            holder.setCommentReplyDataBeanListBean(commentReplyListBeanList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
