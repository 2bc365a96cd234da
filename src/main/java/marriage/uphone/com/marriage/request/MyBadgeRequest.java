package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 我的勋章
 */
public class MyBadgeRequest extends BaseRequest {
}
