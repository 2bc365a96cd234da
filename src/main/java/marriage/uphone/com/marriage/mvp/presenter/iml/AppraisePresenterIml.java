/*
 * Submits an appraisal through a model built on the supplied HttpClient and hands the result to an
 * IAppraiseView. The request carries the user id, token, subscribe id and text content. Callbacks
 * are reposted with runOnUiThread, so the view is updated on the main thread.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.mvp.model.iml.AppraiseModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IAppraisePresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IAppraiseView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class AppraisePresenterIml implements IAppraisePresenter {

    private AppraiseModelIml appraiseModelIml;

    private Activity activity;

    private IAppraiseView iAppraiseView;

    public AppraisePresenterIml(Activity activity, HttpClient httpClient, IAppraiseView iAppraiseView) {
        this(activity, httpClient);

        this.iAppraiseView = iAppraiseView;
    }

    /**
     * Stores the Activity and builds the model. The public constructor chains here before it sets
     * the view.
     */
    private AppraisePresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;

        appraiseModelIml = new AppraiseModelIml(httpClient);
    }

    @Override
    public void appraise(String userId, String token, String subscribeId, String content) {
        // This is a raw callback, so the success payload is an untyped Object passed as is to
        // appraiseCorrect.
        appraiseModelIml.appraise(userId, token, subscribeId, content, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> {
                    iAppraiseView.appraiseCorrect(o);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    iAppraiseView.appraiseError(s);
                });
            }

            @Override
            public void againError(String s) {
                // againError is routed to the view's general handler rather than to an
                // appraise-specific one.
                activity.runOnUiThread(() -> {
                    iAppraiseView.againError(s);
                });
            }
        });
    }

}
