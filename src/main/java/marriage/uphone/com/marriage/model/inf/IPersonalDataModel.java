/*
 * Contract for fetching personal data with a plain BaseRequest rather than a dedicated request
 * class.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;

public interface IPersonalDataModel extends IBaseModel {
    void getPersonalData(BaseRequest request, int requestCode, IBasePresenter iBasePresenter);

}
