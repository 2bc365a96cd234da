/*
 * Contract for reading the user's money from a GetUserMoneyRequest, with any result routed through
 * the presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.GetUserMoneyRequest;

public interface IGetUserMoneyModel extends IBaseModel {
    void getUserMoney(GetUserMoneyRequest request, int requestCode, IBasePresenter iBasePresenter);
}
