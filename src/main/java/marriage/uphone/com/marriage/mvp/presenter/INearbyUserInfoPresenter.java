/*
 * Presenter contract loading a target_user_id with a latitude and longititu value.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface INearbyUserInfoPresenter  extends IPresenter{

    void nearbyUserInfo(String user_id,String token,String target_user_id,String latitude,String longititu);
}
