/*
 * Loads the quick-match listing and sends like actions, both through one model built over the
 * supplied HttpClient. Each call wraps its own anonymous callback. The correct and error branches
 * reach the matching view method for index or like, and both againError branches reach the view's
 * one shared againError method. Every view call is posted to the UI thread through the activity.
 * Only the public constructor stores the view, after the private one has built the model.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.QuickMatch;
import marriage.uphone.com.marriage.entitiy.QuickMatchLike;
import marriage.uphone.com.marriage.mvp.model.iml.QuickMatchIdexModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IQuickMatchIdexPresenter;
import marriage.uphone.com.marriage.mvp.view.IQuickMatchIdexView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class QuickMatchIdexPresenterIml implements IQuickMatchIdexPresenter {
    private Activity activity;
    private QuickMatchIdexModelIml quickMatchIdexModelIml;
    private IQuickMatchIdexView iQuickMatchIdexView;

    /**
     * Chains to the private constructor so the model exists before the view is stored.
     */
    public QuickMatchIdexPresenterIml(Activity activity, HttpClient httpClient, IQuickMatchIdexView quickMatchIdexView) {
        this(activity, httpClient);
        this.iQuickMatchIdexView = quickMatchIdexView;
    }

    private QuickMatchIdexPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        quickMatchIdexModelIml = new QuickMatchIdexModelIml(httpClient);
    }

    @Override
    public void index(HashMap<String, String> param) {
        // The parameter map passes to the model unchanged, and the typed callback delivers a
        // QuickMatch to indexCorrect.
        quickMatchIdexModelIml.index(param, new IPresenter.ICallback<QuickMatch>() {
            @Override
            public void correct(QuickMatch value) {
                activity.runOnUiThread(() -> iQuickMatchIdexView.indexCorrect(value));
            }

            @Override
            public void error(String value) {
                activity.runOnUiThread(() -> iQuickMatchIdexView.indexError(value));
            }

            @Override
            public void againError(String value) {
                activity.runOnUiThread(() -> iQuickMatchIdexView.againError(value));
            }
        });
    }

    @Override
    public void like(String userId, String personid, String msgId, String type) {
        // The four strings go to the model in the order received. The typed callback delivers a
        // QuickMatchLike to likeCorrect, so the view gets a parsed result.
        quickMatchIdexModelIml.like(userId, personid, msgId, type, new IPresenter.ICallback<QuickMatchLike>() {
            @Override
            public void correct(QuickMatchLike value) {
                activity.runOnUiThread(() -> iQuickMatchIdexView.likeCorrect(value));
            }

            @Override
            public void error(String value) {
                activity.runOnUiThread(() -> iQuickMatchIdexView.likeError(value));
            }

            @Override
            public void againError(String value) {
                // Failures from index and like both land in this one view method.
                activity.runOnUiThread(() -> iQuickMatchIdexView.againError(value));
            }
        });
    }

}
