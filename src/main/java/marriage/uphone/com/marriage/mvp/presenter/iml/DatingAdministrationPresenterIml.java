/*
 * Loads three paged lists of dates for the "my dates" screens through DatingAdministrationModelIml
 * and hands each result to a view on the UI thread. There is one public constructor per view
 * interface. Each delegates to the private constructor and then fills in only its own view field,
 * leaving the other two null. So an instance built for IDatingOthersView supports only
 * datingOthers, one for IDatingMeView only datingMe, and one for IDatingMyJoinView only myJoin.
 * All three lists arrive as the same DatingOthers entity type.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.DatingOthers;
import marriage.uphone.com.marriage.mvp.model.iml.DatingAdministrationModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IDatingAdministrationPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IDatingMeView;
import marriage.uphone.com.marriage.mvp.view.IDatingMyJoinView;
import marriage.uphone.com.marriage.mvp.view.IDatingOthersView;
import marriage.uphone.com.marriage.utils.HttpClient;

/**
 * 我的约会---实现类
 */
public class DatingAdministrationPresenterIml implements IDatingAdministrationPresenter {


    private Activity activity;
    private IDatingOthersView iDatingOthersView;
    private IDatingMeView iDatingMeView;
    private IDatingMyJoinView iDatingMyJoinView;
    /**
     * Model behind all three list requests, created once per presenter from the caller's
     * HttpClient.
     */
    private DatingAdministrationModelIml quickMatchIdexModelIml;


    public DatingAdministrationPresenterIml(Activity activity, HttpClient httpClient, IDatingOthersView iDatingOthersView) {
        this(activity, httpClient);
        this.iDatingOthersView = iDatingOthersView;
    }


    public DatingAdministrationPresenterIml(Activity activity, HttpClient httpClient, IDatingMeView iDatingMeView) {
        this(activity, httpClient);
        this.iDatingMeView = iDatingMeView;
    }


    public DatingAdministrationPresenterIml(Activity activity, HttpClient httpClient, IDatingMyJoinView iDatingMyJoinView) {
        this(activity, httpClient);
        this.iDatingMyJoinView = iDatingMyJoinView;
    }


    private DatingAdministrationPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.quickMatchIdexModelIml = new DatingAdministrationModelIml(httpClient);
    }


    @Override
    public void datingOthers(String token, String page, String status) {

        quickMatchIdexModelIml.datingOthers(token, page, status, new IPresenter.ICallback<DatingOthers>() {
            @Override
            public void correct(DatingOthers datingOthers) {
                activity.runOnUiThread(() -> iDatingOthersView.datingOthersCorrect(datingOthers));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iDatingOthersView.datingOthersError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iDatingOthersView.againError(msg));
            }
        });
    }


    @Override
    public void datingMe(String token, String page) {
        quickMatchIdexModelIml.datingMe(token, page, new IPresenter.ICallback<DatingOthers>() {
            @Override
            public void correct(DatingOthers datingOthers) {
                activity.runOnUiThread(() -> iDatingMeView.datingMeCorrect(datingOthers));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iDatingMeView.datingMeError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iDatingMeView.againError(msg));
            }
        });
    }

    @Override
    public void myJoin(String token, String page, String status) {

        quickMatchIdexModelIml.myJoin(token, page, status, new IPresenter.ICallback<DatingOthers>() {
            @Override
            public void correct(DatingOthers datingOthers) {
                activity.runOnUiThread(() -> iDatingMyJoinView.myJoinCorrect(datingOthers));
            }

            @Override
            public void error(String msg) {

                activity.runOnUiThread(() -> iDatingMyJoinView.myJoinError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iDatingMyJoinView.againError(msg));
            }
        });
    }
}
