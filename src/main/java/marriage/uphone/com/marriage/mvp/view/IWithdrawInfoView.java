/*
 * Delivers WithdrawInfo on success, or an error string when the request fails.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.WithdrawInfo;

public interface IWithdrawInfoView extends IView {

    void withdrawInfoCorrect(WithdrawInfo withdrawInfo);
    void withdrawInfoError(String str);
}
