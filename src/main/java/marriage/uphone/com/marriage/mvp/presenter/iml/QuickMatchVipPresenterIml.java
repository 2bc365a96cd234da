/*
 * Requests the VIP list for a user through a model built on the given HttpClient. It relays the
 * typed result, or either kind of error, to the view, posting each through Activity.runOnUiThread
 * so the view is touched on the main thread.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.QuickMatchVip;
import marriage.uphone.com.marriage.mvp.model.iml.QuickMatchVipModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IQuickMatchVipPresenter;
import marriage.uphone.com.marriage.mvp.view.IQuickMatchVipView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class QuickMatchVipPresenterIml implements IQuickMatchVipPresenter {
    private Activity activity;
    private QuickMatchVipModelIml quickMatchVipModelIml;
    private IQuickMatchVipView iQuickMatchVipView;

    /**
     * Chains to the private constructor so the model exists before the view is stored; the
     * callbacks need both.
     */
    public QuickMatchVipPresenterIml(Activity activity, HttpClient httpClient, IQuickMatchVipView iQuickMatchVipView) {
        this(activity, httpClient);
        this.iQuickMatchVipView = iQuickMatchVipView;
    }

    private QuickMatchVipPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.quickMatchVipModelIml = new QuickMatchVipModelIml(httpClient);
    }

    @Override
    public void vipList(String userId) {
        // Each of the three outcomes maps one-to-one to a view method, and the presenter does not
        // transform the QuickMatchVip it receives.
        this.quickMatchVipModelIml.vipList(userId, new IPresenter.ICallback<QuickMatchVip>() {
            @Override
            public void correct(QuickMatchVip quickMatchVip) {
                activity.runOnUiThread(() -> iQuickMatchVipView.vipCorrect(quickMatchVip));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iQuickMatchVipView.vipError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iQuickMatchVipView.againError(msg));
            }
        });
    }
}
