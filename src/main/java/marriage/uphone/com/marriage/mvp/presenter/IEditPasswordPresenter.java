/*
 * Presenter contract sending old_password and again_password along with user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IEditPasswordPresenter extends IPresenter{

    void editPassword(String user_id,String token,String old_password,String again_password);
}
