/*
 * Queries the billing service for call and message counts and passes the result to a presenter,
 * tagged with the caller's request tag. The request runs on a new background thread and its
 * callbacks arrive on the main thread. Before handing the bean over, the model copies the
 * request's item index onto it. Subscriptions go into a list that unSubscribe later cancels.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.CallMsgTimeBean;
import marriage.uphone.com.marriage.model.inf.ICallMsgTimeModel;
import marriage.uphone.com.marriage.request.CallTimeRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 接通，未接通，消息次数查询
 */
public class CallMsgTimeModel implements ICallMsgTimeModel {
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * The request is final because the anonymous subscriber reads it later in onNext, after this
     * method has returned.
     */
    @Override
    public void getCallMsgTime(final CallTimeRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().getCallMsgTime(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CallMsgTimeBean>() {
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
                    public void onNext(CallMsgTimeBean bean) {
                        // Copying the index from the request lets the presenter match each reply
                        // to the list item that asked for it, even when several queries overlap.
                        // For example, a request built with item index 3 yields a bean whose
                        // itemIndex is 3.
                        bean.itemIndex = request.getItemIndex();
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
