// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): only the members this app calls.
// Title bar, the messages of the ChatInfo's C2C conversation and an input box whose send button sends a text
// message through the Tencent IM stand-in, and the input actions the app adds. Shown messages count as read.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {

    /**
     * Only the newest 100 messages are loaded, with no paging; TUIKit loads older pages as the
     * user scrolls up.
     */
    private static final int SHOWN = 100;

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final EditText input;
    private final Button send;
    private final InputLayout inputBar;
    private TIMConversation conversation;
    /**
     * This listener reloads the list for any incoming message, from any peer, whereas TUIKit's
     * chat reacts only to messages of the open conversation. Returning false lets later listeners
     * see the same messages.
     */
    private final TIMMessageListener listener = messages -> {
        refresh();
        return false;
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        input = new EditText(context);
        send = new Button(context);
        send.setText("发送");
        inputBar = new InputLayout(context);
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Wires the default input: the send button sends the typed text. */
    public void initDefault() {
        send.setOnClickListener(v -> sendText());
    }

    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatInfo.getId());
        refresh();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputBar;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addMessageListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(listener);
        super.onDetachedFromWindow();
    }

    private void sendText() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        input.setText("");
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage sent) {
            }
        });
        refresh();
    }

    private void refresh() {
        if (conversation == null) {
            return;
        }
        conversation.getMessage(SHOWN, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> newestFirst) {
                List<MessageInfo> list = new ArrayList<>();
                for (TIMMessage message : newestFirst) {
                    list.add(0, new MessageInfo(message));
                }
                messageLayout.setMessages(list, ChatLayout.this::refresh);
                conversation.setReadMessage(null, null);
            }
        });
    }
}
