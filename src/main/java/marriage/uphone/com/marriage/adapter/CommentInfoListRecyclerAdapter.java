/*
 * Feeds the profile detail page's full comment list into a RecyclerView. Each row gets a
 * CommentInfoListViewHolder built with this context, and onBindViewHolder passes the comment at
 * that position to the holder's binder. A null list counts as zero rows, because the exception
 * from size() is caught.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.CommentInfo;

//TASK 个人详情页面：查看全部评论
public class CommentInfoListRecyclerAdapter extends BaseRecyclerViewAdapter<CommentInfoListViewHolder> {

    private Context context;
    private List<CommentInfo.DataBean.InfoBean.CommentListBean> comment_list;


    public CommentInfoListRecyclerAdapter(Context context, List<CommentInfo.DataBean.InfoBean.CommentListBean> comment_list) {
        this.context = context;
        this.comment_list = comment_list;
    }

    @Override
    public CommentInfoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentInfoListViewHolder viewHolder = null;
        View itemView = null;
        try {
            // If inflation fails, itemView stays null and the ViewHolder constructor outside the
            // try throws IllegalArgumentException, since RecyclerView.ViewHolder rejects a null
            // view.
            itemView = LayoutInflater.
                    from(context).inflate(R.layout.item_layout_comment_info_list, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder = new CommentInfoListViewHolder(itemView, context);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {
            // A null list throws here, the catch prints it, and 0 is returned, so the list shows
            // empty.
            count = comment_list.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public void onBindViewHolder(CommentInfoListViewHolder holder,
                                 int position) {
        super.onBindViewHolder(holder, position);
        try {
            // Exceptions here, such as an index past a list that changed without a refresh, are
            // only printed, and the row keeps whatever it last showed.
            holder.setCommentInfoDataBeanListBeanCommentListBean(comment_list.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
