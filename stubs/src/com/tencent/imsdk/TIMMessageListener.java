// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk): only the members this app calls.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returning true stops the remaining listeners from seeing the messages. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
