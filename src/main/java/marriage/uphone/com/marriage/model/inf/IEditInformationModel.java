/*
 * Contract for saving edited information from an EditInformationRequest; because it is void, any
 * success or failure has to reach the presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.EditInformationRequest;

public interface IEditInformationModel extends IBaseModel {
    void editData(EditInformationRequest request, int requestCode, IBasePresenter iBasePresenter);

}
