/*
 * Delivers a WithdrawalsRecord on success. The failure method is named myWithdrawdError.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.WithdrawalsRecord;

public interface IMyWithdrawView extends IView {

    void myWithdrawCorrect(WithdrawalsRecord withdrawalsRecord);
    void myWithdrawdError(String str);

}
