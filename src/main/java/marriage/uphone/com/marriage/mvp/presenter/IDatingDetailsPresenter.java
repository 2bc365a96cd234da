/*
 * Presenter contract that loads one dating_id with the caller's latitude and longitude, lists
 * comments, joins with an evaluation text, and pages top comments.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IDatingDetailsPresenter extends IPresenter{

    /**
     * 约会详情
     */
    void datingInfo(String user_id,String token,String dating_id,String latitude,String longitude);

    /**
     * 评论列表
     */
    void commentList(String user_id,String token);


    /**
     * 用户提交
     */
    void join(String user_id,String token,String dating_id,String dating_evaluate);

    /**
     * 最热评论
     */
    void topComment(String user_id,String token,String dating_id,String page);
}
