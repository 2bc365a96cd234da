/*
 * Declares workList, which takes only the callback that receives its result.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IWorkListModel extends IModel{
    void workList(IPresenter.ICallback callback);
}
