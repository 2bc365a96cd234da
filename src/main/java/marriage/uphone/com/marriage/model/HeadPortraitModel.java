/*
 * Handles two user-service requests for a presenter: headPortrait fetches a HeadPortraitBean
 * through getPortrait, and uploadHeadPortrait sends an UploadHeadPortraitRequest. Each runs on a
 * new background thread, delivers callbacks on the Android main thread and appends its
 * Subscription to one shared list. unSubscribe walks that list and cancels any request from either
 * method that is still running, so no further callback reaches the presenter.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.HeadPortraitBean;
import marriage.uphone.com.marriage.bean.UploadHeadPortraitBean;
import marriage.uphone.com.marriage.model.inf.IHeadPortraitModel;
import marriage.uphone.com.marriage.request.PortraitRequest;
import marriage.uphone.com.marriage.request.UploadHeadPortraitRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：头像列表
 */

public class HeadPortraitModel implements IHeadPortraitModel {


    /**
     * Shared by both request methods; entries stay after their request ends or is cancelled.
     */
    private List<Subscription> subscriptions = new ArrayList<>();


    @Override
    public void unSubscribe() {
        // Null entries and ones already unsubscribed, including finished requests, are passed
        // over.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * On success the presenter sees prepareRequest, requestSucceed and requestCompleted; on
     * failure it sees prepareRequest and then requestError.
     */
    @Override
    public void headPortrait(PortraitRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getPortrait(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HeadPortraitBean>() {
                    // Called synchronously on the caller's thread before the request is sent.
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

                    @Override
                    public void onNext(HeadPortraitBean headPortraitBean) {
                        callback.requestSucceed(requestTag,headPortraitBean);
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Same flow as headPortrait; a distinct requestTag lets the presenter tell an upload reply
     * from a list reply.
     */
    @Override
    public void uploadHeadPortrait(UploadHeadPortraitRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().uploadHeadPortrait(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadHeadPortraitBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // A failed upload ends here, and requestCompleted is not called.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag,e);
                    }

                    // Runs on the main thread because of observeOn.
                    @Override
                    public void onNext(UploadHeadPortraitBean uploadHeadPortraitBean) {
                        callback.requestSucceed(requestTag,uploadHeadPortraitBean);
                    }

                });
        subscriptions.add(subscription);
    }
}
