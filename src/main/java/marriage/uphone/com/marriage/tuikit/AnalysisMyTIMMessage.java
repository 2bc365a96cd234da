/*
 * Turns IM SDK conversation lists and friend lists into lists of MyTIMMessage entries, each paired
 * with a ChatInfo that describes a one-to-one chat. For a conversation, the peer id, last-message
 * timestamp, read flag and unread count are filled in right away. The nickname, chat type and top
 * flag arrive later through an asynchronous sender-profile callback, so callers may read the list
 * before those fields are set. For a friend, every field comes at once from the friend's user
 * profile. Both methods log each entry and then the whole list.
 */
package marriage.uphone.com.marriage.tuikit;

import com.radish.baselibrary.utils.LogUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.entitiy.MyTIMMessage;
import marriage.uphone.com.marriage.utils.StringUtils;

public class AnalysisMyTIMMessage {

    /**
     * Returns one entry per conversation, in input order. A conversation with no last message
     * still yields an entry, holding only the conversation, a null message and its unread count.
     */
    public static ArrayList<MyTIMMessage> tIMConversationList(List<TIMConversation> list){
        ArrayList<MyTIMMessage> arrayList = new ArrayList<>();
        for (int i = 0 ; i < list.size() ; i ++) {
            final TIMConversation conversation = list.get(i);
            MyTIMMessage myTIMMessage = new MyTIMMessage();
            final ChatInfo chatInfo = new ChatInfo();
            TIMMessage message = conversation.getLastMsg();
            myTIMMessage.setTimMessage(message);
            myTIMMessage.setTimConversation(conversation);
            if (message != null) {
                // The callback may run after this method has returned, so it can fill in fields on
                // entries the caller already holds.
                message.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                    // A failed profile lookup is ignored, and the entry keeps no name, type or top
                    // flag.
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(TIMUserProfile timFriend) {
                        try {
                            chatInfo.setChatName(timFriend.getNickName());
                            chatInfo.setType(TIMConversationType.C2C);
                            myTIMMessage.setType(TIMConversationType.C2C);
                            chatInfo.setTopChat(false);
                            myTIMMessage.setTopChat(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The id comes from the conversation peer, not from the message sender.
                chatInfo.setId(conversation.getPeer());
                myTIMMessage.setId(conversation.getPeer());
                myTIMMessage.setTimestamp(message.timestamp()); //获取消息的时间戳s
                myTIMMessage.setChatInfo(chatInfo);
                myTIMMessage.setRead(message.isRead());//是否已读
            }
            // Set whether or not a last message exists.
            myTIMMessage.setNum(conversation.getUnreadMessageNum());
            arrayList.add(myTIMMessage);
            LogUtils.i(myTIMMessage.toString());
        }
        LogUtils.i(arrayList.toString());
        return arrayList;
    }
    /**
     * Unlike the conversation path, this one fills every field before it returns, using only the
     * friend's user profile.
     */
    public static ArrayList<MyTIMMessage> timFriendsList(List<TIMFriend> list){
        ArrayList<MyTIMMessage> arrayList = new ArrayList<>();
        for (int i = 0 ; i < list.size() ; i ++) {
            TIMFriend timFriend = list.get(i);
            MyTIMMessage myTIMMessage = new MyTIMMessage();
            ChatInfo chatInfo = new ChatInfo();
            TIMUserProfile timUserProfile = timFriend.getTimUserProfile();
            // Face URL and nickname are copied only when non-empty, so the entry keeps its
            // defaults otherwise. The ChatInfo name below is set even when the nickname is empty.
            if (StringUtils.isNotEmpty(timUserProfile.getFaceUrl())) {
                myTIMMessage.setFaceUrl(timUserProfile.getFaceUrl());
            }
            if (StringUtils.isNotEmpty(timUserProfile.getNickName())) {
                myTIMMessage.setNickName(timUserProfile.getNickName());
            }
            chatInfo.setChatName(timUserProfile.getNickName());
            chatInfo.setType(TIMConversationType.C2C);
            myTIMMessage.setType(TIMConversationType.C2C);
            chatInfo.setTopChat(false);
            myTIMMessage.setTopChat(false);
            // The profile identifier serves as the id of both the entry and its ChatInfo.
            myTIMMessage.setId(timUserProfile.getIdentifier());
            chatInfo.setId(timUserProfile.getIdentifier());
            myTIMMessage.setChatInfo(chatInfo);
            arrayList.add(myTIMMessage);
            LogUtils.i(myTIMMessage.toString());
        }
        LogUtils.i(arrayList.toString());
        return arrayList;
    }

}
