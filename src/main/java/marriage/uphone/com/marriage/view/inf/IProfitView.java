/*
 * Extends IBaseView with three parameterless methods, and each of them returns a String.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IProfitView extends IBaseView {

    String getUnbindSMSCode();

    String getManualBindAccount();

    String getManualBindRepeatAccount();
}
