/*
 * Declares vipList, which needs only userId and answers through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IQuickMatchVipModel extends IModel{
    void vipList(String userId, IPresenter.ICallback callback);
}
