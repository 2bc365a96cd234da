// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk): only the members this app calls.
// Profiles are kept in memory: only the logged-in user's own, as set here. No friend is ever added (the
// stub server has no friendship API), so the friend list is empty.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callback) {
        profile(TIMManager.getInstance().getLoginUser()).fields.putAll(profile);
        TIMManager.MAIN.post(callback::onSuccess);
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> callback) {
        TIMManager.MAIN.post(() -> callback.onSuccess(new ArrayList<>()));
    }

    TIMUserProfile profile(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null) {
            profile = new TIMUserProfile(identifier);
            profiles.put(identifier, profile);
        }
        return profile;
    }
}
