/*
 * Extends IBaseView with one parameterless void method, getGifts, for implementers.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IReceiveGiftView extends IBaseView {
    void getGifts();

}
