/*
 * Sends a video-call request to the bill service and relays the BaseBean reply to a presenter. The
 * call runs on a new thread, and the callbacks run on the Android main thread: prepareRequest
 * before sending, requestSucceed per reply, then requestCompleted or requestError, each with
 * requestTag. Every call records its Subscription in a list that unSubscribe uses to cancel
 * requests still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.IVideoCallReqModel;
import marriage.uphone.com.marriage.request.VideoCallRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 客户端请求扣费model实体类
 */
public class VideoCallReqModel implements IVideoCallReqModel {
    //用于RXjava取消订阅的列表(for循环遍历)
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * 取消网络请求
     */
    @Override
    public void unSubscribe() {
        // Goes through every subscription recorded by videdoCallReq, including ones that have
        // already completed.
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                // A subscription that has already finished or been cancelled is not unsubscribed a
                // second time.
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    @Override
    public void videdoCallReq(VideoCallRequest videoCallRequest, final int requestTag, final IBasePresenter callback) {
        // This model calls BillServiceContext, not the user service, and the request object is
        // passed through unchanged.
        Subscription subscription = BillServiceContext.getInstance().createService().videoCallReq(videoCallRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs on the calling thread before the request is sent.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, including network failures, go to the presenter here and end the
                        // request without requestCompleted.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        callback.requestSucceed(requestTag, baseBean);
                    }
                });
        // Stored so unSubscribe can cancel the call.
        subscriptions.add(subscription);
    }
}
