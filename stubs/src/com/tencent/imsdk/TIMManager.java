// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk): only the members this app calls.
// Conversations live in memory for the process. Messages travel through the stub server's IM API (ImServer
// of the NIM stand-in): after login, messages for the user are polled, stored as unread and handed to the
// message listeners. Callbacks run on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;

import com.netease.nimlib.sdk.ImServer;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {

    static final Handler MAIN = ImServer.MAIN;
    private static final TIMManager INSTANCE = new TIMManager();

    ImServer server;
    private String loginUser = "";
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Call from Application.onCreate. */
    public boolean init(Context context, TIMSdkConfig config) {
        if (server == null) {
            server = new ImServer(context);
        }
        return true;
    }

    /** The user signature is not checked. */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        loginUser = identifier;
        server.startPolling(identifier, this::onReceived);
        MAIN.post(callback::onSuccess);
    }

    public void logout(TIMCallBack callback) {
        server.stopPolling();
        loginUser = "";
        MAIN.post(callback::onSuccess);
    }

    /** Empty when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(peer, conversation);
        }
        return conversation;
    }

    /** The conversations holding messages, newest last message first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : conversations.values()) {
            if (conversation.getLastMsg() != null) {
                list.add(conversation);
            }
        }
        list.sort((a, b) -> Long.compare(b.getLastMsg().timestamp, a.getLastMsg().timestamp));
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(peer) != null;
    }

    private void onReceived(List<JSONObject> list) {
        List<TIMMessage> received = new ArrayList<>();
        for (JSONObject json : list) {
            String from = json.optString("from");
            String type = json.optString("type");
            TIMMessage message = new TIMMessage();
            if (type.equals("text") || type.equals("tip")) {
                TIMTextElem elem = new TIMTextElem();
                elem.setText(json.optString("content"));
                message.addElement(elem);
            } else {
                message.addElement(new TIMElem(type.equals("image") ? TIMElemType.Image : type.equals("audio")
                        ? TIMElemType.Sound : type.equals("video") ? TIMElemType.Video : TIMElemType.Custom));
            }
            message.sender = from;
            message.timestamp = json.optLong("time") / 1000;
            getConversation(TIMConversationType.C2C, from).add(message);
            received.add(message);
        }
        for (TIMMessageListener listener : new ArrayList<>(listeners)) {
            if (listener.onNewMessages(received)) {
                break;
            }
        }
    }
}
