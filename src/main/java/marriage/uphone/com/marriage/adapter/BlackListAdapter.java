/*
 * Shows a list of blocked users in a RecyclerView, one row per BlackListBean.Data entry in the
 * list passed to the constructor. Binding fills each row's portrait, display name and intro, and a
 * non-empty remark from RemarksUtil.remarkMap replaces the nickname. A tap on a row's remove icon
 * goes to an optional OnRemoveClickListener with the row's position; the adapter itself never
 * changes the list.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.BlackListBean;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.widget.CustomStrokeRoundView;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes show up on the next bind and in
     * getItemCount.
     */
    private List<BlackListBean.Data> datas;
    private OnRemoveClickListener onRemoveClickListener;

    public BlackListAdapter(Context context, List<BlackListBean.Data> datas) {
        mContext = context;
        this.datas = datas;
    }

    @Override
    public BlackListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the RecyclerView does not apply the layout params of the
        // layout's root view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_black_list, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BlackListBean.Data data = datas.get(position);
        holder.mPortrait.setAllPic(data.userType, data.gradeHeadUrl, data.portrait);
        String nickName = data.nickName;
        String remark = RemarksUtil.remarkMap.get(data.userId);
        // Example: nickname "Amy" with remark "" keeps "Amy", remark "Sis" shows "Sis", and a
        // userId with no entry in the map gives null and keeps the nickname.
        nickName = remark != null && remark.length() > 0 ? remark : nickName;
        holder.mNickname.setText(nickName);
        holder.mIntro.setText(data.intro);
        holder.mRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRemoveClickListener != null) {
                    // Passes the position this holder was bound at; with no listener set, the tap
                    // does nothing.
                    onRemoveClickListener.OnRemoveClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mRemove;
        public TextView mNickname;
        public TextView mIntro;
        public CustomStrokeRoundView mPortrait;

        public ViewHolder(View itemView) {
            super(itemView);
            mRemove = itemView.findViewById(R.id.item_blank_list_remove);
            mNickname = itemView.findViewById(R.id.item_blank_list_nickname);
            mIntro = itemView.findViewById(R.id.item_blank_list_desc);
            mPortrait = itemView.findViewById(R.id.item_blank_list_portrait);
        }
    }

    public interface OnRemoveClickListener {
        void OnRemoveClick(int position);
    }

    /**
     * Can be set before or after binding, since each click reads the field at tap time.
     */
    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }
}
