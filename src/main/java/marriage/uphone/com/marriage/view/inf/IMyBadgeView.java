/*
 * Extends IBaseView with two parameterless void methods that every implementing view must define.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IMyBadgeView extends IBaseView {
    void getTreasureBadgeList();
    void getHonorBadgeList();
}
