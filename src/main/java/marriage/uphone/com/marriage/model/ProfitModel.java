/*
 * Issues four account-binding requests on the user service (bind signature, automatic bind,
 * unbind, manual bind) and relays each outcome to an IBasePresenter. Each method runs its call on
 * a new background thread and delivers results on the Android main thread. Each method reports
 * through the same four callbacks, keyed by the caller's requestTag. Every Subscription joins one
 * shared list, which unSubscribe walks to cancel requests still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.AlipaySignBean;
import marriage.uphone.com.marriage.model.inf.IProfitModel;
import marriage.uphone.com.marriage.request.AlipayAutoBindRequest;
import marriage.uphone.com.marriage.request.AlipayBindSignRequest;
import marriage.uphone.com.marriage.request.ManualBindAlipayRequest;
import marriage.uphone.com.marriage.request.UnbindAlipayRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfitModel implements IProfitModel {
    /**
     * Every Subscription started by this instance, in start order; nothing removes entries, so the
     * list grows by one per request for the object's lifetime.
     */
    private List<Subscription> subscriptions = new ArrayList<>();


    /**
     * Cancels each stored request still in flight; finished or already cancelled ones report
     * isUnsubscribed and are skipped, so a second call passes over those the first one stopped.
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
     * Fetches a signing bean for binding. With requestTag 3, a successful call yields
     * prepareRequest(3), requestSucceed(3, bean), then requestCompleted(3); a failed one yields
     * prepareRequest(3) then requestError(3, e) and no requestCompleted.
     */
    @Override
    public void alipayBindSign(AlipayBindSignRequest request, final int requestTag, final IBasePresenter callback) {
        // subscribeOn gives each call its own new thread for the network work, and observeOn moves
        // onNext, onError and onCompleted to the main thread so the presenter may update views
        // from them.
        Subscription subscription = UserServiceContext.getInstance().createService()
                .alipayBindSign(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AlipaySignBean>() {
                    // RxJava calls onStart on the thread that invoked subscribe, before the
                    // request is sent, so prepareRequest runs synchronously inside alipayBindSign
                    // rather than on the main-thread scheduler.
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // onError and onCompleted are mutually exclusive terminal events, so at most
                    // one of requestError and requestCompleted reaches the presenter per call.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(AlipaySignBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        // The request is already running when its Subscription is stored here; keeping it is what
        // lets unSubscribe cancel it later.
        subscriptions.add(subscription);
    }

    /**
     * Same callback order as alipayBindSign, but the reply is a plain BaseBean.
     */
    @Override
    public void alipayAutoBind(AlipayAutoBindRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService()
                .autoBindAlipay(request)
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
     * Returns a BaseBean like the bind calls, so the presenter can tell an unbind reply apart only
     * by the requestTag it passed in.
     */
    @Override
    public void unbindAlipay(UnbindAlipayRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService()
                .unbindAlipay(request)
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

    @Override
    public void manualBindAlipay(ManualBindAlipayRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService()
                .manualBindAlipay(request)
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


}
