/*
 * Asks for random labels for one user, sending only the user id in the query map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class RandomUserLabelRequest extends BaseRequest {
    public RandomUserLabelRequest(int userId) {
        getQueryMap().put("userId","" + userId);
    }
}
