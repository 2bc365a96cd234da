/*
 * Feeds a list of home-page entries into a RecyclerView. onCreateViewHolder inflates
 * item_layout_home_page into a HomePageViewHolder, and onBindViewHolder passes the entry at each
 * position to that holder, which sets its views. The list is kept by reference, so edits the
 * caller makes to the same list object appear once the adapter is notified.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.HomePage;

public class HomePageRecyclerAdapter extends BaseRecyclerViewAdapter<HomePageViewHolder> {
    private List<HomePage.DataBean.ListBean> homePageList;
    private Context context;

    public HomePageRecyclerAdapter(Context context, List<HomePage.DataBean.ListBean> homePageList) {
        this.context = context;
        this.homePageList = homePageList;
    }

    @Override
    public HomePageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null if inflation throws, because the exception is only printed.
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_home_page, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HomePageViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(HomePageViewHolder holder, int position) {
        // The base adapter's bind step runs first, then the entry is handed to the holder.
        super.onBindViewHolder(holder, position);
        try {
            // An out-of-range position or a null list is caught, leaving that row unbound.
            holder.setHomePageDataBeanListBean(homePageList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw, which is caught, so the count stays 0 and the list shows
        // empty.
        int count = 0;
        try {
            count = homePageList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

}
