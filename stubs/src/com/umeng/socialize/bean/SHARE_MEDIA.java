// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean): the platforms this app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
