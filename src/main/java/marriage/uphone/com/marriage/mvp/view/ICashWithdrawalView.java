/*
 * Three outcome pairs: loading WithdrawView data, a getMobile call, and the withdrawal itself.
 * Each reports success or an error string.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.WithdrawView;

public interface ICashWithdrawalView extends IView {

    void withdrawViewCorrect(WithdrawView withdrawView);
    void withdrawViewError(String str);

    void getMobileCorrect(Object object);
    void getMobileError(String str);

    void withdrawCorrect(Object object);
    void withdrawError(String str);

}
