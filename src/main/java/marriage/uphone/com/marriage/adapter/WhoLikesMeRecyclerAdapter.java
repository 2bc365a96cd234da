/*
 * Binds a list of QuickMatchLikeMe.DataBean.ListBean entries to rows inflated from
 * item_layout_who_likes_me, handing each entry to WhoLikesMeViewHolder, which fills the row's
 * views.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.QuickMatchLikeMe;

/**
 *  谁喜欢我的 Adapter
 */
public class WhoLikesMeRecyclerAdapter extends BaseRecyclerViewAdapter<WhoLikesMeViewHolder> {

    private List<QuickMatchLikeMe.DataBean.ListBean> quickMatchLikeMeListBeanLis;
    private Context context;

    public WhoLikesMeRecyclerAdapter(Context context, List<QuickMatchLikeMe.DataBean.ListBean> quickMatchLikeMeListBeanLis) {
        this.context = context;
        this.quickMatchLikeMeListBeanLis = quickMatchLikeMeListBeanLis;
    }

    @Override
    public WhoLikesMeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_who_likes_me, parent, false);
        // The context is handed to the holder because it loads drawables and images itself.
        return new WhoLikesMeViewHolder(inflate, context);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; a null list throws here.
        return quickMatchLikeMeListBeanLis.size();
    }


    @Override
    public void onBindViewHolder(WhoLikesMeViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // A failure while fetching or binding the entry is only printed, leaving the row with
        // whatever it showed before.
        try {
            holder.setQuickMatchDataBeanListBean(quickMatchLikeMeListBeanLis.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
