/*
 * Presenter contract that loads the vip options, then pays for a vip_id with a type.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IMemberPresenter extends IPresenter{

    void vip(String user_id,String token,String user_token);

    void payVip(String user_id,String token,String vip_id,String type);
}
