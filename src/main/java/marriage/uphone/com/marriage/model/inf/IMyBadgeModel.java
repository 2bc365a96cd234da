/*
 * Contract for three badge lists: honor, animation and treasure.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.MyBadgeRequest;

public interface IMyBadgeModel extends IBaseModel {
    /**
     * All three list methods take the same MyBadgeRequest, so the method picked decides which list
     * is loaded.
     */
    void getHonorBadgeList(MyBadgeRequest request, int requestCode, IBasePresenter iBasePresenter);
    void getAnimationBadgeList(MyBadgeRequest request, int requestCode, IBasePresenter iBasePresenter);
    void getTreasureBadgeList(MyBadgeRequest request, int requestCode, IBasePresenter iBasePresenter);

}
