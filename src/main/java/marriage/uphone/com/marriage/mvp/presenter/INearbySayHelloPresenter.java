/*
 * Presenter contract sending content to a target_user_id, plus a view load.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface INearbySayHelloPresenter extends IPresenter{

    void sayHello(String user_id,String token,String target_user_id, String content, String long_a,String long_b);

    void sayHelloView(String user_id);
}
