/*
 * Feeds a list of nearby users into a RecyclerView. onCreateViewHolder inflates item_layout_nearby
 * and wraps it in NearbyUsersViewHolder, onBindViewHolder passes the entry at each position to
 * that holder, and getItemCount returns the list size. The list is kept by reference, so the
 * adapter reflects whatever the caller's list holds when it is notified.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.Nearby;

public class NearbyUsersRecyclerAdapter extends BaseRecyclerViewAdapter<NearbyUsersViewHolder> {

    private Context context;
    private List<Nearby.DataBean.ListBean> nearbyListBeanList;

    public NearbyUsersRecyclerAdapter(Context context, List<Nearby.DataBean.ListBean> nearbyListBeanList) {
        this.context = context;
        this.nearbyListBeanList = nearbyListBeanList;
    }

    @NonNull
    @Override
    public NearbyUsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate=null;
        try {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_nearby, parent, false);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The holder uses this context to load the rounded avatar and to look up the gender badge
        // drawables.
        return new NearbyUsersViewHolder(inflate,context);
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyUsersViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        try {
            // A null list or an out-of-range position is caught and printed, and the row keeps its
            // earlier content.
            holder.setNearbyDataBeanListBean(nearbyListBeanList.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        int size=0;
        try {
            // A null list throws here and is reported as 0 items.
            size=nearbyListBeanList.size();
        }catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }
}
