/*
 * Submits a password change, made of the old password, the new password and its repeat, through
 * EditPasswordModelIml. The outcome returns to IEditPasswordView on the UI thread. The presenter
 * does not compare password with repassword itself; all three values go to the model unchanged.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.mvp.model.iml.EditPasswordModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IEditPasswordPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IEditPasswordView;
import marriage.uphone.com.marriage.utils.HttpClient;

/**
 * 修改密码---修改密码---实现类
 */
public class EditPasswordPresenterIml implements IEditPasswordPresenter {

    private Activity activity;
    private IEditPasswordView iEditPasswordView;
    private EditPasswordModelIml editPasswordModelIml;

    public EditPasswordPresenterIml(Activity activity, HttpClient httpClient, IEditPasswordView iEditPasswordView) {
        this(activity, httpClient);
        this.iEditPasswordView = iEditPasswordView;
    }


    private EditPasswordPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        editPasswordModelIml = new EditPasswordModelIml(httpClient);
    }


    @Override
    public void editPassword(String token, String oldpassword, String password, String repassword) {
        // Success and failure are delivered to the view's getMobileCorrect and getMobileError
        // handlers, so a view implementing IEditPasswordView must put its password-change handling
        // in those methods.
        editPasswordModelIml.editPassword(token, oldpassword, password, repassword, new IPresenter.ICallback() {
            @Override
            public void correct(Object message) {
                activity.runOnUiThread(() -> iEditPasswordView.getMobileCorrect(message));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iEditPasswordView.getMobileError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iEditPasswordView.againError(msg));
            }
        });
    }
}
