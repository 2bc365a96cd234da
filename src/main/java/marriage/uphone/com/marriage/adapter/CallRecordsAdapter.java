/*
 * Lists call records, one row per CallRecordsBean.Data, with a portrait, a name, a call count, a
 * time and a status badge; a non-empty remark from RemarksUtil.remarkMap replaces nick_name. The
 * adapter is the click listener for every row: binding stores the row position as the item view's
 * tag, and onClick reads the tag back and passes it to an optional OnItemClickListener. setDatas
 * and addDatas change only the data, so the caller must notify the adapter before the rows update.
 */
package marriage.uphone.com.marriage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.CallRecordsBean;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;

public class CallRecordsAdapter extends RecyclerView.Adapter<CallRecordsAdapter.ViewHolder> implements View.OnClickListener{
    private Activity activity;
    /**
     * The same list object the caller passed or set; addDatas appends to it, so it must be
     * mutable.
     */
    private List<CallRecordsBean.Data> datas;

    public CallRecordsAdapter(List<CallRecordsBean.Data> datas, Activity activity) {
        this.activity = activity;
        this.datas = datas;
    }
    public void setDatas(List<CallRecordsBean.Data> datas){
        this.datas = datas;
    }
    /**
     * Calls addAll on the current list, so a null argument throws NullPointerException.
     */
    public void addDatas(List<CallRecordsBean.Data> list){
        this.datas.addAll(list);
    }
    /**
     * Returns the live list, not a copy, so edits made through it change what the adapter shows.
     */
    public List<CallRecordsBean.Data> getDatas(){
        return this.datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_call_records,parent,false));
        // One listener serves all rows; the tag set in onBindViewHolder tells it which row was
        // tapped.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CallRecordsBean.Data data = datas.get(position);
        // The portrait URL goes through PictureUtil.resize with the "_100-" argument before it is
        // loaded.
        holder.itemCallPortrait.setImageURI(PictureUtil.resize(data.portrait, "_100-"));
        String name = data.nick_name;
        if(data.userId!=null){
            String remark=RemarksUtil.remarkMap.get(data.userId);
            if(remark!=null && remark.length()>0){
                name=remark;
            }
        }
        holder.itemName.setText(name);
        // The count shows only for two or more calls: null or 1 hides it, and 3 shows the
        // call_records_num string formatted with 3.
        if(data.count!=null && data.count>1){
            String countStr = activity.getString(R.string.call_records_num,data.count);
            holder.itemCallNum.setText(countStr);
            holder.itemCallNum.setVisibility(View.VISIBLE);
        }else{
            holder.itemCallNum.setVisibility(View.GONE);
        }
        // Cleared when missing, so a recycled row does not keep the time from its previous record.
        if(data.create_time!=null){
            holder.itemCallTime.setText(NimUtil.imTime(data.create_time));
        }else{
            holder.itemCallTime.setText("");
        }
        if(data.userStatus!=null){
            setUserState(holder.itemCallState,data.userStatus);
        }else{
            // Clearing the background likewise stops a recycled row from keeping an earlier user's
            // status badge.
            holder.itemCallState.setBackground(null);
        }
        // The tag must be set on every bind, because onClick casts it to int and a recycled view
        // would otherwise report an old position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView itemCallPortrait;
        View itemCallState;
        TextView itemName;
        TextView itemCallNum;
        TextView itemCallTime;
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.itemCallPortrait = itemView.findViewById(R.id.itemCallPortrait);
            this.itemCallState = itemView.findViewById(R.id.itemCallState);
            this.itemName = itemView.findViewById(R.id.itemName);
            this.itemCallNum = itemView.findViewById(R.id.itemCallNum);
            this.itemCallTime = itemView.findViewById(R.id.itemCallTime);
        }
    }
    /**
     * Status 3 gets the busy badge and 2 the online badge; any other value, such as 0 or 1, gets
     * the disturb badge.
     */
    private void setUserState(View container,int userState){
        switch (userState){
            case 3:
                container.setBackground(activity.getResources().getDrawable(R.drawable.user_state_busy,null));
                break;
            case 2:
                container.setBackground(activity.getResources().getDrawable(R.drawable.user_state_online,null));
                break;
            default:
                container.setBackground(activity.getResources().getDrawable(R.drawable.user_state_disturb,null));
                break;
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
