/*
 * Delivers MySecurity on success. ISignUpSecurityCarView declares the same pair of signatures.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.MySecurity;

public interface IMySecurityView extends IView {

    void mySecurityCorrect(MySecurity mySecurity);
    void mySecurityError(String str);
}
