/*
 * Fetches three kinds of badge list from the user service for a presenter. Each fetch is an RxJava
 * 1 request that runs on a fresh background thread and delivers its results on the Android main
 * thread. Every fetch reports through the same four presenter callbacks, each tagged with the
 * caller's requestTag so one presenter can tell the replies apart. Each started Subscription goes
 * into one shared list, and unSubscribe walks that list to stop any request still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.MyBadgeAnimationBean;
import marriage.uphone.com.marriage.bean.MyHonorBadgeBean;
import marriage.uphone.com.marriage.bean.MyTreasureBadgeBean;
import marriage.uphone.com.marriage.model.inf.IMyBadgeModel;
import marriage.uphone.com.marriage.request.MyBadgeRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBadgeModel implements IMyBadgeModel {

    /**
     * Holds every Subscription this model has started. Entries are appended and never removed, so
     * the list grows by one per request.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // Cancels each tracked request that is still live. Null entries and requests that already
        // finished or were cancelled are skipped, so a second call does nothing more.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void getTreasureBadgeList(MyBadgeRequest request, final int requestTag, final IBasePresenter callback) {
        // subscribeOn moves the service call onto a new thread each time. observeOn hands every
        // result back to the Android main thread, so the presenter callbacks run there.
        Subscription subscription = UserServiceContext.getInstance().createService().getTreasureBadgeList(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyTreasureBadgeBean>() {
                    @Override
                    public void onStart() {
                        // RxJava 1 calls onStart inside subscribe, before the request begins.
                        // prepareRequest therefore fires synchronously on the thread that called
                        // getTreasureBadgeList, not through the main-thread scheduler.
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after onNext when the request ends normally. On failure onError
                        // runs instead, so a presenter sees either requestCompleted or
                        // requestError, never both.
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(MyTreasureBadgeBean myTreasureBadgeBean) {
                        callback.requestSucceed(requestTag, myTreasureBadgeBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getHonorBadgeList(MyBadgeRequest request, final int requestTag, final IBasePresenter callback) {
        // Same pipeline as getTreasureBadgeList against a different service method; only the
        // delivered bean type differs.
        Subscription subscription = UserServiceContext.getInstance().createService().getHonorBadgeList(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyHonorBadgeBean>() {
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
                    public void onNext(MyHonorBadgeBean myHonorBadgeBean) {
                        callback.requestSucceed(requestTag, myHonorBadgeBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getAnimationBadgeList(MyBadgeRequest request, final int requestTag, final IBasePresenter callback) {
        // Third badge fetch. The presenter receives a MyBadgeAnimationBean through requestSucceed
        // with this requestTag.
        Subscription subscription = UserServiceContext.getInstance().createService().getAnimationBadgeList(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyBadgeAnimationBean>() {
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
                    public void onNext(MyBadgeAnimationBean myBadgeAnimationBean) {
                        callback.requestSucceed(requestTag, myBadgeAnimationBean);
                    }
                });
        subscriptions.add(subscription);
    }
}
