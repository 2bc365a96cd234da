/*
 * Fetches wallet data for a user id and token via a model created from the HttpClient. It delivers
 * a Burse object, or an error message, to an IBurseView. Each result is wrapped in runOnUiThread,
 * so view updates happen on the main thread.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.Burse;
import marriage.uphone.com.marriage.mvp.model.iml.BurseModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IBursePresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IBurseView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class BursePresenterIml implements IBursePresenter {

    private BurseModelIml burseModelIml;

    private Activity activity;

    private IBurseView burseView;

    public BursePresenterIml(Activity activity, HttpClient httpClient, IBurseView burseView) {
        this(activity, httpClient);

        this.burseView = burseView;
    }

    /**
     * Keeps the Activity for UI posting and builds the model. The three-argument constructor calls
     * this first, then stores the view.
     */
    private BursePresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;

        burseModelIml = new BurseModelIml(httpClient);
    }

    @Override
    public void burse(String userId, String token) {
        burseModelIml.burse(userId, token, new IPresenter.ICallback<Burse>() {
            // The Burse from the model reaches burseCorrect untouched; nothing is checked here, so
            // a null from the model would be passed on as null.
            @Override
            public void correct(Burse burse) {
                activity.runOnUiThread(() -> {
                    burseView.burseCorrect(burse);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    burseView.burseError(s);
                });
            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    burseView.againError(s);
                });
            }
        });
    }

}
