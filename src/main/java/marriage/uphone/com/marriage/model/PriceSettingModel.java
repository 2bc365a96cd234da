/*
 * Sets a price and reads two price lists through the user service for a presenter. setPrice sends
 * a PriceSettingRequest and returns a BaseBean. getPriceList and getAudioPriceList both send a
 * plain BaseRequest and return a PriceListBean, so the presenter tells the two lists apart only by
 * requestTag. Each call runs on a new background thread, reports on the Android main thread
 * through prepareRequest, requestSucceed, and requestCompleted or requestError, and stores its
 * Subscription so unSubscribe can cancel it.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.PriceListBean;
import marriage.uphone.com.marriage.model.inf.IPriceSettingModel;
import marriage.uphone.com.marriage.request.PriceSettingRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PriceSettingModel implements IPriceSettingModel {

    /**
     * Collects one Subscription per call of any of the three request methods.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void setPrice(PriceSettingRequest request, final int requestTag, final IBasePresenter callback) {
        // setPrice replies with the generic BaseBean, which is passed to requestSucceed
        // unexamined; its contents are left for the presenter to read.
        Subscription subscription = UserServiceContext.getInstance().createService().setPrice(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Invoked synchronously on the calling thread at subscribe time, ahead of
                        // the service call.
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
                    public void onNext(BaseBean  baseBean) {
                        callback.requestSucceed(requestTag, baseBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getPriceList(BaseRequest request, final int requestTag, final IBasePresenter callback) {
        // getPriceList and getAudioPriceList differ only in the service method. Because they share
        // a bean type, using one requestTag for both would make their replies indistinguishable.
        Subscription subscription = UserServiceContext.getInstance().createService().getPriceList(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceListBean>() {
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
                    public void onNext(PriceListBean priceListBean) {
                        callback.requestSucceed(requestTag, priceListBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getAudioPriceList(BaseRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getAudioPriceList(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceListBean>() {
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
                    public void onNext(PriceListBean priceListBean) {
                        // Delivered on the main thread; requestCompleted follows unless an error
                        // ended the stream.
                        callback.requestSucceed(requestTag, priceListBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Skips null or already stopped subscriptions; the entries stay in the list afterwards.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
