/*
 * Gathers one row of the message list from setters: the peer's id, nickname, face, last time and
 * count, plus the IM SDK objects (type, last message, conversation, chat info). Rows are built by
 * setting fields one by one, and nothing is computed here. equals and hashCode use id alone, so a
 * row made from a conversation and one made from a friend for the same peer collapse into one in a
 * HashSet and are found by List.contains.
 */
package marriage.uphone.com.marriage.entitiy;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * A row of the message tab: a conversation or a friend, equal when they name the same peer id.
 */
public class MyTIMMessage {
    private String id;
    private String nickName;
    private String faceUrl;
    private long timestamp;
    private long num;
    private boolean read;
    private boolean topChat;
    private TIMConversationType type;
    private TIMMessage timMessage;
    private TIMConversation timConversation;
    private ChatInfo chatInfo;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getNickName() {
        return nickName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getFaceUrl() {
        return faceUrl;
    }
    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
    public long getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public long getNum() {
        return num;
    }
    public void setNum(long num) {
        this.num = num;
    }
    public void setRead(boolean read) {
        this.read = read;
    }
    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }
    public TIMConversationType getType() {
        return type;
    }
    public void setType(TIMConversationType type) {
        this.type = type;
    }
    public TIMMessage getTimMessage() {
        return timMessage;
    }
    public void setTimMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
    public void setTimConversation(TIMConversation timConversation) {
        this.timConversation = timConversation;
    }
    public ChatInfo getChatInfo() {
        return chatInfo;
    }
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    @Override
    public boolean equals(Object o) {
        // Any MyTIMMessage with the same non-null id counts as equal, whatever its other fields
        // hold, and a null id never matches.
        return o instanceof MyTIMMessage && id != null && id.equals(((MyTIMMessage) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone so that it agrees with equals; a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }
}
