/*
 * Presenter contract sending an evaluate text for one dating_id.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IAppraisePresenter  extends IPresenter{

    void appraise(String user_id,String token,String dating_id,String evaluate);
}
