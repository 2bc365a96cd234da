// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk): only the members this app calls.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    String sender;
    boolean read;
    /** Seconds. */
    long timestamp;
    TIMConversation conversation;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public boolean isRead() {
        return read;
    }

    public long timestamp() {
        return timestamp;
    }

    /**
     * Answers from in-memory profiles only, never a server as the SDK can; unknown senders get
     * empty names.
     */
    public void getSenderProfile(TIMValueCallBack<TIMUserProfile> callback) {
        TIMUserProfile profile = TIMFriendshipManager.getInstance().profile(sender);
        TIMManager.MAIN.post(() -> callback.onSuccess(profile));
    }

    /** Deletes the message from its conversation. */
    public boolean remove() {
        conversation.remove(this);
        return true;
    }
}
