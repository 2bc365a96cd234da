package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.AdvertBean;
import marriage.uphone.com.marriage.model.inf.IAdvertModel;
import marriage.uphone.com.marriage.request.AdvertRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches the popup advert and passes it as an AdvertBean to the presenter. The presenter gets
 * prepare, then success, then completion or error, each tagged with requestTag.
 */
public class AdvertModel implements IAdvertModel {
    private List<Subscription> subscriptions = new ArrayList<>();
    @Override
    public void unSubscribe() {
        // Cancels each stored subscription that is still active. The list keeps its entries, so
        // calling this again only skips the ones already ended.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void getPopupAdvert(AdvertRequest request, final int requestTag, final IBasePresenter callback) {
        // Schedulers.newThread starts a fresh thread for each request, and observeOn moves every
        // callback to the main thread before the presenter receives it.
        Subscription subscription = UserServiceContext.getInstance().createService().getPopupAdvert(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdvertBean>() {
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
                    public void onNext(AdvertBean advertBean) {
                        // A successful reply reaches requestSucceed before requestCompleted,
                        // because onNext comes before onCompleted.
                        callback.requestSucceed(requestTag, advertBean);
                    }
                });
        subscriptions.add(subscription);
    }
}
