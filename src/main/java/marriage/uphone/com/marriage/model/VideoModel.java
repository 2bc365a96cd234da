/*
 * Submits a video report to the bill service and passes the BaseBean reply to a presenter. The
 * request runs on a new background thread. prepareRequest, requestSucceed, requestCompleted and
 * requestError reach the presenter on the Android main thread, each tagged with the caller's
 * requestTag. Each report's Subscription is added to a shared list, which unSubscribe walks to
 * cancel reports still pending.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.IVideoModel;
import marriage.uphone.com.marriage.request.VideoRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 视频举报请求model实体类
 */
public class VideoModel implements IVideoModel {
    //用于RXjava取消订阅的列表(for循环遍历)
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * 取消网络请求
     */
    @Override
    public void unSubscribe() {
        // Works on the list that reportVideo fills and can be called at any time, even before any
        // report is sent.
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                // Skips subscriptions that have already ended, so only live reports are cancelled.
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    @Override
    public void reportVideo(VideoRequest videoRequest, final int requestTag, final IBasePresenter callback) {
        // The report goes through BillServiceContext's service, and each call sends one
        // independent request.
        Subscription subscription = BillServiceContext.getInstance().createService().reportVideo(videoRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart fires inside subscribe on the caller's thread, so the presenter
                        // is told before the network work starts.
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
                        // The reply is forwarded as is, with no index or other field set on it.
                        callback.requestSucceed(requestTag, baseBean);
                    }
                });
        // Kept for unSubscribe.
        subscriptions.add(subscription);
    }
}
