/*
 * Contract for the isPerfect query on an IsPerfectRequest, answered only through the supplied
 * presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.IsPerfectRequest;

public interface IIsPerfectModel extends IBaseModel {
    void isPerfect(IsPerfectRequest request, int requestCode, IBasePresenter iBasePresenter);
}
