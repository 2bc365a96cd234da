/*
 * Delivers NearbyUserInfo on success, or an error string when the request fails.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.NearbyUserInfo;

public interface INearbyUserInfoView extends IView {

    void nearbyUserInfoCorrect(NearbyUserInfo nearbyUserInfo);
    void nearbyUserInfoError(String str);
}
