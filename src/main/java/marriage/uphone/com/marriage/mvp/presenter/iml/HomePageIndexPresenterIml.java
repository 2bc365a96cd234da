/*
 * Fetches home-page index data through a model built from the supplied HttpClient and passes the
 * outcome to a view. A call to indext hands the parameter map to the model together with a
 * callback. Whichever of the callback's three methods fires is re-posted with runOnUiThread, so
 * the view is touched only on the UI thread. The view is set once at construction and is shared by
 * all three callback paths.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.HomePage;
import marriage.uphone.com.marriage.mvp.model.iml.HomePageIndexModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IHomePageIndexPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IHomePageIndexView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class HomePageIndexPresenterIml implements IHomePageIndexPresenter {

    /**
     * Provides runOnUiThread for every callback outcome. It stays referenced for as long as this
     * presenter lives.
     */
    private Activity activity ;
    private HomePageIndexModelIml indexModelIml ;
    private IHomePageIndexView iHomePageIndexView ;

    public HomePageIndexPresenterIml(Activity activity , HttpClient client , IHomePageIndexView iHomePageIndexView){
        this(activity , client);
        this.iHomePageIndexView = iHomePageIndexView ;
    }




    /**
     * Shared setup for the public constructor. It creates the model around the client, and the
     * public constructor then assigns the view.
     */
    private HomePageIndexPresenterIml(Activity activity, HttpClient client) {
        this.activity = activity ;
        indexModelIml = new HomePageIndexModelIml(client);
    }

    @Override
    public void indext(HashMap<String, String> parameter) {

        indexModelIml.homePageIndext(parameter, new IPresenter.ICallback<HomePage>() {
            @Override
            public void correct(HomePage homePage) {
                /**
                 * 如果要更新UI ，就必须切换到 main线程
                 */
                activity.runOnUiThread(() -> iHomePageIndexView.indextCorrect(homePage));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iHomePageIndexView.indextError(error));
            }

            // againError is a separate channel from error and goes to the view's own againError
            // handler, not to indextError.
            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iHomePageIndexView.againError(error));
            }
        });

    }

}
