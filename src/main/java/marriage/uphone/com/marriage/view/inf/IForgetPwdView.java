/*
 * Extends IBaseView with two parameterless methods, and each of them returns a String.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IForgetPwdView extends IBaseView {
    String getNewPassword();

    String getVerificationCode();

}
