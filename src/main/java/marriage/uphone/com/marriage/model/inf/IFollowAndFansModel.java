/*
 * Contract for listing follows or fans and for following or removing a user.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.FollowAndFansRequest;
import marriage.uphone.com.marriage.request.FollowOrRemoveRequest;

public interface IFollowAndFansModel extends IBaseModel {
    void getFollowAndFans(FollowAndFansRequest request, int requestCode, IBasePresenter iBasePresenter);

    /**
     * A single method covers both follow and remove, so the FollowOrRemoveRequest, not the method,
     * has to carry which action is meant.
     */
    void followOrRemove(FollowOrRemoveRequest request, int requestCode, IBasePresenter iBasePresenter);
}
