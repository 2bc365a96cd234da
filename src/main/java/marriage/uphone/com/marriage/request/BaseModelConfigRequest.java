/*
 * Asks for the base model config with fixed osType, package and version, the caller's channel id,
 * and a derived key.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.utils.MD5;

public class BaseModelConfigRequest extends BaseRequest {

    public BaseModelConfigRequest(String channelId) {
        getFiledMap().put("osType", "2");
        getFiledMap().put("packageName", "" + "marriage.uphone.com.marriage");
        getFiledMap().put("version", "" + "2.0.2");
        getFiledMap().put("channel", "" + channelId);
        // The key is MD5.encryption of a fixed method prefix, package name and version joined, so
        // it changes with either constant.
        getFiledMap().put("key", "" + MD5.encryption("getBaseModelConfig2" + "marriage.uphone.com.marriage" + "2.0.2"));
    }

}
