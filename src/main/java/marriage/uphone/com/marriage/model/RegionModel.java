/*
 * Fetches region data with getAreas on the user service and passes the RegionBean and lifecycle
 * events to an IBasePresenter, keyed by the caller's requestTag. The request runs on a new
 * background thread, and callbacks other than onStart arrive on the Android main thread. The
 * Subscription is stored for unSubscribe.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.RegionBean;
import marriage.uphone.com.marriage.model.inf.IRegionModel;
import marriage.uphone.com.marriage.request.RegionRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegionModel implements IRegionModel{
    /**
     * Grows by one per getAreas call and is never emptied.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * With tag 4: prepareRequest(4), then requestSucceed(4, bean) and requestCompleted(4), or just
     * requestError(4, e) on failure.
     */
    @Override
    public void getAreas(RegionRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService()
                .getAreas(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegionBean>() {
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
                    public void onNext(RegionBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Skips requests that already finished, since those report isUnsubscribed.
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
