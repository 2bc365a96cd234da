/*
 * Contract for loading badges from a BadgesRequest, with a request code and presenter as the only
 * path back to the caller.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.BadgesRequest;

public interface IBadgesModel extends IBaseModel {
    void getBadges(BadgesRequest request, int requestCode, IBasePresenter iBasePresenter);
}
