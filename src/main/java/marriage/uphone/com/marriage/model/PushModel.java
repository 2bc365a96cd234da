/*
 * Sends the saveAndroidAccount request with a PushRequest to the user service and reports its
 * lifecycle to an IBasePresenter. The call runs on a new background thread and its results arrive
 * on the Android main thread. Its Subscription is kept so unSubscribe can cancel it while pending.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.IPushModel;
import marriage.uphone.com.marriage.request.PushRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushModel implements IPushModel {
    /**
     * Grows by one per saveAndroidAccount call and is never cleared; unSubscribe skips entries
     * whose request already ended.
     */
    private List<Subscription> subscriptions = new ArrayList<>();


    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * The reply is a generic BaseBean; prepareRequest fires on the calling thread before the
     * request is sent, the other callbacks on the main thread.
     */
    @Override
    public void saveAndroidAccount(PushRequest request,final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService()
                .saveAndroidAccount(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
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
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag,bean);
                    }
                });
        subscriptions.add(subscription);
    }
}
