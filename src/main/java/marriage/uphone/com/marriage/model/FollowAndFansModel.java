/*
 * Runs two user-service requests for a presenter: getFollowAndFans loads a list through
 * followAndFansList, and followOrRemove sends a FollowOrRemoveRequest. Both subscribe on a new
 * background thread, deliver callbacks on the Android main thread and add their Subscription to
 * one shared list. unSubscribe walks that list to cancel anything still running. Callers tell the
 * replies apart by the requestTag they pass in.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.FollowAndFansBean;
import marriage.uphone.com.marriage.bean.FollowOrRemoveBean;
import marriage.uphone.com.marriage.model.inf.IFollowAndFansModel;
import marriage.uphone.com.marriage.request.FollowAndFansRequest;
import marriage.uphone.com.marriage.request.FollowOrRemoveRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：关注
 */

public class FollowAndFansModel implements IFollowAndFansModel {
    /**
     * Shared by both request methods and never cleared, so it holds every subscription this
     * instance has made.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // Null and already ended entries are skipped; cancelled ones deliver no further callbacks.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * On success the callback order is prepareRequest, requestSucceed, requestCompleted; on
     * failure it is prepareRequest and then requestError.
     */
    @Override
    public void getFollowAndFans(FollowAndFansRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().followAndFansList(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FollowAndFansBean>() {
                    // Invoked synchronously on the caller's thread inside subscribe, before the
                    // network call starts.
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

                    // Runs on the main thread because of observeOn.
                    @Override
                    public void onNext(FollowAndFansBean followAndFansBean) {
                        callback.requestSucceed(requestTag,followAndFansBean);
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Same flow as getFollowAndFans, answered with a FollowOrRemoveBean.
     */
    @Override
    public void followOrRemove(FollowOrRemoveRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().followOrRemove(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FollowOrRemoveBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);

                    }

                    // An error ends the stream, so requestCompleted is not called for this
                    // request.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag,e);
                    }

                    @Override
                    public void onNext(FollowOrRemoveBean followOrRemoveBean) {
                        callback.requestSucceed(requestTag,followOrRemoveBean);
                    }

                });
        subscriptions.add(subscription);
    }
}
