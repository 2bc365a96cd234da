/*
 * Fetches a user's remark data from the user service and passes the UserRemarksInfoBean result to
 * a presenter. The call runs on a new background thread. prepareRequest, requestSucceed,
 * requestCompleted and requestError all reach the presenter on the Android main thread, tagged
 * with the caller's requestTag. Every call adds its Subscription to a list that unSubscribe walks
 * to cancel requests still in flight.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.UserRemarksInfoBean;
import marriage.uphone.com.marriage.model.inf.IUserRemarksInfoModel;
import marriage.uphone.com.marriage.request.UserRemarksInfoRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 获取备注model实体类
 */
public class UserRemarksInfoModel implements IUserRemarksInfoModel {
    //用于RXjava取消订阅的列表(for循环遍历)
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void getUserRemarksInfo(UserRemarksInfoRequest userRemarksInfoRequest, final int requestTag, final IBasePresenter callback) {
        // Each call starts its own request, so two calls in a row run independently and each
        // reports under its own requestTag.
        Subscription subscription = UserServiceContext.getInstance().createService().getUserRemarksInfo(userRemarksInfoRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserRemarksInfoBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart fires on the calling thread before the request goes out, which
                        // lets the presenter prepare before any result arrives.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // By the Rx contract a request ends with either this or requestCompleted,
                        // never both.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(UserRemarksInfoBean userRemarksInfoBean) {
                        callback.requestSucceed(requestTag, userRemarksInfoBean);
                    }
                });
        // Kept so that unSubscribe can cancel this request later.
        subscriptions.add(subscription);
    }

    /**
     * 取消网络请求
     */
    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                // The null test skips empty entries, and isUnsubscribed keeps finished or
                // cancelled requests from being unsubscribed again.
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }
}
