/*
 * Declares the same mySecurity callback signatures as IMySecurityView, delivering MySecurity or an
 * error string.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.MySecurity;

public interface ISignUpSecurityCarView extends IView {

    void mySecurityCorrect(MySecurity mySecurity);
    void mySecurityError(String str);
}
