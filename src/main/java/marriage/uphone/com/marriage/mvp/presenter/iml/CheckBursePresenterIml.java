/*
 * Queries the wallet for a user id and token through a model created from the HttpClient. It
 * relays the Burse result, or an error message, to an ICheckBurseView. Each callback is posted
 * through runOnUiThread, so the view runs on the main thread.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.Burse;
import marriage.uphone.com.marriage.mvp.model.iml.CheckBurseModelIml;
import marriage.uphone.com.marriage.mvp.presenter.ICheckBursePresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.ICheckBurseView;
import marriage.uphone.com.marriage.utils.HttpClient;

/**
 * 查询钱包接口presenter的实现类
 */

public class CheckBursePresenterIml implements ICheckBursePresenter {


    private CheckBurseModelIml checkBurseModelIml;

    private Activity activity;

    private ICheckBurseView iCheckBurseView;

    public CheckBursePresenterIml(Activity activity, HttpClient httpClient, ICheckBurseView iCheckBurseView) {
        this(activity, httpClient);

        this.iCheckBurseView = iCheckBurseView;
    }

    /**
     * Saves the Activity used for UI-thread posting and builds the model. The public constructor
     * fills in the view field after this returns.
     */
    private CheckBursePresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;

        checkBurseModelIml = new CheckBurseModelIml(httpClient);
    }

    @Override
    public void checkBurse(String userId, String token) {
        checkBurseModelIml.checkBurse(userId, token, new IPresenter.ICallback<Burse>() {
            // The Burse reaches checkBurseCorrect as delivered, with no null or content check
            // here.
            @Override
            public void correct(Burse burse) {

                activity.runOnUiThread(() -> {
                    iCheckBurseView.checkBurseCorrect(burse);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    iCheckBurseView.checkBurseError(s);
                });
            }

            @Override
            public void againError(String s) {
                // againError goes to the view's general handler, not to a checkBurse-specific one.
                activity.runOnUiThread(() -> {
                    iCheckBurseView.againError(s);
                });
            }
        });
    }
}
