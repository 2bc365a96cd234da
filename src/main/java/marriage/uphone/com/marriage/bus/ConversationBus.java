/*
 * Carries one conversation-related message whose meaning is chosen by an int type, matching one of
 * the three constants. Each constructor fills a different subset of fields and leaves the rest
 * null: either an identifier, an identifier plus a message, or a ChatInfo. Readers should check
 * the type before calling a getter, since the others may return null.
 */
package marriage.uphone.com.marriage.bus;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import marriage.uphone.com.marriage.entitiy.MyTIMMessage;

public class ConversationBus {
    /**
     * 聊天列表的订阅处理
     */
    public final static int CONVERSATION = 1;

    public final static int USER_ID = 2;

    public final static int ABOUT = 3;

    private ChatInfo chatInfo;
    private int type;
    private String identifier;
    /**
     * Package-private, with no setter, so it is set only by the three-argument constructor.
     */
    MyTIMMessage myTIMMessage;

    /**
     * chatInfo and myTIMMessage stay null with this constructor.
     */
    public ConversationBus(String identifier, int type) {
        this.type = type;
        this.identifier = identifier;
    }

    public ConversationBus(String identifier, int type, MyTIMMessage myTIMMessage) {
        this.type = type;
        this.identifier = identifier;
        this.myTIMMessage = myTIMMessage;
    }


    /**
     * identifier and myTIMMessage stay null with this constructor.
     */
    public ConversationBus(ChatInfo chatInfo, int type) {
        this.chatInfo = chatInfo;
        this.type = type;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public MyTIMMessage getTimMessage() {
        return myTIMMessage;
    }
}
