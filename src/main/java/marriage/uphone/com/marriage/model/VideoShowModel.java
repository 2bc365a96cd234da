/*
 * Loads video listings from the user service through two endpoints, getVideoShowList and
 * getVideoShowNew, and both return a VideoShowBean to a presenter. The two methods share the same
 * callback pattern and the same subscription list. Each request runs on its own new thread, and
 * prepareRequest, requestSucceed, requestCompleted and requestError reach the presenter on the
 * Android main thread, tagged with requestTag. unSubscribe cancels whatever requests are still
 * running from either method.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.VideoShowBean;
import marriage.uphone.com.marriage.model.inf.IVideoShowModel;
import marriage.uphone.com.marriage.request.VideoShowRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 视频首页请求model实体类
 */
public class VideoShowModel implements IVideoShowModel {
    //用于RXjava取消订阅的列表(for循环遍历)
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * 取消网络请求
     */
    @Override
    public void unSubscribe() {
        // Covers subscriptions from both getVideoShowList and getVideoShowNew, because they share
        // one list.
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                // Subscriptions that have ended or were cancelled are left untouched, so calling
                // this twice is harmless.
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    @Override
    public void getVideoShowList(VideoShowRequest videoShowRequest, final int requestTag, final IBasePresenter callback) {
        // Each call starts an independent request, and the presenter tells overlapping calls apart
        // by requestTag.
        Subscription subscription = UserServiceContext.getInstance().createService().getVideoShowList(videoShowRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoShowBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Called inside subscribe on the caller's thread, before the list request
                        // is sent.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the request in place of requestCompleted, so the presenter gets one
                        // of the two, not both.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(VideoShowBean videoShowBean) {
                        // The bean is forwarded unchanged; the request's fields are not copied
                        // onto it.
                        callback.requestSucceed(requestTag, videoShowBean);
                    }
                });
        // Added to the shared list so unSubscribe can cancel it alongside getVideoShowNew
        // requests.
        subscriptions.add(subscription);
    }

    @Override
    public void getVideoShowNew(VideoShowRequest videoShowRequest, final int requestTag, final IBasePresenter callback) {
        // Same flow as getVideoShowList but calls the service's getVideoShowNew endpoint. Both
        // reply with VideoShowBean, so the presenter relies on requestTag to know which endpoint
        // answered.
        Subscription subscription = UserServiceContext.getInstance().createService().getVideoShowNew(videoShowRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoShowBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Fires on the calling thread before the background request starts.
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
                    public void onNext(VideoShowBean videoShowBean) {
                        // The presenter receives the same bean type here as from getVideoShowList.
                        callback.requestSucceed(requestTag, videoShowBean);
                    }
                });
        // Shares the list with getVideoShowList, so one unSubscribe call covers both endpoints.
        subscriptions.add(subscription);
    }
}
