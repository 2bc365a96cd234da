/*
 * Drives three requests for one greeting screen: loading the greeting details, loading the reply
 * view and sending a reply. All three go through the same model instance built from the supplied
 * HttpClient. Every call hands the model an anonymous callback whose correct and error branches
 * reach a request-specific view method, while all three againError branches reach the one shared
 * againError method. Each view call is posted through the activity to the UI thread. The public
 * constructor must be used, since the private one leaves the view unset.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.NearbyReplyView;
import marriage.uphone.com.marriage.entitiy.SayHelloInfo;
import marriage.uphone.com.marriage.mvp.model.iml.NearbySayHelloInfoModelIml;
import marriage.uphone.com.marriage.mvp.presenter.INearbySayHelloInfoPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.INearbySayHelloInfoView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class NearbySayHelloInfoPresenterIml implements INearbySayHelloInfoPresenter {
    private Activity activity;
    private NearbySayHelloInfoModelIml nearbySayHelloInfoModelIml;
    private INearbySayHelloInfoView iNearbySayHelloInfoView;

    /**
     * Chains to the private constructor to build the model, then stores the view that all
     * callbacks report to.
     */
    public NearbySayHelloInfoPresenterIml(Activity activity, HttpClient httpClient, INearbySayHelloInfoView nearbySayHelloInfoView) {
        this(activity, httpClient);
        this.iNearbySayHelloInfoView = nearbySayHelloInfoView;
    }

    private NearbySayHelloInfoPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        nearbySayHelloInfoModelIml = new NearbySayHelloInfoModelIml(httpClient);
    }

    @Override
    public void sayHelloInfo(String id) {
        // The id is passed straight through, and a typed callback delivers the parsed SayHelloInfo
        // to the view.
        nearbySayHelloInfoModelIml.sayHelloInfo(id, new IPresenter.ICallback<SayHelloInfo>() {
            @Override
            public void correct(SayHelloInfo value) {
                activity.runOnUiThread(() -> iNearbySayHelloInfoView.sayHelloInfoCorrect(value));
            }

            @Override
            public void error(String value) {
                activity.runOnUiThread(() -> iNearbySayHelloInfoView.sayHelloInfoError(value));
            }

            @Override
            public void againError(String value) {
                activity.runOnUiThread(() -> iNearbySayHelloInfoView.againError(value));
            }
        });
    }

    @Override
    public void nearbyReplyView(String id) {
        // Follows the same id-driven pattern as sayHelloInfo, but is typed to NearbyReplyView and
        // reports to the reply-view methods.
        nearbySayHelloInfoModelIml.nearbyReplyView(id, new IPresenter.ICallback<NearbyReplyView>() {
            @Override
            public void correct(NearbyReplyView value) {
                activity.runOnUiThread(() -> iNearbySayHelloInfoView.nearbyReplyViewCorrect(value));
            }

            @Override
            public void error(String value) {
                activity.runOnUiThread(() -> iNearbySayHelloInfoView.nearbyReplyViewError(value));
            }

            @Override
            public void againError(String value) {
                activity.runOnUiThread(() -> iNearbySayHelloInfoView.againError(value));
            }
        });
    }

    @Override
    public void nearbyReply(String userId, String tagUserId, String content, String prompt) {
        // A raw ICallback is used here, so correct receives an untyped Object that is forwarded to
        // the view without a cast or check.
        nearbySayHelloInfoModelIml.nearbyReply(userId, tagUserId, content, prompt, new IPresenter.ICallback() {
            @Override
            public void correct(Object value) {
                activity.runOnUiThread(() -> iNearbySayHelloInfoView.nearbyReplyCorrect(value));
            }

            @Override
            public void error(String value) {
                activity.runOnUiThread(() -> iNearbySayHelloInfoView.nearbyReplyError(value));
            }

            @Override
            public void againError(String value) {
                // Failures from all three requests converge on this one view method, which by
                // itself does not say which request failed.
                activity.runOnUiThread(() -> iNearbySayHelloInfoView.againError(value));
            }
        });
    }
}
