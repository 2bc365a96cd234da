/*
 * Presenter contract with one list call keyed only by user id.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IQuickMatchVipPresenter extends IPresenter{

    void vipList(String user_id);

}
