/*
 * Declares burse, which takes userId and token and answers only through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IBurseModel extends IModel{
    void burse(String userId,String token,IPresenter.ICallback callback);
}
