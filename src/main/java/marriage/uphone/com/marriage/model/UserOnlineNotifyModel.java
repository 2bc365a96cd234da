/*
 * Sends a user-online notice to the user service and reports how the call goes to a presenter. The
 * presenter gets prepareRequest first, then requestSucceed for each response, then either
 * requestCompleted or requestError, and every one of these carries the caller's requestTag. The
 * network call runs on a fresh background thread, while every callback is delivered on the Android
 * main thread. Each call's Subscription goes into a shared list, so unSubscribe can cancel all
 * pending calls at once.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.IUserOnlineNotifyModel;
import marriage.uphone.com.marriage.request.UserOnlineNotifyRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 用户上线通知请求model实体类
 */
public class UserOnlineNotifyModel implements IUserOnlineNotifyModel {
    //用于RXjava取消订阅的列表(for循环遍历)
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void userOnlineNotify(final UserOnlineNotifyRequest onlineNotifyRequest, final int requestTag, final IBasePresenter callback) {
        // The request parameter is final because onNext reads it from inside the anonymous
        // subscriber.
        Subscription subscription = UserServiceContext.getInstance().createService().userOnlineNotify(onlineNotifyRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the calling thread inside subscribe, before the request
                        // is sent, so prepareRequest always comes before any result or error.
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
                    public void onNext(BaseBean baseBean) {
                        // Copies the request's itemIndex onto the response, so the presenter gets
                        // that index together with the result.
                        baseBean.itemIndex = onlineNotifyRequest.getItemIndex();
                        callback.requestSucceed(requestTag, baseBean);
                    }
                });
        // Every call adds one entry here, which unSubscribe reaches later.
        subscriptions.add(subscription);
    }

    /**
     * 取消网络请求
     */
    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                // Finished or already cancelled subscriptions are left alone, and cancelling a
                // live one stops any further callback for that request.
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }
}
