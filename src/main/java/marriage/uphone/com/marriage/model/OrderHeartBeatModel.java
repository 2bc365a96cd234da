/*
 * Sends one order heartbeat through the bill service and relays the outcome to a presenter. The
 * presenter gets prepareRequest at subscribe time, then requestSucceed with the VideoHeartBean and
 * requestCompleted, or requestError if the call fails. The request runs on a new background thread
 * and its callbacks arrive on the Android main thread. Each call adds its Subscription to a list
 * that unSubscribe later cancels.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.VideoHeartBean;
import marriage.uphone.com.marriage.model.inf.IOrderHeartBeatModel;
import marriage.uphone.com.marriage.request.OrderHeartBeatRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderHeartBeatModel implements IOrderHeartBeatModel {

    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void sendOrderHeartbeat(OrderHeartBeatRequest request, final int requestTag, final IBasePresenter callback) {
        // Each call opens a separate request on a separate thread, so repeated heartbeats add
        // entries to subscriptions until unSubscribe runs.
        Subscription subscription = BillServiceContext.getInstance().createService().sendOrderHeartbeat(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoHeartBean>() {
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
                    public void onNext(VideoHeartBean VideoHeartBean) {
                        callback.requestSucceed(requestTag, VideoHeartBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Only subscriptions that are still live are cancelled; finished ones stay in the list but
        // are skipped.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
