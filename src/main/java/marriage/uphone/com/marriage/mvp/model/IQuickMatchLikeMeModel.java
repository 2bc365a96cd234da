/*
 * Declares likeMe, which takes userId, token, a type and string coordinates and answers through
 * the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

/**
 * 喜欢我的
 */
public interface IQuickMatchLikeMeModel extends IModel {
    void likeMe(String userId, String token, String type, String latitude, String longitude, IPresenter.ICallback callback);
}
