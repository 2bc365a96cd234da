/*
 * Loads driving data for a presenter by passing a DrivingListRequest to the user service's
 * getDriving call. The network work runs on a new thread and the callbacks run on the Android main
 * thread. getDriving records each Subscription in a list, and unSubscribe walks that list to
 * cancel requests that have not yet finished.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.DrivingBean;
import marriage.uphone.com.marriage.model.inf.IDrivingModel;
import marriage.uphone.com.marriage.request.DrivingListRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：驾驶舱
 */

public class DrivingModel implements IDrivingModel{

    /**
     * Appended to on every getDriving call and never cleared.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Returns before the response arrives; every callback carries requestTag so one presenter can
     * route several replies.
     */
    @Override
    public void getDriving(DrivingListRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getDriving(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DrivingBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    // Only follows a successful stream; when onError fires, this is not called.
                    @Override
                    public void onCompleted() {
                    callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag,e);
                    }

                    @Override
                    public void onNext(DrivingBean drivingBean) {
                        callback.requestSucceed(requestTag,drivingBean);
                    }

                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            // Skips null and already ended subscriptions, such as ones whose request has
            // completed.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
