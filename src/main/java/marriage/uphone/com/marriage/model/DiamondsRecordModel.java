/*
 * Fetches a bill list for a presenter. billList sends the request through the service obtained
 * from BillServiceContext, runs it on a new background thread and reports each stage back on the
 * Android main thread. Each call's Subscription is kept in one shared list, so unSubscribe can
 * cancel every request that is still in flight.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.BillListBean;
import marriage.uphone.com.marriage.model.inf.IDiamondsRecordModel;
import marriage.uphone.com.marriage.request.BillListRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiamondsRecordModel implements IDiamondsRecordModel {

    /**
     * One entry is appended per billList call and none is ever removed, so subscriptions that have
     * ended stay in the list.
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

    /**
     * A successful call yields prepareRequest, requestSucceed and requestCompleted in that order;
     * a failing one yields prepareRequest and then requestError only, each tagged with requestTag.
     */
    @Override
    public void billList(BillListRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().billList(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillListBean>() {
                    // Called on the caller's thread before the request starts, not on the main
                    // thread.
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
                        callback.requestError(requestTag,e);
                    }

                    @Override
                    public void onNext(BillListBean bean) {
                        callback.requestSucceed(requestTag,bean);
                    }

                });
        subscriptions.add(subscription);
    }
}
