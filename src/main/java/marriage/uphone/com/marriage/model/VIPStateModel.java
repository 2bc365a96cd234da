/*
 * Asks the user service for VIP state and hands the VipStateBean result to a presenter. The
 * request runs on a newly created thread, and the presenter's prepareRequest, requestSucceed,
 * requestCompleted and requestError callbacks run on the Android main thread with the given
 * requestTag. Subscriptions pile up in one list shared by both methods, and unSubscribe cancels
 * whichever of them are still live.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.VipStateBean;
import marriage.uphone.com.marriage.model.inf.IVIPStateModel;
import marriage.uphone.com.marriage.request.VIPStateRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Its only state is the subscription list, so one instance can run several VIP-state queries, each
 * reported under its own requestTag.
 */
public class VIPStateModel implements IVIPStateModel {

    //用于RXjava取消订阅的列表(for循环遍历)
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void getVipState(VIPStateRequest loginRequest, final int requestTag, final IBasePresenter callback) {
        // Schedulers.newThread gives each call a fresh thread for the network work, and observeOn
        // moves every result back to the main thread.
        Subscription subscription = UserServiceContext.getInstance().createService().getVipState(loginRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VipStateBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Called from onStart on the subscribing thread, before the request
                        // starts.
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
                    public void onNext(VipStateBean vipStateBean) {
                        // The bean is passed on as received, with no fields changed.
                        callback.requestSucceed(requestTag, vipStateBean);
                    }
                });
        // Recorded so a later unSubscribe call can cancel this query.
        subscriptions.add(subscription);
    }

    /**
     * 取消网络请求
     */
    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                // Only live subscriptions are cancelled, and entries that are null or already
                // ended are passed over.
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }
}
