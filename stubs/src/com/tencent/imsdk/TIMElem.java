// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk): only the members this app calls.
// Elements received as image/audio/video/custom carry only their type here.
package com.tencent.imsdk;

public class TIMElem {

    private final TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}
