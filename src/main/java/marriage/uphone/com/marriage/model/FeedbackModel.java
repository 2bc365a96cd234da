/*
 * Submits user feedback. userFeedback sends the request through the user service on a new
 * background thread and reports its progress to the presenter on the Android main thread.
 * unSubscribe cancels any of the stored subscriptions that are still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.IFeedbackModel;
import marriage.uphone.com.marriage.request.FeedbackRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：意见反馈
 */

public class FeedbackModel implements IFeedbackModel {

    /**
     * Receives one Subscription per userFeedback call; nothing is removed, so the list grows for
     * the life of the model.
     */
    private List<Subscription> subscriptions = new ArrayList<>();


    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * The reply is a plain BaseBean, and requestTag is passed back in every callback.
     */
    @Override
    public void userFeedback(FeedbackRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().userFeedback(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    // prepareRequest runs on the caller's thread before the request goes out.
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // requestCompleted is not called after an error.
                    @Override
                    public void onError(Throwable e) {
                      callback.requestError(requestTag,e);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        callback.requestSucceed(requestTag,baseBean);
                    }

                });
        subscriptions.add(subscription);
    }
}
