/*
 * Passes a feedback request from the view to a single feedback model, along with the caller's code
 * and this presenter, and releases that model in unSubscribe.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.FeedbackModel;
import marriage.uphone.com.marriage.model.inf.IFeedbackModel;
import marriage.uphone.com.marriage.request.FeedbackRequest;
import marriage.uphone.com.marriage.view.inf.IFeedbackView;

/**
 * 用户反馈
 */
public class FeedbackPresenter extends BasePresenterImpl<IFeedbackView, BaseBean> {

    /**
     * The only model this presenter owns, so unSubscribe releases just this one.
     */
    private IFeedbackModel feedbackModel = new FeedbackModel();

    public FeedbackPresenter(IFeedbackView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        feedbackModel.unSubscribe();
    }

    public void userFeedback(FeedbackRequest request,int code){
        // The request and code go through unchanged, and nothing is checked here.
        feedbackModel.userFeedback(request,code,this);
    }
}
