package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class AddLabelAndScoreRequest extends BaseRequest {

    /**
     *
     * @param userScoreId 打分记录主键
     * @param score       选择的分数
     * @param labelIds    标签id（处理成字符串传递)
     */
    public AddLabelAndScoreRequest(int userScoreId, int score, String labelIds) {
        getQueryMap().put("userScoreId", "" + userScoreId);
        getQueryMap().put("score", "" + score);
        getQueryMap().put("labelIds", labelIds);
    }


    /**
     * 不带分数的请求
     * @param userScoreId 打分记录主键
     * @param labelIds    标签id（处理成字符串传递)
     */
    public AddLabelAndScoreRequest(int userScoreId, String labelIds) {
        getQueryMap().put("userScoreId", "" + userScoreId);
        getQueryMap().put("labelIds", labelIds);
    }
}
