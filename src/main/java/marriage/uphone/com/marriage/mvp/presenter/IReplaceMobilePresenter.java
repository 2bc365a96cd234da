/*
 * Presenter contract for reading the current mobile, checking a new one, and submitting one.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IReplaceMobilePresenter extends IPresenter{

    void getMobile(String user_id,String token);

    void checkNewMobile(String user_id,String token,String mobile);

    void editMobile(String user_id,String token,String mobile);
}
