/*
 * Fetches user info through the service's getUserInfoOfYX call and reports it to an IBasePresenter
 * under the caller's requestTag. The request runs on a new thread with callbacks on the Android
 * main thread. Its Subscription is stored so unSubscribe can cancel it.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.MessageUserBean;
import marriage.uphone.com.marriage.model.inf.IMessageModel;
import marriage.uphone.com.marriage.request.MessageRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Messagemodel implements IMessageModel {
    /**
     * One Subscription per getUserInfoOfYX call; unSubscribe cancels entries without removing
     * them.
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
    public void getUserInfoOfYX(MessageRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription sb = UserServiceContext.getInstance().createService().getUserInfoOfYX(request).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<MessageUserBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Invoked during subscribe on the caller's thread, before the request is
                        // made.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure this is the last callback; requestCompleted is not called.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(MessageUserBean o) {
                        // The MessageUserBean is forwarded unchanged.
                        callback.requestSucceed(requestTag, o);
                    }
                });
        subscriptions.add(sb);
    }

}
