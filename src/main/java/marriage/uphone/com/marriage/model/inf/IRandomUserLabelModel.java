/*
 * Declares one void call that takes a RandomUserLabelRequest, a request code and a presenter, and
 * gives no return value.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.RandomUserLabelRequest;

public interface IRandomUserLabelModel extends IBaseModel{
    void getRandomUserLabel(RandomUserLabelRequest request, int requestCode, IBasePresenter presenter);
}
