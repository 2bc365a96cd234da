/*
 * Fetches splash data from the user service and returns it to a presenter as a SplashBean.
 * getSplash runs the call on a new background thread and delivers on the Android main thread. It
 * forwards prepare, success, error and completion under the caller's requestTag and stores its
 * subscription so unSubscribe can cancel it before it finishes.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.SplashBean;
import marriage.uphone.com.marriage.model.inf.ISplashModel;
import marriage.uphone.com.marriage.request.SplashRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashModel implements ISplashModel {
    /**
     * Collects every getSplash subscription; entries are kept after they complete.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // Cancels only live subscriptions, so a call after the splash request ended does nothing.
        for (Subscription subscription : subscriptions){
            if (subscription != null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void getSplash(SplashRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getSplash(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SplashBean>() {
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
                        // Called synchronously inside subscribe on the caller's thread, before the
                        // background request begins.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(SplashBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }
}
