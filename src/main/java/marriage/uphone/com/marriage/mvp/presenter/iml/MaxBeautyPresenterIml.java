/*
 * Requests the data for one MaxBeauty entry, identified by maxId and userId, and returns it to a
 * single IMaxBeautyView. The private constructor builds the model from the HttpClient, and the
 * public one then sets the view. Each callback outcome is posted to the UI thread with
 * runOnUiThread before the view is called.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.MaxBeauty;
import marriage.uphone.com.marriage.mvp.model.iml.MaxBeautyModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IMaxBeautyPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IMaxBeautyView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class MaxBeautyPresenterIml implements IMaxBeautyPresenter {

    private Activity activity ;
    private MaxBeautyModelIml maxBeautyModelIml ;
    private IMaxBeautyView iMaxBeautyView ;

    public MaxBeautyPresenterIml(Activity activity , HttpClient client , IMaxBeautyView iMaxBeautyView){
        this(activity , client);
        this.iMaxBeautyView = iMaxBeautyView ;
    }


    private MaxBeautyPresenterIml(Activity activity, HttpClient client) {
        this.activity = activity ;
        maxBeautyModelIml = new MaxBeautyModelIml(client);
    }

    @Override
    public void getMaxBeauty(String maxId, String userId) {
        // Typed callback, so correct receives a MaxBeauty. error and againError are kept apart and
        // map to getMaxBeautyError and againError respectively.
        maxBeautyModelIml.getMaxBeauty(maxId, userId, new IPresenter.ICallback<MaxBeauty>() {
            @Override
            public void correct(MaxBeauty maxBeauty) {
                activity.runOnUiThread(() -> iMaxBeautyView.getMaxBeautyCorrect(maxBeauty));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iMaxBeautyView.getMaxBeautyError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iMaxBeautyView.againError(error));
            }
        });
    }
}
