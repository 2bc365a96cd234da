/*
 * Delivers QuickMatchVip on success, or an error string on failure.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.QuickMatchVip;

public interface IQuickMatchVipView extends IView {

    void vipCorrect(QuickMatchVip quickMatchVip);
    void vipError(String str);
}
