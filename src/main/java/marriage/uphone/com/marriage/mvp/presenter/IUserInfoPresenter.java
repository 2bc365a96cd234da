/*
 * Presenter contract that loads by user id and token, and edits from a caller-built map.
 */
package marriage.uphone.com.marriage.mvp.presenter;

import java.util.HashMap;

public interface IUserInfoPresenter extends IPresenter{

    void userInfo(String user_id, String token);

    void editUserInfo(HashMap<String,String> hashMap);
}
