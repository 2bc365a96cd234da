package marriage.uphone.com.marriage.utils;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Registers the signed-in user with JPush: the alias is the user id, the tags are the show id and
 * the user type, so pushes can target one user or one kind of user.
 */
public class JPushTagUtil {

    public static void setTag(Context context, int userId, String showId, int userType) {
        JPushInterface.setAlias(context, userId, String.valueOf(userId));
        Set<String> tags = new HashSet<>();
        if (StringUtils.isNotEmpty(showId)) {
            tags.add(showId);
        }
        tags.add("userType" + userType);
        JPushInterface.setTags(context, userId, tags);
    }
}
