/*
 * Sends a like request for a date through HomePageIndexModelIml and posts the outcome back to
 * IDatePraiseView on the UI thread. The private constructor builds the model from the given
 * HttpClient, and the single public constructor adds the view.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.mvp.model.iml.HomePageIndexModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IDatePraisePresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IDatePraiseView;
import marriage.uphone.com.marriage.utils.HttpClient;

/**
 * 约会---点赞---实现类
 */
public class DatePraisePresenterIml implements IDatePraisePresenter {


    private Activity activity;
    private HomePageIndexModelIml indexModelIml;
    private IDatePraiseView iDatePraiseView;


    public DatePraisePresenterIml(Activity activity, HttpClient httpClient, IDatePraiseView iDatePraiseView) {
        this(activity, httpClient);
        this.iDatePraiseView = iDatePraiseView;
    }


    private DatePraisePresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.indexModelIml = new HomePageIndexModelIml(httpClient);

    }


    @Override
    public void good(String token, String id, String good) {
        // Raw callback: correct receives an Object that must be a String. The cast happens inside
        // the posted lambda, so any other type throws ClassCastException on the UI thread rather
        // than in this callback.
        indexModelIml.good(token, id, good, new IPresenter.ICallback() {
            @Override
            public void correct(Object message) {
                activity.runOnUiThread(() -> iDatePraiseView.goodCorrect((String) message));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iDatePraiseView.goodError(msg));

            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iDatePraiseView.againError(msg));
            }
        });
    }
}
