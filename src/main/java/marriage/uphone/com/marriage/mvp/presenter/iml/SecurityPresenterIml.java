/*
 * Handles two requests through one model built on the given HttpClient: loading security data for
 * a type, and paying for it at a price. The load uses a typed Security callback, while payment
 * uses a raw callback whose result arrives as Object. All outcomes are posted to the view through
 * Activity.runOnUiThread.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.Security;
import marriage.uphone.com.marriage.mvp.model.iml.SecurityModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.ISecurityPresenter;
import marriage.uphone.com.marriage.mvp.view.ISecurityView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class SecurityPresenterIml implements ISecurityPresenter {
    private Activity activity;
    private SecurityModelIml securityModel;
    private ISecurityView securityView;

    /**
     * Delegates to the private constructor first so the model exists, then sets the view.
     */
    public SecurityPresenterIml(Activity activity, HttpClient httpClient, ISecurityView securityView) {
        this(activity, httpClient);
        this.securityView = securityView;
    }

    private SecurityPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.securityModel = new SecurityModelIml(httpClient);
    }

    @Override
    public void security(String userId, String token, String type) {
        // Passes userId before token, the order this method receives them in.
        this.securityModel.security(userId, token, type, new IPresenter.ICallback<Security>() {
            @Override
            public void correct(Security security) {
                activity.runOnUiThread(() -> securityView.securityCorrect(security));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> securityView.securityError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> securityView.againError(msg));
            }
        });
    }

    @Override
    public void paySecurity(String userId, String token, String type, String price) {
        // Unlike security, this call hands the model token before userId; type and price travel as
        // strings unchanged.
        this.securityModel.paySecurity(token,userId,type,price, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(()->securityView.paySecurityCorrect(o));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(()->securityView.paySecurityError(msg));
            }

            @Override
            public void againError(String msg) {
                // Both requests report againError through the same view method.
                activity.runOnUiThread(()->securityView.againError(msg));
            }
        });

    }
}
