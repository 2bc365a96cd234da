/*
 * Presenter contract whose single call takes a parameter map built by the caller.
 */
package marriage.uphone.com.marriage.mvp.presenter;

import java.util.HashMap;

public interface INearbyIndexPresenter extends IPresenter{

    void nearbyIndex(HashMap<String,String> hashMap);
}
