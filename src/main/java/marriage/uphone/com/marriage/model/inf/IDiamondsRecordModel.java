/*
 * Contract for listing bill records from a BillListRequest, with the presenter as the only way
 * back.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.BillListRequest;

public interface IDiamondsRecordModel extends IBaseModel {
    void billList(BillListRequest request, int requestCode, IBasePresenter iBasePresenter);
}
