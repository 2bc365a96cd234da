/*
 * Asks the billing service to create an order from a CreateImOrderRequest and reports the BaseBean
 * reply, completion or error to a presenter under the caller's request tag. The call runs on a new
 * thread with its callbacks on the main thread. Its subscription joins a list that unSubscribe
 * walks to cancel anything still active.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.ICreateImOrderModel;
import marriage.uphone.com.marriage.request.CreateImOrderRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateImOrderModel implements ICreateImOrderModel {
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Cancels only live entries: an order request that has already finished is skipped, and one
     * still pending stops reporting to the presenter.
     */
    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void createImOrder(CreateImOrderRequest createImOrderRequest, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().createImOrder(createImOrderRequest)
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

                    // On failure requestError is the last callback; requestCompleted does not
                    // follow.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });

        subscriptions.add(subscription);
    }
}
