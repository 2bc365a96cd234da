/*
 * Extends IBaseView with four parameterless String getters, plus setBalance and bindInvitation,
 * which each take one String.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IPersonalView extends IBaseView {
    void setBalance(String balance);

    String getBalanceText();

    String getInvitationCode();

    String getBindPhoneNum();

    String getBindVerificationCode();

    void bindInvitation(String phoneNum);
}
