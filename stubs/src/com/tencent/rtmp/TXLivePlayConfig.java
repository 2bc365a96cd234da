// Stand-in for LiteAV's TXLivePlayConfig (com.tencent.rtmp): accepts the settings this app makes.
package com.tencent.rtmp;

public class TXLivePlayConfig {

    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int count) {
    }

    public void setAutoAdjustCacheTime(boolean auto) {
    }
}
