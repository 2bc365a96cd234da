/*
 * Two outcome pairs: loading Security data, and the paySecurity request, whose success result is
 * an untyped Object.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.Security;

public interface ISecurityView extends IView {

    void securityCorrect(Security security);
    void securityError(String str);

    void paySecurityCorrect(Object object);
    void paySecurityError(String str);
}
