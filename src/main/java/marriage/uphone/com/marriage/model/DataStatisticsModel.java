/*
 * Sends a statistics report to the user service and passes the BaseBean reply to a presenter, with
 * every callback carrying the caller's request tag. The request runs on a new thread, and results
 * and errors are observed on the main thread. The subscription is kept so unSubscribe can cancel
 * it while it is still active.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.IDataStatisticsModel;
import marriage.uphone.com.marriage.request.DataStatisticsRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 数据统计
 */
public class DataStatisticsModel implements IDataStatisticsModel {
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void dataStatistic(DataStatisticsRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().dataStatistic(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    // onStart runs synchronously in subscribe, so prepareRequest reaches the
                    // presenter on the caller's thread before the report is sent.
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
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Skips entries that have already finished or been cancelled; each remaining one is
     * unsubscribed so its result never reaches the presenter.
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
