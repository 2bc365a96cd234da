/*
 * Links a label to a user by writing both int ids as decimal strings into the field map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 添加用户喜欢的标签
 */
public class AddUserLabelRequest extends BaseRequest {


    /**
     * @param userId 用户id
     * @param labelId 标签id
     */
    public AddUserLabelRequest(int userId,int labelId){
        getFiledMap().put("userId",  "" + userId);
        getFiledMap().put("labelId", "" + labelId);
    }
}
