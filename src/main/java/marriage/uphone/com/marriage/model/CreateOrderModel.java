/*
 * Creates an order through the billing service and hands the resulting OrderBean to a presenter,
 * after stamping it with the item index taken from the request. The call runs on a new thread, and
 * its callbacks come back on the main thread tagged with requestTag. unSubscribe cancels
 * subscriptions that are still active.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.OrderBean;
import marriage.uphone.com.marriage.model.inf.ICreateOrderModel;
import marriage.uphone.com.marriage.request.CreateOrderRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 创建订单
 */
public class CreateOrderModel implements ICreateOrderModel {
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * createOrderRequest is final so the anonymous subscriber can read its item index when the
     * reply arrives.
     */
    @Override
    public void createOrder(final CreateOrderRequest createOrderRequest, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().createOrder(createOrderRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderBean>() {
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
                    public void onNext(OrderBean bean) {
                        // Lets the presenter tie the order to the item that was chosen. If the
                        // request carried item index 2, the OrderBean passed on reports itemIndex
                        // 2, whatever the server put in that field.
                        bean.itemIndex = createOrderRequest.getItemIndex();
                        callback.requestSucceed(requestTag, bean);
                    }
                });

        subscriptions.add(subscription);
    }
}
