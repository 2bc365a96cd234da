package marriage.uphone.com.marriage.utils.tencent;

import marriage.uphone.com.marriage.R;

public class RelationshipUtil {

    /**
     * The follow button of a user row for followStatus (1 followed, 2 not followed, 3 mutual):
     * {text, top drawable, operation sent on click}. The operation is 2 (unfollow) for a user
     * already followed and 1 (follow) otherwise.
     */
    public static int[] setFollowStatus(int followStatus) {
        switch (followStatus) {
            case 1:
                return new int[]{R.string.follow_status_followed, R.drawable.icon_profile_ygz, 2};
            case 3:
                return new int[]{R.string.follow_status_mutual, R.drawable.icon_profile_xfgz, 2};
            default:
                return new int[]{R.string.follow_status_follow, R.drawable.icon_profile_gz, 1};
        }
    }
}
