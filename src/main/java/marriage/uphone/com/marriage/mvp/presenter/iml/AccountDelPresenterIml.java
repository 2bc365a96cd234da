/*
 * Deletes an account by passing the user id and token to a model built from the supplied
 * HttpClient, then relays the outcome to an IAccountDelView. Each of the three callback outcomes
 * is posted through the Activity's runOnUiThread, so the view runs on the main thread whichever
 * thread the model reports on.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.mvp.model.iml.AccountDelModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IAccountDelPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IAccountDelView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class AccountDelPresenterIml implements IAccountDelPresenter {

    private AccountDelModelIml accountDelModelIml;

    private Activity activity;

    private IAccountDelView iAccountDelView;

    public AccountDelPresenterIml(Activity activity, HttpClient httpClient, IAccountDelView iAccountDelView) {
        this(activity,httpClient);

        this.iAccountDelView = iAccountDelView;
    }

    /**
     * Shared setup for the public constructor. It keeps the Activity for UI-thread posting and
     * creates the model from the HttpClient; the caller assigns the view afterwards.
     */
    private AccountDelPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;

        accountDelModelIml = new AccountDelModelIml(httpClient);
    }

    @Override
    public void accountDel(String userId, String token) {
        accountDelModelIml.accountDel(userId, token, new IPresenter.ICallback<String>() {
            @Override
            public void correct(String s) {
                // The success string from the model reaches accountDelCorrect unchanged, with no
                // parsing or null check here.
                activity.runOnUiThread(() -> {
                    iAccountDelView.accountDelCorrect(s);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    iAccountDelView.accountDelError(s);
                });
            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    iAccountDelView.againError(s);
                });
            }
        });
    }

}
