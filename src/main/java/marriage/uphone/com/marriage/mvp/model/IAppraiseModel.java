/*
 * Declares appraise, which passes userId, token, ifAppraise and content as strings and answers
 * through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IAppraiseModel extends IModel {
    void appraise(String userId, String token, String ifAppraise, String content, IPresenter.ICallback callback);
}
