/*
 * Declares feedback, which sends info with userId and token; the callback carries the result.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IFeedbackModel extends IModel {
    void feedback(String userId,String token,String info, IPresenter.ICallback callback);
}
