/*
 * Fetches a UserMoneyBean for a presenter through the user service's getUserMoney call. The
 * network work runs on a new background thread and the callbacks are delivered on the Android main
 * thread. Each call's Subscription is kept so unSubscribe can cancel requests still in flight.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.UserMoneyBean;
import marriage.uphone.com.marriage.model.inf.IGetUserMoneyModel;
import marriage.uphone.com.marriage.request.GetUserMoneyRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：余额
 */

public class GetUserMoneyModel implements IGetUserMoneyModel
{
    /**
     * Appended to by every getUserMoney call and never emptied.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * A successful reply produces prepareRequest, requestSucceed and requestCompleted; a failure
     * produces prepareRequest and requestError only.
     */
    @Override
    public void getUserMoney(GetUserMoneyRequest requst, final int requestTag, final IBasePresenter callback)
    {
         Subscription subscription = UserServiceContext.getInstance().createService().getUserMoney(requst)
                 .subscribeOn(Schedulers.newThread())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Subscriber<UserMoneyBean>() {
                     // Fires on the caller's thread before the request is made.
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
                         callback.requestError(requestTag,e);
                     }

                     // Delivered on the main thread via observeOn.
                     @Override
                     public void onNext(UserMoneyBean userMoneyBean) {
                         callback.requestSucceed(requestTag,userMoneyBean);
                     }

                 });
         subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe()
    {

        // isUnsubscribed is already true for finished requests, so only running ones are
        // cancelled.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

    }
}
