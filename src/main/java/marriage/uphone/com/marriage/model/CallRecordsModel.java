/*
 * Fetches three kinds of call statistics from the billing service and relays each result to a
 * presenter: a recent-call count, a missed-call count and a connected-call count. All three
 * methods build the same pipeline. The network call runs on a new thread, results come back on the
 * main thread, and every event is forwarded with the caller's request tag so the presenter can
 * tell the calls apart. The missed and connected queries share one request type and one result
 * type and differ only in the service method. Each subscription is kept so unSubscribe can cancel
 * those still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.CallRecordsBean;
import marriage.uphone.com.marriage.bean.RecentlyCallNumBean;
import marriage.uphone.com.marriage.model.inf.ICallRecordsModel;
import marriage.uphone.com.marriage.request.CallRecordsRequest;
import marriage.uphone.com.marriage.request.RecentlyCallRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通话统计，未接通，接通查询
 */
public class CallRecordsModel implements ICallRecordsModel {
    /**
     * Shared by all three query methods; each call appends to it and unSubscribe walks it.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Stops delivery for every query still in flight; queries that already completed or failed are
     * unsubscribed already and are passed over. Because nothing is removed, the list grows by one
     * entry per query for the lifetime of the model.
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
    public void getRecentlyCallNum(RecentlyCallRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().getRecentlyCallNum(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecentlyCallNumBean>() {
                    // Runs synchronously inside subscribe on the caller's thread, so
                    // prepareRequest happens before this method returns and before any network
                    // result.
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // A failed query ends here; requestCompleted will not follow.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(RecentlyCallNumBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Uses the same CallRecordsRequest and CallRecordsBean types as getConnectCallNum. Because the
     * bean type is the same, giving each call a distinct requestTag is the only way the presenter
     * can tell the two results apart.
     */
    @Override
    public void getMissedConnectCallNum(CallRecordsRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().getMissedConnectCallNum(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CallRecordsBean>() {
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
                    public void onNext(CallRecordsBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getConnectCallNum(CallRecordsRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = BillServiceContext.getInstance().createService().getConnectCallNum(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CallRecordsBean>() {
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
                    public void onNext(CallRecordsBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }


}
