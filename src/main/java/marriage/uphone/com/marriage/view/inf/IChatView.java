/*
 * Extends IBaseView with three parameterless void methods that every implementing view must
 * define.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IChatView extends IBaseView {
    void isInblack();

    void getGiftList();

    void createImOrder();
}
