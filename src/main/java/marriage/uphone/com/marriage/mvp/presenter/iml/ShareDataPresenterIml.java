/*
 * Fetches share data, with no inputs, through a model built on the given HttpClient. It forwards
 * the typed result or either error to the view, posting each call through Activity.runOnUiThread
 * so it runs on the main thread.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.ShareData;
import marriage.uphone.com.marriage.mvp.model.iml.ShareDataModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IShareDataPresenter;
import marriage.uphone.com.marriage.mvp.view.IShareDataView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class ShareDataPresenterIml implements IShareDataPresenter {
    private Activity activity;
    private ShareDataModelIml shareDataModelIml;
    private IShareDataView iShareDataView;

    /**
     * Chains to the private constructor for the model, then stores the view the callbacks use.
     */
    public ShareDataPresenterIml(Activity activity, HttpClient httpClient, IShareDataView iShareDataView) {
        this(activity, httpClient);
        this.iShareDataView = iShareDataView;
    }

    private ShareDataPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.shareDataModelIml = new ShareDataModelIml(httpClient);
    }

    @Override
    public void shareData() {
        // The request carries no parameters, so every call asks the model for the same data.
        this.shareDataModelIml.shareData(new IPresenter.ICallback<ShareData>() {
            @Override
            public void correct(ShareData shareData) {
                activity.runOnUiThread(() -> iShareDataView.shareDataCorrect(shareData));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iShareDataView.shareDataError(msg));
            }

            @Override
            public void againError(String msg) {
                // Routed to the view's generic againError, distinct from shareDataError.
                activity.runOnUiThread(() -> iShareDataView.againError(msg));

            }
        });
    }
}
