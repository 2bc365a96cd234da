/*
 * Sends a BillingHeartReq to the bill service through its billingHeartReq endpoint and relays the
 * BaseBean reply to a presenter. The request runs on a new background thread, and prepareRequest,
 * requestSucceed, requestCompleted and requestError reach the presenter on the Android main
 * thread, each tagged with requestTag. Every call records its Subscription in a list so
 * unSubscribe can cancel requests still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.IVoiceBillingReqModel;
import marriage.uphone.com.marriage.request.BillingHeartReq;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 用户扣费请求model实体类
 */
public class VoiceBillingReqModel implements IVoiceBillingReqModel {
    /**
     * Holds one Subscription per voiceBillingReq call, so unSubscribe can cancel those still
     * running.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * 取消网络请求
     */
    @Override
    public void unSubscribe() {
        // Goes through every recorded request, finished ones included.
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                // Only live subscriptions are unsubscribed, and null entries are skipped by the
                // outer test.
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    @Override
    public void voiceBillingReq(BillingHeartReq billingHeartReq, final int requestTag, final IBasePresenter callback) {
        // Each call sends one request. Repeated calls each add a subscription, and each reports
        // under its own requestTag.
        Subscription subscription = BillServiceContext.getInstance().createService().billingHeartReq(billingHeartReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs on the caller's thread before the request is sent.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reaches the presenter here and replaces requestCompleted for
                        // this request.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        callback.requestSucceed(requestTag, baseBean);
                    }
                });
        // Recorded so unSubscribe can cancel this request later.
        subscriptions.add(subscription);
    }
}
