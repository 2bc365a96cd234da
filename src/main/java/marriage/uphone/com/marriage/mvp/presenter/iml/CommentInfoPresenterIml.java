/*
 * Requests CommentInfo for a comment id and submits subComment content for that id, both through a
 * model built on the HttpClient. Each request gets its own callback, and all outcomes are posted
 * with runOnUiThread to the single ICommentInfoView. Success and error go to request-specific
 * methods, while againError from both requests lands on one shared handler.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.CommentInfo;
import marriage.uphone.com.marriage.mvp.model.iml.CommentInfoModelIml;
import marriage.uphone.com.marriage.mvp.presenter.ICommentInfoPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.ICommentInfoView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class CommentInfoPresenterIml implements ICommentInfoPresenter {

    private CommentInfoModelIml commentInfoModelIml;

    private ICommentInfoView iCommentInfoView;

    private Activity activity;

    public CommentInfoPresenterIml(Activity activity, HttpClient httpClient, ICommentInfoView iCommentInfoView) {
        this(activity, httpClient);

        this.iCommentInfoView = iCommentInfoView;
    }

    /**
     * Stores the Activity and creates the model. The public constructor sets the view once this
     * returns.
     */
    private CommentInfoPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;

        commentInfoModelIml = new CommentInfoModelIml(httpClient);
    }

    @Override
    public void commentInfo(String commentId) {
        commentInfoModelIml.commentInfo(commentId, new IPresenter.ICallback<CommentInfo>() {
            @Override
            public void correct(CommentInfo commentInfo) {
                activity.runOnUiThread(() -> {
                    iCommentInfoView.commentInfoCorrect(commentInfo);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    iCommentInfoView.commentInfoError(s);
                });
            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    iCommentInfoView.againError(s);
                });
            }
        });
    }

    @Override
    public void subComment(String userId, String token, String commentId, String content) {
        // This is a raw callback, so the result reaches subCommentCorrect as an untyped Object.
        commentInfoModelIml.subComment(userId, token, commentId, content, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> {
                    iCommentInfoView.subCommentCorrect(o);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    iCommentInfoView.subCommentError(s);
                });
            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    // Shared with commentInfo, so the view's againError cannot tell which of the
                    // two requests produced it.
                    iCommentInfoView.againError(s);
                });
            }
        });
    }
}
