/*
 * Presenter contract for a paged message list and one message looked up by data_id.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IMessagePresenter extends IPresenter{
    /**
     * 获取系统消息
     */
    void myMessage(String user_id,String token,String page);

    /**
     * 获取消息详情
     */
    void messageInfo(String user_id,String token,String data_id);
}
