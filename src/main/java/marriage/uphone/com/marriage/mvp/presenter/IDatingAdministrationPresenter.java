/*
 * Presenter contract with two paged lists and one unpaged list, all keyed by user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IDatingAdministrationPresenter extends IPresenter{

    void myJoin(String user_id, String token, String page);

    void datingOthers(String user_id, String token, String page);

    void datingMe(String user_id, String token);
}
