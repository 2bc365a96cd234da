/*
 * Presenter contract with one call keyed by user id and citoken.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IMaxBeautyPresenter  extends IPresenter {

    void getMaxBeauty(String user_id,String citoken);
}
