/*
 * Declares nearbyUserInfo, which takes userId, token, targetId and string coordinates and answers
 * through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface INearbyUserInfoModel extends IModel{
    void nearbyUserInfo(String userId, String token, String targetId, String latitude, String longitude, IPresenter.ICallback callback);
}
