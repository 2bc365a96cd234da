/*
 * Loads received gifts through the bill service rather than the user service and forwards the
 * ReceiveUserGiftBean to an IBasePresenter under the caller's requestTag. The call runs on a new
 * thread with callbacks on the Android main thread. Its Subscription is kept for unSubscribe.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.ReceiveUserGiftBean;
import marriage.uphone.com.marriage.model.inf.IReceiveGiftModel;
import marriage.uphone.com.marriage.request.ReceiveGiftRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceiveGiftModel implements IReceiveGiftModel {
    private List<Subscription> subscriptions = new ArrayList<>();





    /**
     * prepareRequest fires on the calling thread before the request is sent; requestSucceed and
     * requestCompleted follow on success, requestError alone on failure.
     */
    @Override
    public void getGifts(ReceiveGiftRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService()
                .getGifts(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReceiveUserGiftBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(ReceiveUserGiftBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        // Kept after the request has started so unSubscribe can still stop it.
        subscriptions.add(subscription);
    }

    /**
     * Cancels each stored request still in flight, skipping ones that already ended.
     */
    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
