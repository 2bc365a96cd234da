/*
 * Queries audit status for one app build, identified by the version, package name and channel id
 * passed in as strings.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class QueryAuditSatusRequest extends BaseRequest {
    public QueryAuditSatusRequest(String version, String packageName, String channelId){
        getFiledMap().put("version",version);
        getFiledMap().put("packageName",packageName);
        getFiledMap().put("channelId",channelId);
    }
}
