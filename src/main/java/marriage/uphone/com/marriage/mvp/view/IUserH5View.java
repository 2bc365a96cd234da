/*
 * Delivers a UserH5 on success, or an error string on failure.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.UserH5;

public interface IUserH5View extends IView {

    void userH5Correct(UserH5 userH5);
    void userH5Error(String str);

}
