package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.AddUserLabelRequest;
import marriage.uphone.com.marriage.request.IAddUserLabelModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends an add-user-label request through the user service and reports each stage of it back to
 * the presenter. Every callback carries requestTag, so one presenter can tell several requests
 * apart. Network work runs on a new thread and callbacks arrive on the Android main thread. Every
 * subscription is kept so that unSubscribe can cancel the ones still running.
 */
public class AddUserLabelModel implements IAddUserLabelModel {
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void addUserLabel(AddUserLabelRequest bean, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().addUserLabel(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the calling thread inside subscribe, before the request
                        // starts, so prepareRequest always comes first.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only requestError is called; requestCompleted does not follow
                        // it.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(BaseBean userInfoBaseBean) {
                        callback.requestSucceed(requestTag, userInfoBaseBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Null entries and subscriptions that have already ended are skipped. A cancelled request
        // delivers no further callbacks.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
