/*
 * Sends a gift order through the billing service and passes the outcome to a presenter. sendGift
 * runs the call on a new background thread and delivers on the Android main thread. It reports
 * prepare, success with a GiftOrderBean, error and completion under the caller's requestTag, and
 * keeps the Subscription so unSubscribe can cancel the call while it is still active.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.GiftOrderBean;
import marriage.uphone.com.marriage.model.inf.ISendGiftModel;
import marriage.uphone.com.marriage.request.VideoRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendGiftModel implements ISendGiftModel {

    /**
     * Grows by one entry per sendGift call and is never cleared; unSubscribe only cancels entries
     * still active.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions){
            if (subscription != null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void sendGift(VideoRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().sendGift(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GiftOrderBean>() {
                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs on the caller's thread during subscribe, so prepareRequest precedes
                        // requestSucceed, then requestCompleted, or precedes a lone requestError.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(GiftOrderBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }
}
