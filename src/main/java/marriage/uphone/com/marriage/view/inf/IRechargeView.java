/*
 * Extends IBaseView with one void method, setBalance, which takes the balance as a String.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IRechargeView extends IBaseView {
    void setBalance(String balance);
}
