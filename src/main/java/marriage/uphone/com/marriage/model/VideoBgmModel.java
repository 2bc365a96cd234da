/*
 * Requests video background-music data from the user service and forwards the VideoBGMBean to a
 * presenter. The service call runs on a new background thread. The presenter's four callbacks
 * arrive on the Android main thread in Rx order: prepareRequest, then results, then completion or
 * error, all tagged with requestTag. Each Subscription is stored in a list so unSubscribe can
 * cancel every request still pending.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.VideoBGMBean;
import marriage.uphone.com.marriage.model.inf.IVideoBgmModel;
import marriage.uphone.com.marriage.request.VideoBgmRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 视频BGM请求model实体类
 */
public class VideoBgmModel implements IVideoBgmModel {
    //用于RXjava取消订阅的列表(for循环遍历)
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void getVideoBGM(VideoBgmRequest bgmRequest, final int requestTag, final IBasePresenter callback) {
        // The same callback may serve several requests, and requestTag is passed back unchanged on
        // every event so they can be told apart.
        Subscription subscription = UserServiceContext.getInstance().createService().getVideoBGM(bgmRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoBGMBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart is invoked inside subscribe on the caller's thread, so this runs
                        // before the background request begins.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports here instead of reaching requestCompleted.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(VideoBGMBean videoBGMBean) {
                        callback.requestSucceed(requestTag, videoBGMBean);
                    }
                });
        // The list keeps every subscription this model has created.
        subscriptions.add(subscription);
    }

    /**
     * 取消网络请求
     */
    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                if (!subscription.isUnsubscribed()) {
                    // Cancelling a running request stops its remaining callbacks from being
                    // delivered.
                    subscription.unsubscribe();
                }
            }
        }
    }
}
