/*
 * Runs the single queryAuditSatus request on the user service and forwards its QueryAuditSatusBean
 * and lifecycle events to an IBasePresenter, tagged with the caller's requestTag. Work happens on
 * a new thread per call, and callbacks other than onStart land on the Android main thread. The
 * Subscription is stored so unSubscribe can stop it.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.QueryAuditSatusBean;
import marriage.uphone.com.marriage.model.inf.IQueryAuditSatusModel;
import marriage.uphone.com.marriage.request.QueryAuditSatusRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QueryAuditSatusModel implements IQueryAuditSatusModel {
    private List<Subscription> subscriptions = new ArrayList<>();


    /**
     * Unsubscribes every stored request that has not yet ended; completed ones already report
     * isUnsubscribed and are passed over.
     */
    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * For tag 7, success gives prepareRequest(7), requestSucceed(7, bean), requestCompleted(7); an
     * error replaces the last two with requestError(7, e).
     */
    @Override
    public void queryAuditSatus(QueryAuditSatusRequest request,final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService()
                .queryAuditSatus(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QueryAuditSatusBean>() {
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
                    public void onNext(QueryAuditSatusBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }
}
