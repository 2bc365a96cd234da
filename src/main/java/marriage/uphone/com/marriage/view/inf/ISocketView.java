/*
 * Extends IBaseView with checkOrder, which takes user and order id Strings and an int order type.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface ISocketView extends IBaseView {
    void checkOrder(String userId,String orderId,int orderType);
}
