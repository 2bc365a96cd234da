/*
 * Delivers a Nearby result on success, or an error string on failure.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.Nearby;

public interface INearbyIndexView extends IView {
    void nearbyCorrect(Nearby nearby);
    void nearbyError(String str);
}
