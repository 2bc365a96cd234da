/*
 * Asks a model built on the given HttpClient to end the match with one target user. The model's
 * outcome comes back on a callback and is forwarded to the view on the UI thread through
 * Activity.runOnUiThread.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.mvp.model.iml.RelieveMatchModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IRelieveMatchPresenter;
import marriage.uphone.com.marriage.mvp.view.IRelieveMatchView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class RelieveMatchPresenterIml implements IRelieveMatchPresenter {
    private Activity activity;
    private RelieveMatchModelIml relieveMatchModelIml;
    private IRelieveMatchView iRelieveMatchView;

    /**
     * Chains to the private constructor so the model is built before the view is stored.
     */
    public RelieveMatchPresenterIml(Activity activity, HttpClient httpClient, IRelieveMatchView iRelieveMatchView) {
        this(activity, httpClient);
        this.iRelieveMatchView = iRelieveMatchView;
    }

    private RelieveMatchPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.relieveMatchModelIml = new RelieveMatchModelIml(httpClient);
    }

    @Override
    public void relieveMatch(String userId, String token, String target_id) {
        // Uses a raw ICallback, so the success payload arrives as a plain Object and reaches
        // relieveMatchCorrect unchanged.
        this.relieveMatchModelIml.relieveMatch(userId, token, target_id, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> iRelieveMatchView.relieveMatchCorrect(o));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iRelieveMatchView.relieveMatchError(msg));
            }

            @Override
            public void againError(String msg) {
                // Goes to the view's shared againError, not a relieve-specific method.
                activity.runOnUiThread(() -> iRelieveMatchView.againError(msg));
            }
        });
    }
}
