/*
 * Declares h5, which takes a single id and answers through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

/**
 * 隐私协议/注册协议/会员协议
 */
public interface IUserH5Model extends IModel {
    void h5(String id, IPresenter.ICallback callback);
}
