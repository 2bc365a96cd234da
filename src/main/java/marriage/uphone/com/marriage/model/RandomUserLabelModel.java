/*
 * Requests random user labels from the user service and passes the RandomUserLabelBean to an
 * IBasePresenter under the caller's requestTag. The call is issued on a new background thread with
 * callbacks moved to the Android main thread. Each Subscription joins a list that unSubscribe
 * cancels.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.RandomUserLabelBean;
import marriage.uphone.com.marriage.model.inf.IRandomUserLabelModel;
import marriage.uphone.com.marriage.request.RandomUserLabelRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RandomUserLabelModel implements IRandomUserLabelModel {
    /**
     * Shared by getRandomUserLabel, which appends, and unSubscribe, which reads; entries are never
     * removed.
     */
    private List<Subscription> subscriptions = new ArrayList<>();



    /**
     * prepareRequest runs on the caller's thread before the request goes out; requestSucceed then
     * requestCompleted, or requestError alone, follow on the main thread.
     */
    @Override
    public void getRandomUserLabel(RandomUserLabelRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService()
                .getRandomUserLabel(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RandomUserLabelBean>() {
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
                    public void onNext(RandomUserLabelBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Declared after the request method here, but works as in the other models: it skips entries
     * that already ended or were cancelled.
     */
    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
