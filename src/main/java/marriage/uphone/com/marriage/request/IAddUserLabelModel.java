/*
 * Declares the model call that sends an AddUserLabelRequest for a user and reports the outcome to
 * a presenter.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;

public interface IAddUserLabelModel extends IBaseModel {
    public void addUserLabel(AddUserLabelRequest request, int userId, IBasePresenter basePresenter);
}
