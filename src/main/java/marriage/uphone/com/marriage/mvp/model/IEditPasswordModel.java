/*
 * Declares editPassword, which takes the old and new passwords with userId and token and answers
 * through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IEditPasswordModel extends IModel {
    void editPassword(String userId,String token,String oldPassword,String newPassword,IPresenter.ICallback callback);
}
