/*
 * Wraps a received IM message in the Message subclass picked from the type of its first element;
 * Text and Face elements share TextMessage.
 */
package marriage.uphone.com.marriage.util;

import com.tencent.imsdk.TIMMessage;

/**
 * Message工厂类，用于生成Message子类实例对象
 */
public class MessageFactory {
    private MessageFactory() {
    }

    public static Message getMessage(TIMMessage message) {
        Message wrapper = null;
        switch (message.getElement(0).getType()) {
            case Text:
            case Face:
                wrapper = new TextMessage(message);
                break;
            case Image:
                wrapper = new ImageMessage(message);
                break;
            case Sound:
                wrapper = new VoiceMessage(message);
                break;
            case Custom:
                wrapper = new CustomMessage(message);
                break;
            // Any other element type leaves wrapper null, so callers get null back and must check
            // for it.
            default:
                break;
        }
        return wrapper;
    }
}
