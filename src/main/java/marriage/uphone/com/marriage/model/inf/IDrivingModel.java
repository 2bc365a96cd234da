/*
 * Contract for fetching the driving list from a DrivingListRequest, reporting only through the
 * supplied presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.DrivingListRequest;

public interface IDrivingModel extends IBaseModel {
    void getDriving(DrivingListRequest request, int requestCode, IBasePresenter iBasePresenter);
}
