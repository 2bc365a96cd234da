/*
 * Presenter contract with one call keyed by user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IPersonalCenterPresenter extends IPresenter{

    /**
     * 个人中心
     */
    void index(String user_id,String token);
}
