/*
 * Fetches a greeting list through a model built over the supplied HttpClient and hands the outcome
 * to the view on the UI thread. The public constructor builds the model via the private one and
 * then stores the view. After that, sayHelloList may be called any number of times, each call
 * carrying its own callback.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.SayHelloList;
import marriage.uphone.com.marriage.mvp.model.iml.NearbySayHelloListModelIml;
import marriage.uphone.com.marriage.mvp.presenter.INearbySayHelloListPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.INearbySayHelloListView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class NearbySayHelloListPresenterIml implements INearbySayHelloListPresenter {
    private Activity activity;
    private NearbySayHelloListModelIml nearbySayHelloListModelIml;
    private INearbySayHelloListView iNearbySayHelloListView;

    /**
     * The view is stored after the model exists; the private constructor alone would leave it
     * null.
     */
    public NearbySayHelloListPresenterIml(Activity activity, HttpClient httpClient, INearbySayHelloListView nearbySayHelloListView) {
        this(activity, httpClient);
        iNearbySayHelloListView = nearbySayHelloListView;
    }

    private NearbySayHelloListPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        nearbySayHelloListModelIml = new NearbySayHelloListModelIml(httpClient);
    }

    @Override
    public void sayHelloList(String id, String value) {
        // Both arguments pass through unchanged. Inside the callback, the parameter named value in
        // correct and error shadows the method's own value argument, so those branches forward the
        // model's result, not the request value.
        nearbySayHelloListModelIml.sayHelloList(id, value, new IPresenter.ICallback<SayHelloList>() {
            @Override
            public void correct(SayHelloList value) {
                activity.runOnUiThread(() -> iNearbySayHelloListView.sayHelloListCorrect(value));
            }

            @Override
            public void error(String value) {
                activity.runOnUiThread(() -> iNearbySayHelloListView.sayHelloListError(value));
            }

            @Override
            public void againError(String value) {
                // runOnUiThread posts to the UI thread, or runs at once if already on it, so the
                // view is never called from the model's thread.
                activity.runOnUiThread(() -> iNearbySayHelloListView.againError(value));
            }
        });
    }
}
