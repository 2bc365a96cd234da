/*
 * Performs the shortcut login through the user service and returns the resulting LoginBean to a
 * presenter. doLogin runs the call on a new background thread and delivers on the Android main
 * thread. It reports prepare, success, error and completion under the caller's requestTag and
 * stores its Subscription so unSubscribe can cancel a login still in progress.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.LoginBean;
import marriage.uphone.com.marriage.model.inf.IShortcutLoginModel;
import marriage.uphone.com.marriage.request.ShortcutLoginRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 快速登录model
 */

public class ShortcutLoginModel implements IShortcutLoginModel {

    /**
     * Each doLogin call adds one subscription here; entries stay after they finish.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void doLogin(ShortcutLoginRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().doShortcutLogin(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Called synchronously in subscribe, before the login request runs on its
                        // background thread.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(LoginBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Skips subscriptions already ended, so cancelling twice or after a finished login has no
        // further effect.
        for (Subscription subscription : subscriptions){
            if (subscription != null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }
}
