package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.Date;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.ConversationBus;
import marriage.uphone.com.marriage.entitiy.MyTIMMessage;
import marriage.uphone.com.marriage.utils.RelativeDateFormat;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Row for one conversation: avatar, nickname, relative time, message preview and unread badge.
 * Clicks on the avatar and on the about link are posted on the EventBus as ConversationBus events.
 */
public class TIMConversationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView mTvHeadPhoto;
    private TextView mTvNickname, mTvTime,mTvInformation,mTvUnread;
    private Context context;
    private MyTIMMessage myTIMMessage;
    private String identifier;
    public TIMConversationViewHolder(View itemView,Context context) {

        super(itemView);
        // A failure finding or wiring a view is only logged, and the row is left without those
        // views.
        try {
            this.context = context;
            mTvHeadPhoto = (ImageView) itemView.findViewById(R.id.id_iv_head_photo);
            mTvNickname = (TextView) itemView.findViewById(R.id.id_tv_nickname);
            mTvTime = (TextView) itemView.findViewById(R.id.id_tv_time);
            mTvInformation = (TextView) itemView.findViewById(R.id.id_tv_information);
            mTvUnread = (TextView) itemView.findViewById(R.id.id_tv_unread);
            itemView.findViewById(R.id.id_tv_about_he).setOnClickListener(this);
            mTvHeadPhoto.setOnClickListener(this);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * When the message has no TIMMessage, the row is left exactly as it was.
     */
    public void setTIMConversation(MyTIMMessage myTIMMessage) {
        try {
            this.myTIMMessage = myTIMMessage;
            TIMMessage timMessage = myTIMMessage.getTimMessage();
            if (timMessage != null) {

                // This has its own try so that a failure with the avatar or nickname still lets
                // the time, preview and badge be set. An empty url or nickname leaves the previous
                // value in place.
                try {
                    String faceUrl = myTIMMessage.getFaceUrl();
                    if (StringUtils.isNotEmpty(faceUrl)) {
                        ImageLoaderManager.tuikitLoadRoundImage(context, faceUrl, mTvHeadPhoto, 100);
                    }
                    if (StringUtils.isNotEmpty(myTIMMessage.getNickName())) {
                        mTvNickname.setText(myTIMMessage.getNickName());
                    }
                    identifier = myTIMMessage.getId();

                }catch (Exception e){
                    e.printStackTrace();
                }

                long timestamp = myTIMMessage.getTimestamp();
                // The timestamp is in seconds and Date wants milliseconds, so 1600000000 becomes
                // 1600000000000.
                String res = RelativeDateFormat.format(new Date(timestamp * 1000));
                mTvTime.setText(res);

                // Each element overwrites the preview, so the last element of a listed type
                // decides it. Other types leave the text unchanged.
                for (int i = 0; i < timMessage.getElementCount(); ++i) {
                    try {
                        TIMElem elem = timMessage.getElement(i);
                        TIMElemType type = elem.getType();


                        if (type == TIMElemType.Text) {
                            //处理文本消息
                            TIMTextElem e = (TIMTextElem) elem;
                            mTvInformation.setText(e.getText());
                        } else if (type == TIMElemType.Image) {
                            mTvInformation.setText("[图片]");
                            //处理图片消息
                        } else if (type == TIMElemType.Video) {
                            mTvInformation.setText("[视频]");
                        } else if (type == TIMElemType.Sound) {
                            mTvInformation.setText("[声音]");
                        } else if (type == TIMElemType.File) {
                            mTvInformation.setText("[文件]");
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                long num = myTIMMessage.getNum();
                if (num > 0) {
                    mTvUnread.setVisibility(View.GONE);
                    mTvUnread.setVisibility(View.VISIBLE);

                    //未读消息 最大显示99
                    if(num > 99){
                        mTvUnread.setText("99");
                    }else{
                        mTvUnread.setText(num + "");
                    }

                } else {
                    mTvUnread.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        // An avatar click sends kind 2 with the whole message. The about link sends kind 3 with
        // only the id. Both use the id from the last bind, which is null if there has been none.
        switch (v.getId()){
            case R.id.id_iv_head_photo:
                EventBus.getDefault().post(new ConversationBus(identifier,2,myTIMMessage));
                break;

            case R.id.id_tv_about_he:
                EventBus.getDefault().post(new ConversationBus(identifier,3));
                break;
        }

    }
}
