/*
 * Requests UserH5 data for a given time string through a model built on the given HttpClient. Each
 * outcome is forwarded to the view on the UI thread through Activity.runOnUiThread.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.UserH5;
import marriage.uphone.com.marriage.mvp.model.iml.UserH5ModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IUserH5Presenter;
import marriage.uphone.com.marriage.mvp.view.IUserH5View;
import marriage.uphone.com.marriage.utils.HttpClient;

public class UserH5PresenterIml implements IUserH5Presenter {
    private Activity activity;
    private UserH5ModelIml userH5ModelIml;
    private IUserH5View iUserH5View;

    /**
     * Calls the two-argument constructor for activity and model, then sets the view.
     */
    public UserH5PresenterIml(Activity activity, HttpClient client, IUserH5View iUserH5View) {
        this(activity, client);
        this.iUserH5View = iUserH5View;
    }

    /**
     * Public, unlike the other presenters' two-argument constructors, and it leaves the view unset
     * even though every callback in h5 calls the view.
     */
    public UserH5PresenterIml(Activity activity, HttpClient client) {
        this.activity = activity;
        this.userH5ModelIml = new UserH5ModelIml(client);
    }

    @Override
    public void h5(String time) {
        // The time string goes to the model unchanged, and each of the three outcomes maps to one
        // view method.
        this.userH5ModelIml.h5(time, new IPresenter.ICallback<UserH5>() {
            @Override
            public void correct(UserH5 userH5) {
                activity.runOnUiThread(() -> iUserH5View.userH5Correct(userH5));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iUserH5View.userH5Error(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iUserH5View.againError(msg));
            }
        });
    }
}
