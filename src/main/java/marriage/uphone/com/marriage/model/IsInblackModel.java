/*
 * Runs the isInblack service call and hands its IsInblackBean result to an IBasePresenter under
 * the caller's requestTag. The call executes on a new thread and callbacks come back on the
 * Android main thread. Each Subscription is stored so unSubscribe can cancel requests still
 * pending.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.IsInblackBean;
import marriage.uphone.com.marriage.model.inf.IIsInblackModel;
import marriage.uphone.com.marriage.request.IsInblackRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IsInblackModel implements IIsInblackModel {
    /**
     * Shared by all isInblack calls on this instance; entries stay in the list after cancelling.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    @Override
    public void unSubscribe() {
        for (Subscription sb : subscriptions) {
            if (sb != null && !sb.isUnsubscribed()) {
                sb.unsubscribe();
            }
        }
    }

    @Override
    public void isInblack(IsInblackRequest request, final int requestTag, final IBasePresenter callback) {

        // Subscribing starts the request immediately. Without the observeOn step, the presenter
        // callbacks would run on the new worker thread.
        Subscription sb = UserServiceContext.getInstance().createService().isInblack(request).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<IsInblackBean>() {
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

                    // The bean is passed on as received, paired with requestTag.
                    @Override
                    public void onNext(IsInblackBean o) {
                        callback.requestSucceed(requestTag, o);
                    }
                });
        subscriptions.add(sb);
    }
}
