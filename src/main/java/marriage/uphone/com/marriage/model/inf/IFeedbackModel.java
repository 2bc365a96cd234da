/*
 * Contract for sending user feedback from a FeedbackRequest; nothing comes back except through the
 * presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.FeedbackRequest;

public interface IFeedbackModel extends IBaseModel {
    void userFeedback(FeedbackRequest request, int requestCode, IBasePresenter iBasePresenter);
}
