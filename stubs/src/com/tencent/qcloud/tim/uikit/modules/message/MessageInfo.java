// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfo {

    private final TIMMessage timMessage;

    public MessageInfo(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    /** The text of the message, or its element type in brackets. */
    public String getExtra() {
        TIMElem elem = timMessage.getElement(0);
        return elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "[" + elem.getType() + "]";
    }
}
