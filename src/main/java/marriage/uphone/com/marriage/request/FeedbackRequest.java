package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class FeedbackRequest extends BaseRequest {
    /**
     * 用户反馈
     *
     * @param userId       用户id
     * @param content      反馈内容
     * @param typeText     问题类型
     * @param phoneModel   手机型号
     * @param appVersion   客户端版本
     */
    public FeedbackRequest(int userId, int typeText, String content, String phoneModel, String appVersion) {
        getFiledMap().put("userId", String.valueOf(userId));
        getFiledMap().put("status", String.valueOf(typeText));
        getFiledMap().put("content", content);
        getFiledMap().put("phoneModel", phoneModel);
        getFiledMap().put("appVersion", appVersion);
    }
}
