/*
 * Feeds a comment list into a RecyclerView, giving each row a CommentListViewHolder from the
 * item_layout_comment_list_textview layout. onBindViewHolder passes the comment at each position
 * to the holder's binder. A null list counts as zero rows, because the exception from size() is
 * caught.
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

/**
 * 评论列表
 */
public class CommentListRecyclerAdapter extends BaseRecyclerViewAdapter<CommentListViewHolder> {

    private Context context;
    private List<CommentList.DataBean.ListBean.CommentListBean> comment_list;


    public CommentListRecyclerAdapter(Context context, List<CommentList.DataBean.ListBean.CommentListBean> comment_list) {
        this.context = context;
        this.comment_list = comment_list;
    }

    @Override
    public CommentListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentListViewHolder viewHolder = null;
        View itemView = null;
        try {
            // If inflation fails, itemView stays null and the holder's construction below throws,
            // since RecyclerView.ViewHolder rejects a null view.
            itemView = LayoutInflater.
                    from(context).inflate(R.layout.item_layout_comment_list_textview, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder = new CommentListViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {
            // A null list throws here, the catch prints it, and 0 is returned.
            count = comment_list.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public void onBindViewHolder(CommentListViewHolder holder,
                                 int position) {
        super.onBindViewHolder(holder, position);
        try {
            // Any exception, such as an index past a list that changed without a refresh, is only
            // printed, and the row keeps its old content.
            holder.setCommentListDataBeanListBeanCommentListBean(comment_list.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
