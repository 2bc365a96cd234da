/*
 * Feeds top-level comment entries into a RecyclerView. Each row is inflated from
 * item_layout_comment and wrapped in a CommentViewHolder that receives the adapter's Context. The
 * row is then bound to the list entry at its position. The constructor stores the caller's list
 * reference as given, so later edits to that list appear once the adapter is notified.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.CommentList;

public class CommentRecyclerAdapter extends BaseRecyclerViewAdapter<CommentViewHolder> {

    private Context                              context;
    private List<CommentList.DataBean.ListBean> commentListListBeanList;

    public CommentRecyclerAdapter(Context context, List<CommentList.DataBean.ListBean> commentListListBeanList) {
        this.context = context;
        this.commentListListBeanList = commentListListBeanList;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            // Passing the parent with attachToRoot false lets the parent's layout params apply,
            // while RecyclerView itself attaches the view.
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_comment, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new CommentViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // An out-of-range position or any other failure here is printed and swallowed, leaving
            // the holder with its recycled content.
            holder.setCommentListDataBeanListBean(commentListListBeanList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list makes size() throw; the exception is caught and the count falls back to
            // 0.
            return commentListListBeanList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
