/*
 * Validates an order through the billing service and passes the OrderBean result to a presenter.
 * validOrder runs the call on a new background thread and delivers on the Android main thread. It
 * reports prepare, success, error and completion under the caller's requestTag, and keeps the
 * subscription so unSubscribe can cancel a validation still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.OrderBean;
import marriage.uphone.com.marriage.model.inf.ISocketModel;
import marriage.uphone.com.marriage.request.SocketRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SocketModel implements ISocketModel {

    /**
     * Grows by one entry per validOrder call; nothing removes entries.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // Only subscriptions still active are cancelled; ended ones are skipped.
        for (Subscription subscription : subscriptions){
            if (subscription != null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void validOrder(SocketRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().validOrder(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderBean>() {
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
                        // Runs on the caller's thread during subscribe, so prepareRequest always
                        // precedes requestSucceed or requestError.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(OrderBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }
}
