/*
 * Presenter contract with one call keyed by user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IPurchaseRecordPresenter extends IPresenter {

    void purchaseRecord(String user_id,String token);

}
