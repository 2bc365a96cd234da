package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.BadgesBean;
import marriage.uphone.com.marriage.model.inf.IBadgesModel;
import marriage.uphone.com.marriage.request.BadgesRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests badge data and hands the resulting BadgesBean to the presenter on the main thread.
 * Before it comes a prepare callback, and after it a completion or error callback, all keyed by
 * requestTag. Subscriptions are collected so unSubscribe can stop the ones still in flight.
 */
public class BadgesModel implements IBadgesModel {
    private List<Subscription> subscriptions = new ArrayList<>();
    @Override
    public void getBadges(BadgesRequest request,final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getBadges(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BadgesBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // prepareRequest fires synchronously inside subscribe on the caller's
                        // thread, before any network work starts.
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
                    public void onNext(BadgesBean badgesBean) {
                        // The bean is passed on as received, and the presenter identifies it by
                        // requestTag.
                        callback.requestSucceed(requestTag, badgesBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Only active, non-null subscriptions are unsubscribed. After that, their callbacks stop
        // arriving.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
