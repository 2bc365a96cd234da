// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk): only the members this app calls.
// Answers from the fields set through TIMFriendshipManager.modifySelfProfile or read with the friend list
// (empty for other users).
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMUserProfile {

    public static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";

    private final String identifier;
    final Map<String, Object> fields = new HashMap<>();

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return String.valueOf(fields.getOrDefault(TIM_PROFILE_TYPE_KEY_NICK, ""));
    }

    public String getFaceUrl() {
        return String.valueOf(fields.getOrDefault(TIM_PROFILE_TYPE_KEY_FACEURL, ""));
    }
}
