/*
 * Builds a single form field, videoUnId, from the given video identifier.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class VideoPraiseRequest extends BaseRequest {

    public VideoPraiseRequest(String videoUnId,int praiseType) {
        getFiledMap().put("videoUnId", videoUnId);
    }
}
