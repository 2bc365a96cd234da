/*
 * Requests the nearby listing through a model built over the supplied HttpClient and relays each
 * outcome to the view on the UI thread. The public constructor chains to a private one that builds
 * the models, then stores the view. After that, callers invoke nearbyIndex with a parameter map,
 * and each of the three callback branches maps to one view method.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.Nearby;
import marriage.uphone.com.marriage.mvp.model.iml.NearbyIndexModelIml;
import marriage.uphone.com.marriage.mvp.model.iml.QuickMatchIdexModelIml;
import marriage.uphone.com.marriage.mvp.presenter.INearbyIndexPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.INearbyIndexView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class NearbyIndexPresenterIml implements INearbyIndexPresenter {
    private Activity activity;
    private NearbyIndexModelIml nearbyIndexModelIml;
    private QuickMatchIdexModelIml quickMatchIdexModelIml;
    private INearbyIndexView iNearbyIndexView;

    /**
     * This is the only public way in. The private constructor runs first, so the models exist
     * before the view reference is stored.
     */
    public NearbyIndexPresenterIml(Activity activity, HttpClient httpClient, INearbyIndexView iNearbyIndexView) {
        this(activity, httpClient);
        this.iNearbyIndexView = iNearbyIndexView;
    }

    private NearbyIndexPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        nearbyIndexModelIml = new NearbyIndexModelIml(httpClient);
        quickMatchIdexModelIml = new QuickMatchIdexModelIml(httpClient);
    }

    @Override
    public void nearbyIndex(HashMap<String, String> param) {
        // The parameter map goes to the model unchanged. The anonymous callback reads this
        // presenter's activity and view fields when the model answers, not when the request
        // starts.
        nearbyIndexModelIml.nearbyIndex(param, new IPresenter.ICallback<Nearby>() {
            @Override
            public void correct(Nearby value) {
                // runOnUiThread posts the call to the UI thread, or runs it at once if already
                // there, so the view can touch widgets whatever thread the model calls back on.
                activity.runOnUiThread(() -> iNearbyIndexView.nearbyCorrect(value));
            }

            @Override
            public void error(String value) {
                activity.runOnUiThread(() -> iNearbyIndexView.nearbyError(value));
            }

            @Override
            public void againError(String value) {
                // againError goes to the view's general againError method rather than a
                // nearby-specific one.
                activity.runOnUiThread(() -> iNearbyIndexView.againError(value));
            }
        });
    }


}
