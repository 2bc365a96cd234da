/*
 * Serves a date-creation screen: it loads the data the screen shows via createDatingView and
 * submits a new date through one of two model endpoints. Form fields and files pass straight to
 * CreateDatingModelIml. Each model callback is re-dispatched to ICreateDatingView with
 * Activity.runOnUiThread, so the view is updated on the main thread. homePageCreateDating and
 * messageCreateDating differ only in which model method they call. Both report to the same
 * createDatingCorrect and createDatingError handlers, so those handlers are not told which path
 * ran.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import marriage.uphone.com.marriage.entitiy.CreateDatingView;
import marriage.uphone.com.marriage.mvp.model.iml.CreateDatingModelIml;
import marriage.uphone.com.marriage.mvp.presenter.ICreateDatingPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.ICreateDatingView;
import marriage.uphone.com.marriage.utils.HttpClient;

/**
 * 创建约会---实现类
 */
public class CreateDatingPresenterIml implements ICreateDatingPresenter {

    private Activity activity;
    private ICreateDatingView iCreateDatingView;
    private CreateDatingModelIml createDatingModelIml;

    /**
     * The only public constructor, so the view field is assigned before any request can be issued.
     */
    public CreateDatingPresenterIml(Activity activity, HttpClient httpClient, ICreateDatingView iCreateDatingView) {
        this(activity, httpClient);
        this.iCreateDatingView = iCreateDatingView;

    }


    /**
     * Shared setup: the model is created per presenter around the caller's HttpClient, so requests
     * go through that client.
     */
    private CreateDatingPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        createDatingModelIml = new CreateDatingModelIml(httpClient);

    }


    @Override
    public void createDatingView(String token, String id) {
        // Typed to CreateDatingView, so the entity reaches createDatingViewCorrect without a cast.
        createDatingModelIml.createDatingView(token, id, new IPresenter.ICallback<CreateDatingView>() {
            @Override
            public void correct(CreateDatingView createDatingView) {
                activity.runOnUiThread(() -> iCreateDatingView.createDatingViewCorrect(createDatingView));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iCreateDatingView.createDatingViewError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iCreateDatingView.againError(msg));
            }
        });
    }

    @Override
    public void homePageCreateDating(HashMap<String, String> map, List<File> filenames) {
        createDatingModelIml.homePageCreateDating(map, filenames, new IPresenter.ICallback() {
            @Override
            public void correct(Object message) {
                activity.runOnUiThread(() -> iCreateDatingView.createDatingCorrect(message));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iCreateDatingView.createDatingError(msg));

            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iCreateDatingView.againError(msg));
            }
        });

    }

    @Override
    public void messageCreateDating(HashMap<String, String> map, List<File> filenames) {
        createDatingModelIml.messageCreateDating(map, filenames, new IPresenter.ICallback() {
            @Override
            public void correct(Object message) {
                activity.runOnUiThread(() -> iCreateDatingView.createDatingCorrect(message));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iCreateDatingView.createDatingError(msg));

            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iCreateDatingView.againError(msg));
            }
        });

    }

}
