/*
 * Makes three remote calls and reports each outcome to a presenter: a VIP list from the billing
 * service, and a given-VIP query and a VIP-time query from the user service. Every call runs its
 * network work on a fresh background thread and delivers results on the Android main thread. Each
 * event is forwarded unchanged through prepareRequest, requestSucceed, requestError and
 * requestCompleted, always paired with the caller's request tag. Each subscription goes into a
 * shared list, so unSubscribe can cancel whatever is still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.VIPBean;
import marriage.uphone.com.marriage.bean.VipTimeBean;
import marriage.uphone.com.marriage.model.inf.IBuyVIPModel;
import marriage.uphone.com.marriage.request.BuyVIPRequset;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * VIP
 */
public class BuyVIPModel implements IBuyVIPModel {
    /**
     * Holds every subscription this model has started, in call order; entries are only appended,
     * never removed, so unSubscribe walks all of them.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * The request object is passed straight to the billing service. subscribeOn(newThread) gives
     * each call its own thread for the network work, and observeOn(mainThread) makes onNext,
     * onCompleted and onError run where UI updates are allowed.
     */
    @Override
    public void getVIPList(BuyVIPRequset requset, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().getVIPList(requset)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VIPBean>() {
                    // RxJava calls onStart synchronously from subscribe, on the calling thread
                    // rather than through the main-thread scheduler, so prepareRequest always
                    // comes before any other callback for this tag.
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // A failure ends the stream here, so the presenter receives either
                    // requestError or requestCompleted for a tag, never both.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(VIPBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        // Stored after subscribe returns; if the call has already finished by then, the
        // subscription is already marked unsubscribed and unSubscribe passes over it.
        subscriptions.add(subscription);

    }

    /**
     * Same pipeline as getVIPList, but it goes through the user service singleton and yields a
     * plain BaseBean.
     */
    @Override
    public void getGiveVip(BaseRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getGiveVip(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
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
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Needs no request body; only the tag and callback reach the service call.
     */
    @Override
    public void getVipTime(final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getVipTime()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VipTimeBean>() {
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
                    public void onNext(VipTimeBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Cancels each stored subscription that is still live, so its pending results no longer reach
     * the presenter. Finished ones are skipped because RxJava unsubscribes a subscriber once it
     * terminates. Since the list keeps its entries, a second call finds nothing left to cancel.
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
