/*
 * Sets a remark name for another user; concatenation turns a null remark into the text "null".
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class ModificationNameRequest extends BaseRequest {

    public ModificationNameRequest(int remarksUserId, String remarks) {
        getFiledMap().put("remarksUserId","" + remarksUserId);
        getFiledMap().put("remarks","" + remarks);
    }
}
