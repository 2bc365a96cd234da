// Stand-in for LiteAV's TXLiveConstants (com.tencent.rtmp): the constants this app uses, SDK values.
package com.tencent.rtmp;

public class TXLiveConstants {

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final int RENDER_ROTATION_PORTRAIT = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
}
