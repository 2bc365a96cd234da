package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 我的头像挂件请求
 */
public class PortraitRequest extends BaseRequest {
}
