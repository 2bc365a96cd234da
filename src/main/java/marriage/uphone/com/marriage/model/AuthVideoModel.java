package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.IAuthVideoModel;
import marriage.uphone.com.marriage.request.AuthVideoRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Submits a video authentication request through the user service and reports its progress to the
 * presenter with the caller's requestTag. The reply is a plain BaseBean. Subscriptions collect in
 * a list that unSubscribe walks to cancel pending calls.
 */
public class AuthVideoModel implements IAuthVideoModel {
    /**
     * Grows by one entry on each authVideo call and is never cleared.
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

    @Override
    public void authVideo(AuthVideoRequest bean, final int requestTag, final IBasePresenter callback) {
        // The call starts on a new thread as soon as subscribe runs, and this method returns
        // without waiting for the reply.
        Subscription subscription = UserServiceContext.getInstance().createService().authVideo(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs synchronously inside subscribe on the caller's thread, ahead of any
                        // network work.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure ends the stream here, so requestCompleted is not called
                        // afterwards.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        callback.requestSucceed(requestTag, baseBean);
                    }
                });
        subscriptions.add(subscription);
    }
}
