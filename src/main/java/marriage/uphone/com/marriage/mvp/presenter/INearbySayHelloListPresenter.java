/*
 * Presenter contract with one list call keyed by user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface INearbySayHelloListPresenter extends IPresenter{

    /**
     * 打招呼列表
     */
    void sayHelloList(String user_id,String token);
}
