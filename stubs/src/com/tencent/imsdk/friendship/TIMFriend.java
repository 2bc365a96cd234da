// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk): only the members this app calls.
package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMUserProfile;

public class TIMFriend {

    private final TIMUserProfile timUserProfile;

    public TIMFriend(TIMUserProfile timUserProfile) {
        this.timUserProfile = timUserProfile;
    }

    public TIMUserProfile getTimUserProfile() {
        return timUserProfile;
    }
}
