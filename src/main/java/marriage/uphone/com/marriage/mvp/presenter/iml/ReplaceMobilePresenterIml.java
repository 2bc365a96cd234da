/*
 * Wraps three mobile-number requests, which check a new number, change it and read the current
 * one. All three go through one model built on the given HttpClient. Each request registers its
 * own callback, whose success and error outcomes go to methods specific to that request. The
 * againError outcome from all three goes to one shared view method. Each view call is posted with
 * Activity.runOnUiThread.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.mvp.model.iml.ReplaceMobileModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IReplaceMobilePresenter;
import marriage.uphone.com.marriage.mvp.view.IReplaceMobileView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class ReplaceMobilePresenterIml implements IReplaceMobilePresenter {
    private Activity activity;
    private ReplaceMobileModelIml replaceMobileModelIml;
    private IReplaceMobileView iReplaceMobileView;

    /**
     * Runs the private constructor first to build the model, then stores the view every callback
     * depends on.
     */
    public ReplaceMobilePresenterIml(Activity activity, HttpClient httpClient, IReplaceMobileView iReplaceMobileView) {
        this(activity, httpClient);
        this.iReplaceMobileView = iReplaceMobileView;
    }


    private ReplaceMobilePresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.replaceMobileModelIml = new ReplaceMobileModelIml(httpClient);
    }

    @Override
    public void checkNewMobile(String userId, String token, String mobile) {
        // The model receives token before userId, the reverse of this method's parameter order;
        // keep the two in step if either signature changes.
        this.replaceMobileModelIml.checkNewMobile(token, userId, mobile, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> iReplaceMobileView.checkNewMobileCorrect(o));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iReplaceMobileView.checkNewMobileError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iReplaceMobileView.againError(msg));
            }
        });
    }

    @Override
    public void editMobile(String userId, String token, String mobile) {
        // Same token-first argument order as checkNewMobile, and the untyped Object result goes
        // straight to editMobileCorrect.
        this.replaceMobileModelIml.editMobile(token, userId, mobile, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> iReplaceMobileView.editMobileCorrect(o));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iReplaceMobileView.editMobileError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iReplaceMobileView.againError(msg));
            }
        });
    }

    @Override
    public void getMobile(String userId, String token) {
        // Takes no mobile argument; the token-first order holds here too, and the result is
        // delivered as a plain Object.
        this.replaceMobileModelIml.getMobile(token, userId, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> iReplaceMobileView.getMobileCorrect(o));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iReplaceMobileView.getMobileError(msg));
            }

            @Override
            public void againError(String msg) {
                // Same againError sink as the other two requests, so the view cannot tell which
                // call produced it.
                activity.runOnUiThread(() -> iReplaceMobileView.againError(msg));
            }
        });
    }
}
