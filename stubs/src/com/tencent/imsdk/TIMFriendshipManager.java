// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk): only the members this app calls.
// Profiles are kept in memory: the logged-in user's own, as set here, and those of the friends. The friends
// are the stub server's (ImServer.friends: the dating server makes matched users friends).
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;

import org.json.JSONArray;
import org.json.JSONObject;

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
        TIMManager.getInstance().server.friends(TIMManager.getInstance().getLoginUser(), (answer, error) -> {
            if (error != null) {
                callback.onError(6012, error.toString()); // 6012: request failed
                return;
            }
            List<TIMFriend> friends = new ArrayList<>();
            JSONArray list = answer.optJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject friend = list.optJSONObject(i);
                TIMUserProfile profile = profile(friend.optString("identifier"));
                profile.fields.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, friend.optString("nick"));
                profile.fields.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, friend.optString("face"));
                friends.add(new TIMFriend(profile));
            }
            callback.onSuccess(friends);
        });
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
