/*
 * Adds nothing to the query or form maps.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class UserRemarksInfoRequest extends BaseRequest {

    public UserRemarksInfoRequest(){

    }
}
