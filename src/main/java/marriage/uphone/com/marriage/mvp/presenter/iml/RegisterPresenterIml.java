/*
 * Submits a registration to a model built on the given HttpClient. The form fields and a list of
 * image files go through as they are. The model's success, error or againError outcome is posted
 * to the register view on the UI thread through Activity.runOnUiThread.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import java.io.File;
import java.util.List;

import marriage.uphone.com.marriage.mvp.model.iml.RegisterModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IRegisterPresenter;
import marriage.uphone.com.marriage.mvp.view.IRegisterView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class RegisterPresenterIml implements IRegisterPresenter {
    private Activity activity;
    private RegisterModelIml registermodeliml;
    private IRegisterView registerView;

    /**
     * Runs the private constructor first, which creates the model, then records the view the
     * callbacks report to.
     */
    public RegisterPresenterIml(Activity activity, HttpClient httpClient, IRegisterView registerView) {
        this(activity, httpClient);
        this.registerView = registerView;
    }

    private RegisterPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.registermodeliml = new RegisterModelIml(httpClient);
    }

    @Override
    public void register(String phone, String password, String repassword, List<File> imgs, String nickname, String sex, String age, String live_place) {
        // The callback is a raw ICallback, so correct receives an untyped Object and hands it to
        // registerCorrect with no cast or check.
        this.registermodeliml.register(phone, password, repassword, imgs, nickname, sex, age, live_place, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> registerView.registerCorrect(o));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> registerView.registerError(msg));
            }

            @Override
            public void againError(String msg) {
                // Shares the view's generic againError rather than a register-specific method.
                activity.runOnUiThread(() -> registerView.againError(msg));

            }
        });
    }

}
