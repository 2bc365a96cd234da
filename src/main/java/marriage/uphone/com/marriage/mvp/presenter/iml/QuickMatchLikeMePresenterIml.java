/*
 * Sends two kinds of request for one screen and reports each outcome back to the view on the UI
 * thread. One is a paged "likes me" list and the other is a like on a target. Each goes to its own
 * model, and both models are built on the same HttpClient. Every model callback wraps its view
 * call in Activity.runOnUiThread, so the view is updated on the main thread whichever thread the
 * model answers on. Only the public constructor sets the view that every callback uses.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.QuickMatchLike;
import marriage.uphone.com.marriage.entitiy.QuickMatchLikeMe;
import marriage.uphone.com.marriage.mvp.model.iml.QuickMatchIdexModelIml;
import marriage.uphone.com.marriage.mvp.model.iml.QuickMatchLikeMeModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IQuickMatchLikeMePresenter;
import marriage.uphone.com.marriage.mvp.view.IQuickMatchLikeMeView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class QuickMatchLikeMePresenterIml implements IQuickMatchLikeMePresenter {
    /**
     * Used only to post callback results onto its UI thread, and held for the presenter's whole
     * life.
     */
    private Activity activity;
    private QuickMatchLikeMeModelIml quickMatchLikeMeModelIml;
    private QuickMatchIdexModelIml quickMatchIdexModelIml;
    private IQuickMatchLikeMeView iQuickMatchLikeMeView;

    /**
     * The private constructor runs first and builds both models, then the view is stored; every
     * callback below dereferences this view.
     */
    public QuickMatchLikeMePresenterIml(Activity activity, HttpClient httpClient, IQuickMatchLikeMeView iQuickMatchLikeMeView) {
        this(activity, httpClient);
        this.iQuickMatchLikeMeView = iQuickMatchLikeMeView;
    }

    private QuickMatchLikeMePresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.quickMatchLikeMeModelIml = new QuickMatchLikeMeModelIml(httpClient);
        this.quickMatchIdexModelIml = new QuickMatchIdexModelIml(httpClient);

    }

    @Override
    public void likeMe(String userId, String token, String type, String page, String page_size) {
        // Paging values pass through as strings unchanged, and the model's three outcomes map to
        // likeMeCorrect, likeMeError and the view's againError.
        this.quickMatchLikeMeModelIml.likeMe(userId, token, type, page, page_size, new IPresenter.ICallback<QuickMatchLikeMe>() {

            @Override
            public void correct(QuickMatchLikeMe quickMatchLikeMe) {
                activity.runOnUiThread(() -> iQuickMatchLikeMeView.likeMeCorrect(quickMatchLikeMe));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iQuickMatchLikeMeView.likeMeError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iQuickMatchLikeMeView.againError(msg));
            }

        });
    }

    @Override
    public void like(String userId, String token, String target_id, String type) {
        // Uses a different model from likeMe, yet its againError reaches the same view method as
        // likeMe's, so that view method cannot tell which request failed.
        this.quickMatchIdexModelIml.like(userId, token, target_id, type, new IPresenter.ICallback<QuickMatchLike>() {
            @Override
            public void correct(QuickMatchLike quickMatchLike) {
                activity.runOnUiThread(() -> iQuickMatchLikeMeView.likeCorrect(quickMatchLike));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iQuickMatchLikeMeView.likeError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iQuickMatchLikeMeView.againError(msg));
            }
        });
    }
}
