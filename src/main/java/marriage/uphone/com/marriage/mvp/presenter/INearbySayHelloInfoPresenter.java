/*
 * Presenter contract that loads by user id, replies with content to a say_hello_id, and loads the
 * user's own reply view.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface INearbySayHelloInfoPresenter extends IPresenter{

    /**
     * 打招呼详情
     */
    void sayHelloInfo(String user_id);

    /**
     * 打招呼回复
     */
    void nearbyReply(String user_id,String token,String say_hello_id,String content);

    /**
     * 自己的打招呼回复
     */
    void nearbyReplyView(String user_id);
}
