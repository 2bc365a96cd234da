/*
 * Declares one call that takes a QueryAuditSatusRequest, a request code and a presenter, and
 * returns nothing to its caller.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.QueryAuditSatusRequest;

public interface IQueryAuditSatusModel extends IBaseModel {
    public void queryAuditSatus(QueryAuditSatusRequest request, int requestCode, IBasePresenter mIBasePresenter);
}
