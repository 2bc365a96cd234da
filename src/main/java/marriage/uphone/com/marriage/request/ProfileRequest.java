/*
 * Requests one profile by id through the query map, with the fixed appId 1.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class ProfileRequest extends BaseRequest {

    public ProfileRequest(int profileId) {
        getQueryMap().put("profileId",String.valueOf(profileId));
        getQueryMap().put("appId", "1");
    }
}
