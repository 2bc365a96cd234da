/*
 * Lists followed users (type 1) or fans (any other type) and forwards taps to one
 * OnOperationClickListener. Each bind shows a nickname, replaced by a remark from
 * RemarksUtil.remarkMap when one is non-empty, along with the online dot, the intro and the
 * portrait. The follow button's text, top icon and state code come from the three-element array
 * that RelationshipUtil.setFollowStatus returns. Three targets report to the same listener: the
 * follow button, the whole row and the notify switch. How the switch behaves depends on type and
 * on the user type read once from UserDataUtils in the constructor.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.FollowAndFansBean;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.tencent.RelationshipUtil;
import marriage.uphone.com.marriage.widget.CustomDot;
import marriage.uphone.com.marriage.widget.CustomStrokeRoundView;

public class FollowAndFansAdapter extends RecyclerView.Adapter<FollowAndFansAdapter.ViewHolder> {
    private List<FollowAndFansBean.Data> datas;
    /*1关注 2粉丝*/
    public int type = 1;
    private Context mContext;
    private OnOperationClickListener onOperationClickListener;
    /**
     * Read once in the constructor, so a later change to the stored user type is not seen by this
     * adapter.
     */
    private int userType = 0;

    public FollowAndFansAdapter(Context mContext,int type, List<FollowAndFansBean.Data> datas) {
        this.type = type;
        this.mContext = mContext;
        this.datas = datas;
        userType = UserDataUtils.getUserType(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item's root layout_* attributes are not resolved
        // against the RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_follow_and_fans_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        FollowAndFansBean.Data data = datas.get(position);
        /*昵称*/
        String nickname = data.nickName;
        /*备注*/
        String remarks = RemarksUtil.remarkMap.get(data.userId);
        // The remark wins only when it is non-null and non-empty; with nickName "A" and remark "",
        // the row shows "A".
        if (remarks != null && remarks.length() > 0) {
            nickname = remarks;
        }
        holder.mNickname.setText(nickname);
        holder.mStatus.setStatus(data.status);
        holder.mIntro.setText(data.intro);
        /*是否关注*/
        final int[] followStatus = RelationshipUtil.setFollowStatus(data.followStatus);

        // The array holds a drawable resource at index 1, a string resource at index 0 and a state
        // code at index 2, which is passed on as currentState.
        Drawable drawable= mContext.getResources().getDrawable(followStatus[1]);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon goes in the top slot, above the button text.
        holder.mFollowStatus.setCompoundDrawables(null, drawable, null, null);
        holder.mFollowStatus.setText(followStatus[0]);
        // Portrait and grade frame are set only when a portrait URL is present; otherwise the view is hidden.
        if (data.portrait != null && data.portrait.length() > 0) {
            // VISIBLE is set again each time because a reused holder may have been made INVISIBLE
            // by an earlier bind; INVISIBLE keeps the portrait's space in the layout.
            holder.mPortrait.setVisibility(View.VISIBLE);
            holder.mPortrait.setAllPic(data.userType,data.gradeHeadUrl, data.portrait);
        } else {
            holder.mPortrait.setVisibility(View.INVISIBLE);
        }
        holder.mFollowStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperationClickListener != null) {
                    // Passes the follow state captured at bind time, so the callback sees the
                    // state the row is displaying.
                    onOperationClickListener.onOperationClick(data, position,followStatus[2]);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperationClickListener != null) {
                    // Data and position are captured per bind, as they are for the other two
                    // targets.
                    onOperationClickListener.onItemClick(data,position);
                }
            }
        });
        holder.faf_state_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperationClickListener != null) {
                    onOperationClickListener.userOnlineNotify(data, position);
                }
            }
        });
        // For followed users the switch is always shown, labelled as online notification, and
        // selected whenever accuptOrNo is nonzero.
        if (type == 1){
            holder.faf_state_view.setVisibility(View.VISIBLE);
            holder.faf_text.setText(R.string.follow_and_fans_item_online);
            /*0不开启通知*/
            if (data.accuptOrNo == 0) {
                holder.faf_state.setSelected(false);
            }else {
                holder.faf_state.setSelected(true);
            }
        }else {
            // For fans, user type 1 hides the switch; other user types show it labelled as inform,
            // selected whenever sendOrNo is nonzero.
            if (userType == 1) {
                holder.faf_state_view.setVisibility(View.GONE);
            }else {
                holder.faf_state_view.setVisibility(View.VISIBLE);
                holder.faf_text.setText(R.string.follow_and_fans_item_inform);
                if (data.sendOrNo == 0) {
                    holder.faf_state.setSelected(false);
                }else {
                    holder.faf_state.setSelected(true);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnOperationClickListener(OnOperationClickListener listener) {
        this.onOperationClickListener = listener;
    }

    /**
     * A single listener receives all three tap kinds, identified by the method called.
     */
    public interface OnOperationClickListener {
        public void onOperationClick(FollowAndFansBean.Data bean, int position,int currentState);
        public void onItemClick(FollowAndFansBean.Data bean, int position);
        public void userOnlineNotify(FollowAndFansBean.Data bean, int position);
    }

    /**
     * Fields are public so that the adapter can bind them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mFollowStatus;
        public TextView mNickname;
        public TextView mIntro;
        public CustomDot mStatus;
        public CustomStrokeRoundView mPortrait;
        public View faf_state_view;
        public ImageView faf_state;
        public TextView faf_text;

        public ViewHolder(View view) {
            super(view);
            mFollowStatus = view.findViewById(R.id.follow_item_follow_status);
            mNickname = view.findViewById(R.id.follow_item_nickname);
            mIntro = view.findViewById(R.id.follow_item_intro);
            mStatus = view.findViewById(R.id.follow_item_status);
            mPortrait=view.findViewById(R.id.follow_item_portrait);
            // faf_state_view is both the tap target and the part shown or hidden, faf_state
            // carries the selected on/off state, and faf_text is the label.
            faf_state_view=view.findViewById(R.id.faf_state_view);
            faf_state=view.findViewById(R.id.faf_state);
            faf_text=view.findViewById(R.id.faf_text);
        }
    }
}
