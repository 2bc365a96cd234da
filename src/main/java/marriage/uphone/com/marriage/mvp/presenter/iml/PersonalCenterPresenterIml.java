/*
 * Loads the personal-center summary for a person through a model built over the supplied
 * HttpClient and reports the result to the view on the UI thread. Construction goes through the
 * public constructor, which builds the model and then stores the view. After that, index may be
 * called each time the screen needs fresh data.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.PersonalCenter;
import marriage.uphone.com.marriage.mvp.model.iml.PersonalCenterModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPersonalCenterPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IPersonalCenterView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class PersonalCenterPresenterIml implements IPersonalCenterPresenter {
    private Activity activity;
    private PersonalCenterModelIml personalCenterModelIml;
    private IPersonalCenterView iPersonalCenterView;

    public PersonalCenterPresenterIml(Activity activity, HttpClient httpClient, IPersonalCenterView personalCenterView) {
        this(activity, httpClient);
        this.iPersonalCenterView = personalCenterView;
    }


    /**
     * Builds the model only; the view is left unset for the public constructor to fill in.
     */
    private PersonalCenterPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        personalCenterModelIml = new PersonalCenterModelIml(httpClient);
    }

    @Override
    public void index(String personId, String token) {
        // personId and token are passed through unchecked. The typed callback delivers a
        // PersonalCenter to indexCorrect and error strings to indexError.
        personalCenterModelIml.index(personId, token, new IPresenter.ICallback<PersonalCenter>() {
            @Override
            public void correct(PersonalCenter value) {
                activity.runOnUiThread(() -> iPersonalCenterView.indexCorrect(value));
            }

            @Override
            public void error(String value) {
                activity.runOnUiThread(() -> iPersonalCenterView.indexError(value));
            }

            @Override
            public void againError(String value) {
                // runOnUiThread posts to the UI thread, or runs at once if already on it.
                activity.runOnUiThread(() -> iPersonalCenterView.againError(value));
            }
        });
    }
}
