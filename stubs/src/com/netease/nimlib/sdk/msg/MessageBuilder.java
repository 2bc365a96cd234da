// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.UUID;

public class MessageBuilder {

    /**
     * This stub ignores sessionType in all of its builders, so no message records its session
     * type, unlike NIM, which stores the given type on each message it builds.
     */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return create(sessionId, MsgTypeEnum.text, null, text);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        return create(sessionId, MsgTypeEnum.image, new ImageAttachment(file), displayName);
    }

    /** duration in milliseconds. */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        return create(sessionId, MsgTypeEnum.audio, new AudioAttachment(file, duration), MsgService.label(MsgTypeEnum.audio));
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        return create(sessionId, MsgTypeEnum.video, new VideoAttachment(file, duration, width, height), displayName);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return create(sessionId, MsgTypeEnum.custom, attachment, null);
    }

    private static IMMessage create(String sessionId, MsgTypeEnum type, MsgAttachment attachment, String content) {
        IMMessage message = new IMMessage(UUID.randomUUID().toString(), sessionId, type, System.currentTimeMillis());
        message.setFromAccount(NIMClient.getService(MsgService.class).account);
        message.setAttachment(attachment);
        message.setContent(content);
        return message;
    }
}
