/*
 * Declares accountDel, which returns nothing and reports its outcome through the passed callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IAccountDelModel extends IModel {
    void accountDel(String token,String code, IPresenter.ICallback callback);
}
