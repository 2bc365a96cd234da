/*
 * Sends a feedback entry, made of opinion and proposer text plus a token, through FeedbackModelIml
 * and shows the result via IFeedbackView on the main thread. The private constructor creates the
 * model from the HttpClient, and the public one adds the view.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.mvp.model.iml.FeedbackModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IFeedbackPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IFeedbackView;
import marriage.uphone.com.marriage.utils.HttpClient;

/**
 * 意见反馈---实现类
 */
public class FeedbackPresenterIml implements IFeedbackPresenter {

    private Activity activity;
    private IFeedbackView feedbackView;
    private FeedbackModelIml feedbackModelIml;


    public FeedbackPresenterIml(Activity activity, HttpClient httpClient, IFeedbackView feedbackView) {
        this(activity, httpClient);
        this.feedbackView = feedbackView;
    }


    private FeedbackPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        feedbackModelIml = new FeedbackModelIml(httpClient);
    }


    @Override
    public void feedback(String token, String opinion, String proposer) {
        // Raw callback: the success payload stays an Object for feedbackCorrect. Each outcome is
        // posted with runOnUiThread so the view can update its widgets.
        feedbackModelIml.feedback(token, opinion, proposer, new IPresenter.ICallback() {
            @Override
            public void correct(Object message) {
                activity.runOnUiThread(() -> feedbackView.feedbackCorrect(message));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> feedbackView.feedbackError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> feedbackView.againError(msg));
            }
        });


    }
}
