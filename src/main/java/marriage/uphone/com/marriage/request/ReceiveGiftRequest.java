/*
 * Requests one page of the gifts a user received, sending the user id, page number and page size
 * as query text.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class ReceiveGiftRequest extends BaseRequest {

    public ReceiveGiftRequest(int userId,int pageNo,int pageSize){
        getQueryMap().put("userId",""+ userId);
        getQueryMap().put("pageNo",""+ pageNo);
        getQueryMap().put("pageSize",""+ pageSize);
    }

}
