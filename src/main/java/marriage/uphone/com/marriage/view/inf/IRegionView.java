/*
 * Extends IBaseView with one parameterless void method, getRegionList, for implementers.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IRegionView extends IBaseView {
    void getRegionList();
}
