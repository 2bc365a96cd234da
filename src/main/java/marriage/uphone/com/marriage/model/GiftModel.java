/*
 * Loads a gift list for a presenter by passing a VideoRequest to the bill service's getGiftList
 * call. The call runs on a new background thread, and its EnjoyBean reply is reported back on the
 * Android main thread. unSubscribe cancels every stored subscription that has not yet ended.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.model.inf.IGiftModel;
import marriage.uphone.com.marriage.request.VideoRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：送礼物
 */

public class GiftModel implements IGiftModel {
    /**
     * Each getGiftList call adds one Subscription; none are removed.
     */
    private List<Subscription> subscriptions = new ArrayList<>();


    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            // Null and ended subscriptions are skipped.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

    }

    /**
     * The presenter receives prepareRequest, then either requestSucceed and requestCompleted, or
     * requestError alone, all tagged with requestTag.
     */
    @Override
    public void getGiftList(VideoRequest requst, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().getGiftList(requst)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EnjoyBean>() {
                    // Runs on the caller's thread before the request starts.
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // Errors end the stream without onCompleted.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag,e);
                    }

                    @Override
                    public void onNext(EnjoyBean enjoyBean) {
                        callback.requestSucceed(requestTag,enjoyBean);
                    }
                });
        subscriptions.add(subscription);

    }
}
