/*
 * Extends IBaseView with one parameterless void method, getBadges, for implementers.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IBadgesView extends IBaseView {
    void getBadges();
}
