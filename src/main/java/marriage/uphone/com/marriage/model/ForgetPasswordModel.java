/*
 * Sends a ForgetPasswordRequest through the user service's forgetPassword call on a new background
 * thread. It relays the LoginBean reply and the request's lifecycle events to a presenter on the
 * Android main thread. Each Subscription is stored so unSubscribe can cancel requests still
 * running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.LoginBean;
import marriage.uphone.com.marriage.model.inf.IForgetPasswordModel;
import marriage.uphone.com.marriage.request.ForgetPasswordRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：忘记密码
 */

public class ForgetPasswordModel implements IForgetPasswordModel{

    /**
     * One entry is added per forgetPassword call; entries are never removed.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            // Ended subscriptions already report isUnsubscribed and are skipped.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Returns immediately; results arrive later through the callback, each tagged with requestTag.
     */
    @Override
    public void forgetPassword(ForgetPasswordRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().forgetPassword(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {
                    // Runs on the calling thread, not the main thread, since it fires inside
                    // subscribe.
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // Ends the request: no requestCompleted follows.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag,e);
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        callback.requestSucceed(requestTag,loginBean);
                    }

                });
        subscriptions.add(subscription);
    }
}
