// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class NIMAntiSpamOption implements Serializable {
    public boolean enable = true;
}
