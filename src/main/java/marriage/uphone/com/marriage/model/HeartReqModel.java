/*
 * Sends a HeartRequest through the bill service's heartReq call on a new background thread. It
 * relays the HeartBean reply and the request's events to a presenter on the Android main thread.
 * setHeartRequest stores each Subscription, and unSubscribe cancels those that have not yet ended.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.HeartBean;
import marriage.uphone.com.marriage.model.inf.IHeartReqModel;
import marriage.uphone.com.marriage.request.HeartRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：心动请求
 */

public class HeartReqModel implements IHeartReqModel{


    /**
     * Holds one Subscription per setHeartRequest call; entries are never removed.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Returns before the reply; the presenter gets prepareRequest, then either requestSucceed and
     * requestCompleted, or requestError alone.
     */
    @Override
    public void setHeartRequest(HeartRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().heartReq(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HeartBean>() {
                    // Fires on the caller's thread inside subscribe, before the request goes out.
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);

                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // No requestCompleted follows an error.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag,e);
                    }

                    @Override
                    public void onNext(HeartBean heartBean) {
                        callback.requestSucceed(requestTag,heartBean);
                    }

                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Ended subscriptions already report isUnsubscribed and are skipped.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
