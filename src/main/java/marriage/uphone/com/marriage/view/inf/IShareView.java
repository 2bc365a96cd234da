/*
 * Extends IBaseView with one parameterless void method, getShareUrl, for implementers.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IShareView extends IBaseView {
    void getShareUrl();
}
