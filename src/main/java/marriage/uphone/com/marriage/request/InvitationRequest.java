/*
 * Submits an invitation code together with the fixed key entry used by several requests here.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class InvitationRequest extends BaseRequest {

    public InvitationRequest(String inviteCode) {
        getFiledMap().put("inviteCode", inviteCode);
        getFiledMap().put("key", "key");
    }
}
