/*
 * Declares two void calls: homePageIndext takes its parameters as a string map, while good takes
 * userId, token and datingId.
 */
package marriage.uphone.com.marriage.mvp.model;

import java.util.HashMap;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IHomePageIndexModel extends IModel{
    void homePageIndext(HashMap<String, String> map,IPresenter.ICallback callback);

    void good(String userId, String token, String datingId, IPresenter.ICallback callback);
}
