/*
 * Sends one settlement request for a short video to the billing service and reports the outcome to
 * a presenter under the caller's request tag. The call runs on a new background thread, and its
 * result, completion or error is delivered on the main thread. The subscription is saved so
 * unSubscribe can stop a request that is still in progress.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.ClearingVideoBean;
import marriage.uphone.com.marriage.model.inf.IClearingVideoModel;
import marriage.uphone.com.marriage.request.ClearingVideoRequst;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 小视频结算
 */
public class ClearingVideoModel implements IClearingVideoModel {
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void clearingVideo(ClearingVideoRequst requst, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().clearingVideo(requst)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClearingVideoBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // A failure goes only to requestError; since the stream terminates,
                    // requestCompleted is skipped.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(ClearingVideoBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });

        // Added even if the request has already ended; unSubscribe then finds it unsubscribed and
        // leaves it alone.
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
