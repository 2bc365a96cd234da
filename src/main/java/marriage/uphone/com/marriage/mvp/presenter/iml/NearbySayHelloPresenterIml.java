/*
 * Loads greeting content and sends a greeting, both through one model built over the supplied
 * HttpClient. Each request gets a fresh anonymous callback. Success and failure go to
 * request-specific view methods, and againError goes to the view's shared method, always posted to
 * the UI thread through the activity. The view reference is set by the public constructor after
 * the private one has created the model, so only the public constructor yields a presenter that
 * can report results.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.SayHello;
import marriage.uphone.com.marriage.mvp.model.iml.NearbySayHelloModelIml;
import marriage.uphone.com.marriage.mvp.presenter.INearbySayHelloPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.INearbySayHelloView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class NearbySayHelloPresenterIml implements INearbySayHelloPresenter {
    private Activity activity;
    private NearbySayHelloModelIml nearbySayHelloModelIml;
    private INearbySayHelloView iNearbySayHelloView;


    public NearbySayHelloPresenterIml(Activity activity, HttpClient httpClient, INearbySayHelloView nearbySayHelloView) {
        this(activity, httpClient);
        this.iNearbySayHelloView = nearbySayHelloView;
    }

    /**
     * Builds the model only; the view stays null until the public constructor assigns it.
     */
    private NearbySayHelloPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.nearbySayHelloModelIml = new NearbySayHelloModelIml(httpClient);
    }

    @Override
    public void sayHelloView(String id) {
        // The id passes through unchanged, and a typed callback delivers the parsed SayHello to
        // sayHelloViewCorrect.
        nearbySayHelloModelIml.sayHelloView(id, new IPresenter.ICallback<SayHello>() {

            @Override
            public void correct(SayHello value) {
                activity.runOnUiThread(() -> iNearbySayHelloView.sayHelloViewCorrect(value));
            }

            @Override
            public void error(String value) {
                activity.runOnUiThread(() -> iNearbySayHelloView.sayHelloViewError(value));
            }

            @Override
            public void againError(String value) {
                activity.runOnUiThread(() -> iNearbySayHelloView.againError(value));
            }
        });
    }

    @Override
    public void sayHello(String userId, String touserId, String sayHelloId, String type, String sayhello, String attach) {
        // All six strings go to the model in the order received, so callers must match the model's
        // parameter order. A raw ICallback means correct gets an untyped Object.
        nearbySayHelloModelIml.sayHello(userId, touserId, sayHelloId, type, sayhello, attach, new IPresenter.ICallback() {
            @Override
            public void correct(Object value) {
                activity.runOnUiThread(() -> iNearbySayHelloView.sayHelloCorrect(value));
            }

            @Override
            public void error(String value) {
                activity.runOnUiThread(() -> iNearbySayHelloView.sayHelloError(value));
            }

            @Override
            public void againError(String value) {
                // Failures of both sayHelloView and sayHello land in this single shared view
                // method.
                activity.runOnUiThread(() -> iNearbySayHelloView.againError(value));
            }
        });
    }

}
