/*
 * Loads one record by id for a user, typed as MySecurity, through a model built on the given
 * HttpClient. Success and both error kinds are relayed to the view, each posted via
 * Activity.runOnUiThread so the view is updated on the main thread.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.MySecurity;
import marriage.uphone.com.marriage.mvp.model.iml.SignUpSecurityModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.ISignUpSecurityCarPresenter;
import marriage.uphone.com.marriage.mvp.view.ISignUpSecurityCarView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class SignUpSecurityCarPresenterIml implements ISignUpSecurityCarPresenter {
    private Activity activity;
    private SignUpSecurityModelIml signUpSecurityModelIml;
    private ISignUpSecurityCarView iSignUpSecurityCarView;

    /**
     * Runs the private constructor first, which creates the model, then stores the view the
     * callbacks report to.
     */
    public SignUpSecurityCarPresenterIml(Activity activity, HttpClient httpClient, ISignUpSecurityCarView iSignUpSecurityCarView) {
        this(activity, httpClient);
        this.iSignUpSecurityCarView = iSignUpSecurityCarView;
    }

    private SignUpSecurityCarPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;

        this.signUpSecurityModelIml = new SignUpSecurityModelIml(httpClient);
    }

    @Override
    public void mySecurity(String userId, String token, String id) {
        // userId, token and id reach the model in the order received, and the MySecurity result is
        // passed through untouched.
        this.signUpSecurityModelIml.mySecurity(userId, token, id, new IPresenter.ICallback<MySecurity>() {
            @Override
            public void correct(MySecurity mySecurity) {
                activity.runOnUiThread(() -> iSignUpSecurityCarView.mySecurityCorrect(mySecurity));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iSignUpSecurityCarView.mySecurityError(msg));
            }

            @Override
            public void againError(String msg) {
                // againError goes to the view's shared method rather than a mySecurity-specific
                // one.
                activity.runOnUiThread(() -> iSignUpSecurityCarView.againError(msg));
            }
        });
    }
}
