/*
 * Bridges comment-list and reply requests from a screen to CommentListModelIml, relaying each of
 * the model's three callback outcomes back to a view on the UI thread. The public constructor you
 * pick depends on the view type you pass, and both delegate to the private constructor that stores
 * the activity and builds the model around the given HttpClient. An instance therefore holds only
 * one of the two view references, and the other stays null. A screen should call only the method
 * that matches the view it supplied.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.CommentReply;
import marriage.uphone.com.marriage.mvp.model.iml.CommentListModelIml;
import marriage.uphone.com.marriage.mvp.presenter.ICommentListPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.ICommentListView;
import marriage.uphone.com.marriage.mvp.view.IReplyView;
import marriage.uphone.com.marriage.utils.HttpClient;

/**
 * 评论列表---实现类
 */
public class CommentListPresenterIml implements ICommentListPresenter {

    /**
     * Host activity whose runOnUiThread carries every model result back to the main thread before
     * a view method runs.
     */
    private Activity activity;
    private CommentListModelIml commentListModelIml;
    private IReplyView replyView;
    private ICommentListView commentListView;


    /**
     * Reply-screen constructor: only reply() should be called on this instance, because
     * commentListView is left null.
     */
    public CommentListPresenterIml(Activity activity, HttpClient httpClient, IReplyView replyView) {
        this(activity, httpClient);
        this.replyView = replyView;
    }


    /**
     * List-screen constructor: only commentList() should be called on this instance, because
     * replyView is left null.
     */
    public CommentListPresenterIml(Activity activity, HttpClient httpClient, ICommentListView commentListView) {
        this(activity, httpClient);
        this.commentListView = commentListView;
    }


    private CommentListPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        commentListModelIml = new CommentListModelIml(httpClient);
    }


    @Override
    public void commentList(String token, String pageIndex, String pageSize) {
        // Typed callback, so correct receives a CommentReply directly and the view gets it without
        // a cast.
        commentListModelIml.commentList(token, pageIndex, pageSize, new IPresenter.ICallback<CommentReply>() {
            @Override
            public void correct(CommentReply commentReply) {
                activity.runOnUiThread(() -> commentListView.commentListCorrect(commentReply));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> commentListView.commentListError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> commentListView.againError(msg));
            }
        });
    }


    @Override
    public void reply(String token, String comment_id, String to_comment_id, String message) {
        // Raw callback type: the success payload arrives as an Object and is handed to
        // replyCorrect as it is.
        commentListModelIml.reply(token, comment_id, to_comment_id, message, new IPresenter.ICallback() {
            @Override
            public void correct(Object message) {
                activity.runOnUiThread(() -> replyView.replyCorrect(message));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> replyView.replyError(msg));

            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> replyView.againError(msg));
            }
        });
    }
}
