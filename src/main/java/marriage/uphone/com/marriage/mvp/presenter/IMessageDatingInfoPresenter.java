/*
 * Presenter contract around one dating_id: loading it, listing joiners, accepting with an
 * operation value, closing it, and acting on a user2_id. It also has two punchClock overloads, the
 * second of which carries content text as well.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IMessageDatingInfoPresenter extends IPresenter {

    /**
     * 约会详情
     */
    void datingInfo(String user_id,String token,String dating_id);

    /**
     * 参加约会的人
     */
    void joinList(String user_id,String token);

    /**
     * 基本操作(接受约会, 查看约会, 关闭约会)
     */
    void datingAccept(String user_id,String token,String dating_id,String user2_id,String dating_operation);
    void datingClose(String user_id,String token,String dating_id);
    void datingHer(String user_id,String token,String dating_id,String user2_id);

    /**
     * 打卡
     */
    void punchClock(String user_id,String token,String dating_id);

    /**
     * 评论
     */
    void punchClock(String user_id,String token,String dating_id,String content);

}
