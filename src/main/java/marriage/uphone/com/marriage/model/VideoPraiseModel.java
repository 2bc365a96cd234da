/*
 * Sends a like for a video to the user service and hands the BaseBean reply to a presenter. The
 * call runs on a new thread, and the callbacks arrive on the Android main thread in order:
 * prepareRequest, requestSucceed, then requestCompleted or requestError, all with requestTag.
 * Before the reply is forwarded, the request's itemIndex is copied onto it. Subscriptions collect
 * in a list that unSubscribe cancels.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.IVideoPraiseModel;
import marriage.uphone.com.marriage.request.VideoPraiseRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 视频喜欢请求model实体类
 */
public class VideoPraiseModel implements IVideoPraiseModel {
    //用于RXjava取消订阅的列表(for循环遍历)
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * 取消网络请求
     */
    @Override
    public void unSubscribe() {
        // Cancels every praise request this instance started that is still running.
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    @Override
    public void praiseVideo(final VideoPraiseRequest praiseRequest, final int requestTag, final IBasePresenter callback) {
        // praiseRequest is final because onNext reads its itemIndex from inside the anonymous
        // subscriber.
        Subscription subscription = UserServiceContext.getInstance().createService().praiseVideo(praiseRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs on the calling thread, before the background request starts.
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
                        // Stamps the reply with the request's itemIndex, so the presenter receives
                        // the index next to the result; with several praises pending, each reply
                        // carries the index of its own request.
                        baseBean.itemIndex = praiseRequest.getItemIndex();
                        callback.requestSucceed(requestTag, baseBean);
                    }
                });
        // Each praise call adds one entry.
        subscriptions.add(subscription);
    }
}
