/*
 * Drives a date-details screen through DatingDetailsModelIml with four requests: fetch the
 * details, fetch a page of comments, post a top-level comment, and join the date. A single
 * IDatingDetailsView receives all four outcomes. Each request has its own success and error
 * handlers, but all share one againError, which is given only a message and no sign of which
 * request failed. Each callback is moved to the main thread with Activity.runOnUiThread before the
 * view is touched. Nothing here orders the requests or tracks whether one is still in flight, so
 * overlapping calls each deliver their own callbacks.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.CommentList;
import marriage.uphone.com.marriage.entitiy.DatingInfo;
import marriage.uphone.com.marriage.mvp.model.iml.DatingDetailsModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IDatingDetailsPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IDatingDetailsView;
import marriage.uphone.com.marriage.utils.HttpClient;

/**
 * 相亲详情---实现类
 */
public class DatingDetailsPresenterIml implements IDatingDetailsPresenter {

    private Activity activity;
    private DatingDetailsModelIml datingDetailsModelIml;
    private IDatingDetailsView iDatingDetailsView;


    public DatingDetailsPresenterIml(Activity activity, HttpClient httpClient, IDatingDetailsView iDatingDetailsView) {
        this(activity, httpClient);
        this.iDatingDetailsView = iDatingDetailsView;
    }


    private DatingDetailsPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        datingDetailsModelIml = new DatingDetailsModelIml(httpClient);
    }


    @Override
    public void datingInfo(String token, String id, String page, String limit, String status) {

        datingDetailsModelIml.datingInfo(token, id, page, limit, status, new IPresenter.ICallback<DatingInfo>() {
            @Override
            public void correct(DatingInfo info) {
                activity.runOnUiThread(() -> iDatingDetailsView.datingInfoCorrect(info));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iDatingDetailsView.datingInfoError(msg));

            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iDatingDetailsView.againError(msg));
            }
        });
    }


    @Override
    public void commentList(String page, String limit) {
        datingDetailsModelIml.commentList(page, limit, new IPresenter.ICallback<CommentList>() {
            @Override
            public void correct(CommentList list) {
                activity.runOnUiThread(() -> iDatingDetailsView.commentListCorrect(list));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iDatingDetailsView.commentListError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iDatingDetailsView.againError(msg));
            }
        });


    }


    @Override
    public void topComment(String uid, String details_id, String message, String type) {
        datingDetailsModelIml.topComment(uid, details_id, message, type, new IPresenter.ICallback() {
            @Override
            public void correct(Object message) {
                activity.runOnUiThread(() -> iDatingDetailsView.topCommentCorrect(message));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iDatingDetailsView.topCommentError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iDatingDetailsView.againError(msg));
            }
        });


    }


    @Override
    public void join(String token, String id, String status, String type) {
        datingDetailsModelIml.join(token, id, status, type, new IPresenter.ICallback() {
            @Override
            public void correct(Object message) {
                activity.runOnUiThread(() -> iDatingDetailsView.joinCorrect(message));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iDatingDetailsView.joinError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iDatingDetailsView.againError(msg));
            }
        });


    }
}
