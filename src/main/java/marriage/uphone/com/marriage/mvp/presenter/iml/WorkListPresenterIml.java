/*
 * Fetches the work list through WorkListModelIml and passes each callback outcome to IWorkListView
 * on the activity's UI thread. againError goes to the shared IView method.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.WorkList;
import marriage.uphone.com.marriage.mvp.model.iml.WorkListModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IWorkListPresenter;
import marriage.uphone.com.marriage.mvp.view.IWorkListView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class WorkListPresenterIml implements IWorkListPresenter {

    private Activity activity;
    private WorkListModelIml workListModelIml;
    private IWorkListView workListView;

    public WorkListPresenterIml(Activity activity, HttpClient httpClient, IWorkListView workListView) {
        this(activity,httpClient);
        this.workListView = workListView;
    }

    /**
     * This constructor is private, so callers must use the public one, which sets the view before
     * any request can run.
     */
    private WorkListPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        this.workListModelIml = new WorkListModelIml(httpClient);
    }

    @Override
    public void workList() {
        // No parameters are passed to the model for this request.
        workListModelIml.workList(new IPresenter.ICallback<WorkList>() {
            @Override
            public void correct(WorkList workList) {
                // runOnUiThread runs the lambda immediately when already on the UI thread and
                // otherwise posts it there.
                activity.runOnUiThread(() -> workListView.workListCorrect(workList));
            }

            @Override
            public void error(String str) {
                activity.runOnUiThread(() -> workListView.workListError(str));
            }

            @Override
            public void againError(String str) {
                activity.runOnUiThread(() -> workListView.againError(str));
            }
        });
    }
}
