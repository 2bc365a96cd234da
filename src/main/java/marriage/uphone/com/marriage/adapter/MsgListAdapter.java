package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.ChatUserBean;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.widget.CustomAttachment;
import marriage.uphone.com.marriage.widget.CustomStrokeRoundView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the recent-contact list. It also acts as the click and long-click listener for every
 * row and reads the row's RecentContact back from the view tag.
 */
public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener{
    public boolean isDle=false;
    /**
     * Holds the selected contact ids, each wrapped as "&id,". This lets contains() match a whole
     * id, so "&12," does not match inside "&112,".
     */
    public String selectDel="";
    private Context context;
    private List<RecentContact> recentContacts;

    private  OnItemClickListener mOnItemClickListener=null;
    private OnRecyclerViewItemLongClickListener itemLongClickListener=null;

    public MsgListAdapter(List<RecentContact> recentContacts, Context context) {
        this.recentContacts = recentContacts;
        this.context = context;
    }

    public List<RecentContact> getRecentContacts() {
        return recentContacts;
    }

    /**
     * Replaces only the list reference and does not notify the adapter. The caller has to trigger
     * the refresh.
     */
    public void setRecentContacts(List<RecentContact> recentContacts) {
        this.recentContacts = recentContacts;
    }

    @NonNull
    @Override
    public MsgListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.layout_msg_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgListAdapter.ViewHolder holder, int position) {
        RecentContact recentContact=recentContacts.get(position);
        // The cached profile JSON is keyed by contact id. An empty result means nothing is cached,
        // and then the name, avatar, divider and delete-mark views are not set in this pass.
        String selfInfo= (String) SharedPreferenceUtil.get(context,recentContact.getContactId(),"");
        // Set first so onClick and onLongClick can hand back this row's contact.
        holder.itemView.setTag(recentContact);
        holder.msgListText.setText(recentContact.getContent());
        holder.msgListTime.setText(NimUtil.imTime(recentContact.getTime()));
        if(!selfInfo.isEmpty()){
            final ChatUserBean bean= GsonUtil.convertClass(selfInfo,ChatUserBean.class);
            String remark = bean.nickname;
            // A non-empty id is parsed with Integer.parseInt, which throws on non-numeric text. A
            // non-empty local remark takes the place of the nickname.
            if (bean.userid != null && bean.userid.length() > 0) {
                String logResult = RemarksUtil.remarkMap.get(Integer.parseInt(bean.userid));
                if (logResult != null && logResult.length() > 0) {
                    remark = logResult;
                }
            }
            holder.msgListNickName.setText(remark);
            // The system account gets no delete mark, a fixed system icon and the extra system
            // label.
            if (NimUtil.isSecretary(recentContact)) {
                //系统消息账号
                holder.msgListDle.setVisibility(View.GONE);
                if(getItemCount()>1){
                    holder.msgListLine.setVisibility(View.GONE);
                }else {
                    holder.msgListLine.setVisibility(View.GONE);
                }
                holder.msgListImg.setInnerPic(R.drawable.icon_chat_list_sys);
                holder.msgListImg.setOuterPicVisibility(View.GONE);
                holder.msgListSysView.setVisibility(View.VISIBLE);
            } else {
                //普通消息账号
                holder.msgListLine.setVisibility(View.GONE);
                holder.msgListSysView.setVisibility(View.GONE);
                // The listener captures this binding's bean. Rebinding the holder replaces it.
                holder.msgListImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("profile_user_id", Integer.parseInt(bean.userid));
                        context.startActivity(intent);
                    }
                });
                // The avatar is only set when a head url exists.
                if (bean.headurl != null && bean.headurl.length() > 0)
                    //头像
                    holder.msgListImg.setAllPic(bean.userType, bean.gradeHeadUrl, PictureUtil.resize(bean.headurl, "_100-"));

                // In delete mode every ordinary row shows a checkbox, ticked when its "&id," token
                // is in selectDel.
                if (isDle){
                    holder.msgListDle.setVisibility(View.VISIBLE);
                    String selid = "&" + recentContact.getContactId() + ",";
                    if (selectDel.contains(selid)) {
                        holder.msgListDle.setImageResource(R.drawable.lobo_xx_gx_se);

                    } else {
                        holder.msgListDle.setImageResource(R.drawable.lobo_xx_gx_de);
                    }
                }else {
                    holder.msgListDle.setVisibility(View.GONE);
                }
            }
        }

        //获取未读数
        int unreadNumber = recentContact.getUnreadCount();
        //判断消息类型，自定义
        if (recentContact.getMsgType().equals(MsgTypeEnum.custom)) {
            // The cast assumes every custom message carries a CustomAttachment. The attachment
            // type then replaces the preview text set above.
            CustomAttachment attachment = (CustomAttachment) recentContact.getAttachment();
            switch (attachment.getType()){
                case 20:
                    holder.msgListText.setText(R.string.chat_im_list_call);
                    break;
                case 2:
                case 1:
                case 4:
                case 5:
                    holder.msgListText.setText(R.string.chat_im_list_gift);
                    break;
                case 10:
                    holder.msgListText.setText(R.string.chat_im_list_event);
                    break;
                case 11:
                    JSONObject values = attachment.getData();
                    String title = null;
                    try {
                        // If "title" is missing, title stays null and the preview shows empty
                        // text.
                        title = values.getString("title");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    holder.msgListText.setText(title);
                    break;
                default:
                    holder.msgListText.setText(R.string.chat_im_list_new);
                    break;
            }
        }
        // Unread badge: 1 to 99 shows the number, 100 or more shows "99+", and 0 or less hides it.
        if (unreadNumber > 0 && unreadNumber < 100) {
            holder.msgListNum.setVisibility(View.VISIBLE);
            holder.msgListNum.setText(String.valueOf(unreadNumber));
        } else if (unreadNumber >= 100) {
            holder.msgListNum.setVisibility(View.VISIBLE);
            holder.msgListNum.setText("99+");
        } else {
            holder.msgListNum.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return recentContacts.size();
    }
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (RecentContact) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (itemLongClickListener!= null) {
            //注意这里使用getTag方法获取数据
            itemLongClickListener.onItemLongClick(view, (RecentContact) view.getTag());
        }
        // Always consumes the long press, even without a listener, so no click follows it.
        return true;
    }

    /**
     * Each row registers the adapter itself as its click and long-click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private CustomStrokeRoundView msgListImg;
        private TextView msgListNickName;
        private TextView msgListText;
        private TextView msgListTime;
        private TextView msgListNum;
        private View msgListLine;
        private TextView msgListSysView;
        private ImageView msgListDle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            msgListImg=itemView.findViewById(R.id.msg_list_img);
            msgListNickName=itemView.findViewById(R.id.msg_list_nickname);
            msgListText=itemView.findViewById(R.id.msg_list_text);
            msgListTime=itemView.findViewById(R.id.msg_list_time);
            msgListNum=itemView.findViewById(R.id.msg_list_num);
            msgListLine=itemView.findViewById(R.id.msg_list_line);
            msgListSysView=itemView.findViewById(R.id.msg_list_sys_view);
            msgListDle=itemView.findViewById(R.id.msgListDle);
            itemView.setOnClickListener(MsgListAdapter.this);
            itemView.setOnLongClickListener(MsgListAdapter.this);
        }
    }
    //    重点在这里，为RecycleView设置点击事件
    public interface OnItemClickListener{
        void  onItemClick(View view,RecentContact data);
    }

    public interface OnRecyclerViewItemLongClickListener{
        void  onItemLongClick(View view,RecentContact data);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener mOnItemLongClickListener) {
        this.itemLongClickListener = mOnItemLongClickListener;
    }
}
