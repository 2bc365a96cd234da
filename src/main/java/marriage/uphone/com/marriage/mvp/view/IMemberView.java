/*
 * Two outcome pairs: loading Member data for vip, and paying for vip, whose success result is
 * untyped.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.Member;

public interface IMemberView extends IView {

    void vipCorrect(Member member);
    void vipError(String str);

    void payVipCorrect(Object object);
    void payVipError(String str);
}
