/*
 * Puts the profile id, as a decimal string, into the query map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class AlbumListRequest extends BaseRequest {

    public AlbumListRequest(int profileId) {
        getQueryMap().put("profileId", String.valueOf(profileId));
    }
}
