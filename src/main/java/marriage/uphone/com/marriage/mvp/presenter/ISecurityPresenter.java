/*
 * Presenter contract that loads by dating_id and pays for it with a type.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface ISecurityPresenter extends IPresenter{

    void security(String user_id,String token,String dating_id);

    void paySecurity(String user_id,String token,String dating_id,String type);
}
