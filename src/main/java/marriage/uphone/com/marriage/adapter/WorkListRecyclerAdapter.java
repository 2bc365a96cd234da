/*
 * Binds the entries of a WorkList to RecyclerView rows. Rows inflate item_layout_work_list into a
 * WorkListViewHolder, and each bind passes the DataBean at that position in workList.getData() to
 * the holder.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.WorkList;

public class WorkListRecyclerAdapter extends BaseRecyclerViewAdapter<WorkListViewHolder> {

    Context context;

    /**
     * Row count and row data are both read from this object's data list on each call, so changes
     * to that list show once the adapter is notified.
     */
    WorkList workList;

    public WorkListRecyclerAdapter(Context context, WorkList workList) {
        this.context=context;
        this.workList=workList;
    }

    @Override
    public WorkListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.item_layout_work_list,parent,false);
        return new WorkListViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return workList.getData().size();
    }

    @Override
    public void onBindViewHolder(WorkListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            holder.setWorkListDataBean(workList.getData().get(position));
        }catch (Exception e){e.printStackTrace();}
    }
}
