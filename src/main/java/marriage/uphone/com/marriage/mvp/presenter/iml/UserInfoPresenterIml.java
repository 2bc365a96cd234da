/*
 * Connects the user-info screen to UserInfoModelIml. Each request method gives the model an
 * ICallback whose three outcomes are sent through Activity.runOnUiThread to the matching
 * IUserInfoView method. Fetch and edit each have their own success and error methods. An
 * againError outcome from either request goes to the single againError method inherited from
 * IView.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.UserInfo;
import marriage.uphone.com.marriage.mvp.model.iml.UserInfoModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IUserInfoPresenter;
import marriage.uphone.com.marriage.mvp.view.IUserInfoView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class UserInfoPresenterIml implements IUserInfoPresenter {

    private Activity activity;
    private UserInfoModelIml userInfoModelIml;
    private IUserInfoView userInfoView;

    /**
     * Only this constructor sets the view. The callbacks below dereference userInfoView, so
     * userInfo and editUserInfo need a presenter built this way.
     */
    public UserInfoPresenterIml(Activity activity, HttpClient httpClient, IUserInfoView userInfoView) {
        this(activity, httpClient);
        this.userInfoView = userInfoView;
    }

    /**
     * Creates the model around the caller's HttpClient and leaves userInfoView null.
     */
    public UserInfoPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.userInfoModelIml = new UserInfoModelIml(httpClient);
    }

    @Override
    public void userInfo(String id, String token) {
        // Passes id and token unchanged to the model. The result arrives later through the
        // callback, not as a return value.
        userInfoModelIml.userInfo(id, token, new IPresenter.ICallback<UserInfo>() {
            @Override
            public void correct(UserInfo userInfo) {
                // runOnUiThread runs the lambda at once when already on the UI thread and
                // otherwise posts it there.
                activity.runOnUiThread(() -> userInfoView.userInfoCorrect(userInfo));
            }

            @Override
            public void error(String str) {
                activity.runOnUiThread(() -> userInfoView.userInfoError(str));
            }

            @Override
            public void againError(String str) {
                activity.runOnUiThread(() -> userInfoView.againError(str));
            }
        });
    }

    @Override
    public void editUserInfo(HashMap<String, String> hashMap) {
        // The map goes to the model unchanged as the edit request's fields. Success returns a
        // UserInfo, the same type a fetch returns.
        userInfoModelIml.editUserInfo(hashMap, new IPresenter.ICallback<UserInfo>() {
            @Override
            public void correct(UserInfo userInfo) {
                activity.runOnUiThread(() -> userInfoView.editUserInfoCorrect(userInfo));
            }

            @Override
            public void error(String str) {
                activity.runOnUiThread(() -> userInfoView.editUserInfoError(str));
            }

            @Override
            public void againError(String str) {
                activity.runOnUiThread(() -> userInfoView.againError(str));
            }
        });
    }
}
