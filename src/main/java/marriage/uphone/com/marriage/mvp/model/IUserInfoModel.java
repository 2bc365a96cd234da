/*
 * Declares userInfo, which takes token then userId, and editUserInfo, which takes its fields in
 * one string map; both use the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import java.util.HashMap;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IUserInfoModel extends IModel{
    void userInfo(String token,String userId,IPresenter.ICallback callback);

    void editUserInfo(HashMap<String, String> map, IPresenter.ICallback callback);;
}
