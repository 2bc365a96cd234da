/*
 * Fetches a MySecurity record for a user and member pair and shows it on one IMySecurityView. The
 * private constructor creates the model from the HttpClient, and the public one sets the view
 * afterwards. Every callback result is re-posted to the UI thread with runOnUiThread before the
 * view is called.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.MySecurity;
import marriage.uphone.com.marriage.mvp.model.iml.MySecurityModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IMySecurityPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IMySecurityView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class MySecurityPresenterIml implements IMySecurityPresenter {

    private Activity activity ;
    private IMySecurityView mySecurityView ;
    private MySecurityModelIml mySecurityModel ;

    public MySecurityPresenterIml(Activity activity , HttpClient client , IMySecurityView mySecurityView){
        this(activity, client);
        this.mySecurityView = mySecurityView ;
    }

    private MySecurityPresenterIml(Activity activity, HttpClient client) {
        this.activity = activity ;
        mySecurityModel = new MySecurityModelIml(client);
    }

    @Override
    public void mySecurity(String userId, String memberId) {
        // Arguments go to the model in userId, memberId order, the same order as this method's
        // parameters. againError stays separate from mySecurityError.
        mySecurityModel.mySecurity(userId, memberId, new IPresenter.ICallback<MySecurity>() {
            @Override
            public void correct(MySecurity mySecurity) {
                activity.runOnUiThread(() -> mySecurityView.mySecurityCorrect(mySecurity));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> mySecurityView.mySecurityError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> mySecurityView.againError(error));
            }
        });
    }
}
