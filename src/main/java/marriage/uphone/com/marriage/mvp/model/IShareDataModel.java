/*
 * Declares shareData, which takes only the callback that receives its result.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IShareDataModel extends IModel {
    void shareData(IPresenter.ICallback callback);
}
