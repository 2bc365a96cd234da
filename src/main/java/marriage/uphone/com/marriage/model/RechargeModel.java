/*
 * Makes the recharge screen's server calls on the bill service: the list of recharge options, a
 * WeChat signature, an Alipay signature and the available payment types. Each method creates its
 * service from the BillServiceContext singleton and runs the request on a new background thread.
 * Results are delivered on the Android main thread to an IBasePresenter through prepareRequest,
 * requestSucceed, requestError and requestCompleted, under the caller's requestTag. Nothing in the
 * class orders these calls; any sequencing is left to the caller. All Subscriptions go into one
 * list that unSubscribe cancels.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.AlipaySignBean;
import marriage.uphone.com.marriage.bean.PayTypeBean;
import marriage.uphone.com.marriage.bean.RechargeListBean;
import marriage.uphone.com.marriage.bean.WeChatSignBean;
import marriage.uphone.com.marriage.model.inf.IRechargeModel;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.PayTypeRequest;
import marriage.uphone.com.marriage.request.RechargeListRequest;
import marriage.uphone.com.marriage.request.WeChatSignRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeModel implements IRechargeModel {
    /**
     * Shared by the four request methods, which append, and unSubscribe, which reads; it is never
     * cleared, so it grows by one per request.
     */
    private List<Subscription> subscriptions = new ArrayList<>();


    /**
     * Cancels only the entries still running; a request that completed or failed already reports
     * isUnsubscribed and is skipped.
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
     * For tag 1, success gives prepareRequest(1), requestSucceed(1, bean) with a RechargeListBean,
     * then requestCompleted(1); failure gives prepareRequest(1) and requestError(1, e).
     */
    @Override
    public void getRechargeList(RechargeListRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService()
                .getRechargeList(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RechargeListBean>() {
                    // Called by RxJava on the subscribing thread before the request is sent, so
                    // prepareRequest runs synchronously inside getRechargeList.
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
                    public void onNext(RechargeListBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Yields a WeChatSignBean, which reaches the presenter through requestSucceed; this model does
     * not inspect or store it.
     */
    @Override
    public void getWeChatSign(WeChatSignRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService()
                .getWeChatSign(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeChatSignBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // Terminal event: once requestError fires, no requestCompleted follows for
                    // this tag.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(WeChatSignBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Returns the same AlipaySignBean type as ProfitModel.alipayBindSign, though here it comes
     * from the bill service's getAlipaySign.
     */
    @Override
    public void getAlipaySign(AlipaySignRequest request, final int requestTag, final IBasePresenter callback) {
        // subscribeOn starts a new thread for each call; observeOn hands onNext, onError and
        // onCompleted to the main thread so the presenter can touch views.
        Subscription subscription = BillServiceContext.getInstance().createService()
                .getAlipaySign(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AlipaySignBean>() {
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
                    public void onNext(AlipaySignBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Results arrive as a PayTypeBean; since each call carries its own tag, a presenter can run
     * this alongside the signature calls and still route the replies.
     */
    @Override
    public void getPayType(PayTypeRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService()
                .getPayType(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayTypeBean>() {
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
                    public void onNext(PayTypeBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        // Stored after the request has begun; without this entry unSubscribe could not cancel it.
        subscriptions.add(subscription);
    }
}
