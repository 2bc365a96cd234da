/*
 * Binds one friend avatar row. setTIMFriend keeps the message's ChatInfo and loads its face URL as
 * a round image, and tapping the avatar posts a ConversationBus event with that kept ChatInfo on
 * the default EventBus. A row must be bound before a tap, or the event carries a null ChatInfo.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.ConversationBus;
import marriage.uphone.com.marriage.entitiy.MyTIMMessage;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

import org.greenrobot.eventbus.EventBus;

public class TIMFriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private ImageView mIvHeadPhoto;
    /**
     * Replaced on every bind and read on click, so a recycled holder posts the chat of the item it
     * was last bound to.
     */
    private ChatInfo chatInfo;
    public TIMFriendViewHolder(View itemView,Context context) {

        super(itemView);
        this.context = context;
        mIvHeadPhoto = (ImageView) itemView.findViewById(R.id.id_iv_head_photo);
        mIvHeadPhoto.setOnClickListener(this);

    }

    public void setTIMFriend(MyTIMMessage myTIMMessage) {
        try {

            this.chatInfo = myTIMMessage.getChatInfo();
            String faceUrl = myTIMMessage.getFaceUrl();
            // Only a non-empty URL starts a load; otherwise the image view is left as it is.
            if (StringUtils.isNotEmpty(faceUrl)) {
                ImageLoaderManager.tuikitLoadRoundImage(context, faceUrl, mIvHeadPhoto, 100);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.id_iv_head_photo:
                // Subscribers receive the ChatInfo from the latest setTIMFriend call together with
                // the flag value 1.
                EventBus.getDefault().post(new ConversationBus(chatInfo,1));
                break;
        }

    }
}
