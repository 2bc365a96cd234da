package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class CallRecordsRequest extends BaseRequest {
    /**
     * 请求电话记录
     *
     * @param userId   用户id
     * @param pageNo   页码
     * @param pageSize 页面大小
     */
    public CallRecordsRequest(int userId, int pageNo, int pageSize) {
        getFiledMap().put("userId", "" + userId);
        getFiledMap().put("pageNo", "" + pageNo);
        getFiledMap().put("pageSize", "" + pageSize);
    }
}
