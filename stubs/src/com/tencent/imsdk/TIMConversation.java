// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk): only the members this app calls.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;
    /** Oldest first. */
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getUnreadMessageNum() {
        long count = 0;
        for (TIMMessage message : messages) {
            if (!message.isRead()) {
                count++;
            }
        }
        return count;
    }

    /** Marks every message read (lastReadMsg is not needed); callback may be null. */
    public void setReadMessage(TIMMessage lastReadMsg, TIMCallBack callback) {
        for (TIMMessage message : messages) {
            message.read = true;
        }
        if (callback != null) {
            TIMManager.MAIN.post(callback::onSuccess);
        }
    }

    /** Up to count messages before lastMsg (or the newest when null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        TIMManager.MAIN.post(() -> callback.onSuccess(page));
    }

    /** Sends the text of the message's text elements. */
    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callback) {
        TIMManager manager = TIMManager.getInstance();
        message.sender = manager.getLoginUser();
        message.read = true;
        message.timestamp = System.currentTimeMillis() / 1000;
        add(message);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMTextElem) {
                text.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        // The peer receives only the joined text. The real SDK also carries image, sound, file and
        // custom elements, which this stub drops.
        manager.server.send(message.sender, peer, "text", text.toString(), null, (answer, error) -> {
            if (error == null) {
                callback.onSuccess(message);
            } else {
                callback.onError(6012, error.toString()); // 6012: request failed
            }
        });
    }

    void add(TIMMessage message) {
        message.conversation = this;
        messages.add(message);
    }

    void remove(TIMMessage message) {
        messages.remove(message);
    }
}
