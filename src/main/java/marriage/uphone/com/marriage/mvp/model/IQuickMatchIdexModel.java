/*
 * Declares index, which takes its parameters as one string map, and like, which takes targetId and
 * type; both answer through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import java.util.HashMap;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IQuickMatchIdexModel extends IModel {
    void index(HashMap<String, String> map,IPresenter.ICallback callback);

    void like(String userId, String token,String targetId,String type,IPresenter.ICallback callback);
}
