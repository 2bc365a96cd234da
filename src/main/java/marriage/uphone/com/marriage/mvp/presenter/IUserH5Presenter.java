/*
 * Presenter contract with one call taking only intro_id.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IUserH5Presenter extends IPresenter{

    /**
     * h5
     */
    void h5(String intro_id);
}
