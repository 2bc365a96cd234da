package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 短视频sign获取
 */
public class ShortVideoSignRequest extends BaseRequest {
}
