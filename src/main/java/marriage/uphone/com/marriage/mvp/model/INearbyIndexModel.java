/*
 * Declares nearbyIndex, which takes its parameters as one string map and answers through the
 * callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import java.util.HashMap;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface INearbyIndexModel extends IModel{
    void nearbyIndex(HashMap<String, String> map, IPresenter.ICallback callback);
}
