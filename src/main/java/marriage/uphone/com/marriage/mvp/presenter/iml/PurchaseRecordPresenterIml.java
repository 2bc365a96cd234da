/*
 * Fetches records for a user and type through a model built over the supplied HttpClient,
 * delivering the result as CapitalDetails to the view on the UI thread. The public constructor
 * builds the model via the private one and then stores the view. After that, purchaseRecord can be
 * called, each call bringing its own callback.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.CapitalDetails;
import marriage.uphone.com.marriage.mvp.model.iml.PurchaseRecordModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPurchaseRecordPresenter;
import marriage.uphone.com.marriage.mvp.view.IPurchaseRecordView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class PurchaseRecordPresenterIml implements IPurchaseRecordPresenter {
    private Activity activity;
    private PurchaseRecordModelIml purchaseRecordModelIml;

    /**
     * Set only by the public constructor; every callback branch reads it when the model answers.
     */
    private IPurchaseRecordView purchaseRecordView;

    public PurchaseRecordPresenterIml(Activity activity, HttpClient httpClient, IPurchaseRecordView purchaseRecordView) {
        this(activity, httpClient);
        this.purchaseRecordView = purchaseRecordView;
    }

    private PurchaseRecordPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.purchaseRecordModelIml = new PurchaseRecordModelIml(httpClient);
    }

    @Override
    public void purchaseRecord(String userId, String type) {
        // userId and type pass through unchanged. The callback's result type is CapitalDetails, so
        // that entity is what purchaseRecordCorrect receives.
        purchaseRecordModelIml.purchaseRecord(userId, type, new IPresenter.ICallback<CapitalDetails>() {

            @Override
            public void correct(CapitalDetails value) {
                activity.runOnUiThread(() -> purchaseRecordView.purchaseRecordCorrect(value));
            }

            @Override
            public void error(String value) {
                activity.runOnUiThread(() -> purchaseRecordView.purchaseRecordError(value));
            }

            @Override
            public void againError(String value) {
                // runOnUiThread posts to the UI thread, or runs at once if already on it.
                activity.runOnUiThread(() -> purchaseRecordView.againError(value));
            }
        });
    }
}
