/*
 * Extends IBaseView with one parameterless method, getVerificationCode, which returns a String.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface ILoginVerificationCodeView extends IBaseView {
    String getVerificationCode();
}
