/*
 * Contract for fetching a policy from a PolicyRequest, with results reachable only through the
 * presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.PolicyRequest;

public interface IPolicyModel extends IBaseModel {
    void getpolicy(PolicyRequest request, int requestCode, IBasePresenter iBasePresenter);
}
