// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
// The message store lives in memory for the process. sendMessage stores the message as sending, then POSTs it
// through ImServer and marks it success or fail; messages polled for the logged-in account are stored as
// incoming and counted unread. Recent contacts and unread counts are computed from the store.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {

    public static final String MSG_CHATTING_ACCOUNT_NONE = null;

    String account;
    private String chatting;
    private MsgAttachmentParser parser;
    /** Oldest first. */
    private final List<IMMessage> messages = new ArrayList<>();
    private final Map<String, Integer> unread = new HashMap<>();

    /** Not NIM API: AuthService's login (the account) and logout (null). */
    public void receive(String account) {
        this.account = account;
        if (account == null) {
            NIMClient.server().stopPolling();
        } else {
            NIMClient.server().startPolling(account, this::onReceived);
        }
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /**
     * The resend flag is ignored in this stub, unlike NIM, which uses it to mark a resend of a
     * failed message; a resent message with the same uuid simply replaces its stored copy.
     */
    public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
        final InvocationFuture<Void> future = new InvocationFuture<>();
        message.setStatus(MsgStatusEnum.sending);
        store(message);
        changed(message.getSessionId());
        MsgAttachment attachment = message.getAttachment();
        String content = attachment == null ? message.getContent() : attachment.toJson(true);
        NIMClient.server().send(account, message.getSessionId(), message.getMsgType().name(), content,
                message.getRemoteExtension(), (answer, error) -> {
                    message.setStatus(error == null ? MsgStatusEnum.success : MsgStatusEnum.fail);
                    if (attachment instanceof FileAttachment) {
                        message.setAttachStatus(error == null ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
                        long size = ((FileAttachment) attachment).getSize();
                        if (error == null) {
                            MsgServiceObserve.fire(observe().progress, new AttachmentProgress(message.getUuid(), size, size));
                        }
                    }
                    MsgServiceObserve.fire(observe().status, message);
                    changed(message.getSessionId());
                    future.complete(null, error);
                });
        return future;
    }

    /** Stores (or replaces) the message without sending it; notify tells the receive and recent-contact observers. */
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        if (store(message) && message.getDirect() == MsgDirectionEnum.In
                && (message.getConfig() == null || message.getConfig().enableUnreadCount)) {
            countUnread(message.getSessionId());
        }
        if (notify) {
            MsgServiceObserve.fire(observe().receive, Collections.singletonList(message));
            changed(message.getSessionId());
        }
        return new InvocationFuture<Void>().complete(null, null);
    }

    public void updateIMMessage(IMMessage message) {
        int i = indexOf(message.getUuid());
        if (i >= 0) {
            messages.set(i, message);
        }
    }

    public void sendCustomNotification(CustomNotification notification) {
        NIMClient.server().send(account, notification.getSessionId(), "notification", notification.getContent(), null,
                (answer, error) -> {
                });
    }

    public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messages) {
            if (uuids.contains(message.getUuid())) {
                found.add(message);
            }
        }
        return new InvocationFuture<List<IMMessage>>().complete(found, null);
    }

    /** Up to limit messages of the anchor's session before (QUERY_OLD) or after it; the anchor need not be stored. */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        int at = indexOf(anchor.getUuid());
        List<IMMessage> found = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            IMMessage message = messages.get(i);
            boolean older = at >= 0 ? i < at : message.getTime() <= anchor.getTime();
            if (i != at && message.getSessionId().equals(anchor.getSessionId())
                    && older == (direction == QueryDirectionEnum.QUERY_OLD)) {
                found.add(message);
            }
        }
        int from = direction == QueryDirectionEnum.QUERY_OLD ? Math.max(0, found.size() - limit) : 0;
        found = new ArrayList<>(found.subList(from, Math.min(found.size(), from + limit)));
        if (!asc) {
            Collections.reverse(found);
        }
        return new InvocationFuture<List<IMMessage>>().complete(found, null);
    }

    /**
     * Sends nothing in this stub and always succeeds, unlike NIM, which sends a read receipt for
     * the message to the other side.
     */
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        return new InvocationFuture<Void>().complete(null, null);
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        unread.remove(account);
        changed(account);
    }

    /** As in the SDK, a deleted conversation is not reported to the recent-contact observers. */
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        messages.removeIf(m -> m.getSessionId().equals(account));
        unread.remove(account);
    }

    public void clearAllUnreadCount() {
        unread.clear();
        changed();
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (int count : unread.values()) {
            total += count;
        }
        return total;
    }

    public void deleteChattingHistory(IMMessage message) {
        int i = indexOf(message.getUuid());
        if (i >= 0) {
            messages.remove(i);
            changed(message.getSessionId());
        }
    }

    /** Messages arriving from the chatting account are not counted unread. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chatting = account;
    }

    /** The file is already local (its path travels in the message): transferred if it exists. */
    public void downloadAttachment(IMMessage message, boolean thumb) {
        boolean exists = new File(((FileAttachment) message.getAttachment()).getPath()).exists();
        message.setAttachStatus(exists ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
        MsgServiceObserve.fire(observe().status, message);
    }

    /** Newest first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new InvocationFuture<List<RecentContact>>().complete(recentContacts(), null);
    }

    static String label(MsgTypeEnum type) {
        switch (type) {
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case video:
                return "[视频]";
            default:
                return null;
        }
    }

    private void onReceived(List<JSONObject> list) {
        List<IMMessage> received = new ArrayList<>();
        for (JSONObject json : list) {
            String from = json.optString("from");
            String type = json.optString("type");
            String content = json.optString("content");
            if (type.equals("notification")) {
                CustomNotification notification = new CustomNotification();
                notification.setSessionId(from);
                notification.setFromAccount(from);
                notification.setContent(content);
                MsgServiceObserve.fire(observe().notification, notification);
                continue;
            }
            MsgTypeEnum msgType = MsgTypeEnum.valueOf(type);
            IMMessage message = new IMMessage(json.optString("id"), from, msgType, json.optLong("time"));
            message.setFromAccount(from);
            message.setDirect(MsgDirectionEnum.In);
            message.setStatus(MsgStatusEnum.success);
            message.setRemoteExtension(map(json.optJSONObject("ext")));
            if (msgType == MsgTypeEnum.text || msgType == MsgTypeEnum.tip) {
                message.setContent(content);
            } else {
                try {
                    message.setAttachment(msgType == MsgTypeEnum.custom ? parser.parse(content) : attachment(msgType, content));
                } catch (JSONException e) {
                    continue;
                }
                message.setAttachStatus(AttachStatusEnum.transferred);
                message.setContent(label(msgType));
            }
            if (store(message)) {
                countUnread(from);
                received.add(message);
            }
        }
        if (!received.isEmpty()) {
            MsgServiceObserve.fire(observe().receive, received);
            changed(received.stream().map(IMMessage::getSessionId).toArray(String[]::new));
        }
    }

    private static MsgAttachment attachment(MsgTypeEnum type, String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        return type == MsgTypeEnum.image ? new ImageAttachment(json)
                : type == MsgTypeEnum.audio ? new AudioAttachment(json) : new VideoAttachment(json);
    }

    /** null without ext, as NIM answers for a message sent with no remote extension. */
    private static Map<String, Object> map(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    private int indexOf(String uuid) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    /** Replaces a stored message of the same uuid, or inserts it in time order; true if it was new. */
    private boolean store(IMMessage message) {
        int i = indexOf(message.getUuid());
        if (i >= 0) {
            messages.set(i, message);
            return false;
        }
        i = messages.size();
        while (i > 0 && messages.get(i - 1).getTime() > message.getTime()) {
            i--;
        }
        messages.add(i, message);
        return true;
    }

    private void countUnread(String sessionId) {
        if (!sessionId.equals(chatting)) {
            unread.merge(sessionId, 1, Integer::sum);
        }
    }

    private List<RecentContact> recentContacts() {
        Map<String, IMMessage> last = new LinkedHashMap<>();
        for (IMMessage message : messages) {
            last.remove(message.getSessionId());
            last.put(message.getSessionId(), message);
        }
        List<RecentContact> contacts = new ArrayList<>();
        for (IMMessage message : last.values()) {
            Integer count = unread.get(message.getSessionId());
            contacts.add(0, new RecentContact(message, count == null ? 0 : count));
        }
        return contacts;
    }

    /** As in the SDK, the observers get only the conversations that changed: those of the given sessions, or all when none is given. */
    private void changed(String... sessions) {
        List<RecentContact> changed = recentContacts();
        if (sessions.length > 0) {
            changed.removeIf(contact -> !Arrays.asList(sessions).contains(contact.getContactId()));
        }
        MsgServiceObserve.fire(observe().recent, changed);
    }

    private static MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }
}
