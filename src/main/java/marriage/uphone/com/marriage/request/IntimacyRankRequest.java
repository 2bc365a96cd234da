/*
 * Builds the intimacy ranking request for one profile id, passed through unchanged as a string,
 * plus appId 1.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 亲密度排行
 */
public class IntimacyRankRequest extends BaseRequest {
    public IntimacyRankRequest(String profileId) {
        getFiledMap().put("profileId", profileId);
        getFiledMap().put("appId", "1");
    }
}
