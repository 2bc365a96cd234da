/*
 * Loads one user's profile for the nearby feature through a model built over the supplied
 * HttpClient, and relays the reply to the view on the UI thread. The public constructor creates
 * the model through the private one and then stores the view. After that, nearbyUserInfo can be
 * called repeatedly, each call with its own callback.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.NearbyUserInfo;
import marriage.uphone.com.marriage.mvp.model.iml.NearbyUserInfoModelIml;
import marriage.uphone.com.marriage.mvp.presenter.INearbyUserInfoPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.INearbyUserInfoView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class NearbyUserInfoPresenterIml implements INearbyUserInfoPresenter {
    private Activity activity;
    private NearbyUserInfoModelIml nearbyUserInfoModelIml;
    private INearbyUserInfoView iNearbyUserInfoView;

    /**
     * The view is assigned after the chained constructor finishes, so nothing during construction
     * calls the view.
     */
    public NearbyUserInfoPresenterIml(Activity activity, HttpClient httpClient, INearbyUserInfoView nearbyUserInfoView) {
        this(activity, httpClient);
        this.iNearbyUserInfoView = nearbyUserInfoView;
    }

    private NearbyUserInfoPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        nearbyUserInfoModelIml = new NearbyUserInfoModelIml(httpClient);
    }

    @Override
    public void nearbyUserInfo(String personId, String beid, String searchId, String sex, String type) {
        // The five strings pass to the model in the same order. None is checked here, so empty or
        // null values reach the model as given.
        nearbyUserInfoModelIml.nearbyUserInfo(personId, beid, searchId, sex, type, new IPresenter.ICallback<NearbyUserInfo>() {
            @Override
            public void correct(NearbyUserInfo value) {
                activity.runOnUiThread(() -> iNearbyUserInfoView.nearbyUserInfoCorrect(value));
            }

            @Override
            public void error(String value) {
                activity.runOnUiThread(() -> iNearbyUserInfoView.nearbyUserInfoError(value));
            }

            @Override
            public void againError(String value) {
                // runOnUiThread posts to the UI thread, or runs at once if already on it.
                activity.runOnUiThread(() -> iNearbyUserInfoView.againError(value));
            }
        });
    }

}
