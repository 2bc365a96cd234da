/*
 * Sends a set-password request through the user service and relays the outcome to a presenter.
 * setPwd starts the call on a new background thread, delivers callbacks on the Android main thread
 * and tags each of prepare, success, error and completion with the caller's requestTag. The
 * subscription is stored so that unSubscribe can cancel it if the call has not finished.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.ISetPwdModel;
import marriage.uphone.com.marriage.request.SetPwdRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPwdModel implements ISetPwdModel {

    /**
     * Holds each setPwd subscription for later cancellation; entries are added but never removed.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // Skips subscriptions already ended, so calling this after a request finished has no
        // effect on it.
        for (Subscription subscription : subscriptions){
            if (subscription != null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void setPwd(SetPwdRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().setPwd(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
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
                        // prepareRequest fires synchronously inside subscribe, before the
                        // background work begins.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }
}
