// Stand-in for MiPush's MiPushMessage (com.xiaomi.mipush.sdk): a pushed message's data, as the push
// service fills it.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {

    private String content;
    private String topic;
    private String alias;
    private String userAccount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }
}
