/*
 * Adds no parameters; all request state comes from BaseRequest.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class RegionRequest extends BaseRequest {
}
