/*
 * Fetch and edit both deliver a UserInfo on success. UserInfoPresenterIml sends its callbacks to
 * these four methods.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.UserInfo;

public interface IUserInfoView extends IView {

    void userInfoCorrect(UserInfo userInfo);
    void userInfoError(String str);

    void editUserInfoCorrect(UserInfo userInfo);
    void editUserInfoError(String str);

}
