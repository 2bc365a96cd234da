/*
 * Runs four settings calls through the user service: a version check, an online-notification
 * request, and setting and reading the setting carried by FlutterSettingRequest. Every method
 * follows one pattern: build the call from UserServiceContext, subscribe on a new background
 * thread, deliver on the Android main thread and forward prepare, success, error and completion to
 * IBasePresenter under the caller's requestTag. All four add their Subscription to one shared
 * list, so a single unSubscribe cancels every call still in progress.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.CheckVersionBean;
import marriage.uphone.com.marriage.model.inf.ISettingsModel;
import marriage.uphone.com.marriage.request.CheckVersionRequest;
import marriage.uphone.com.marriage.request.FlutterSettingRequest;
import marriage.uphone.com.marriage.request.OnlineNotifyRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsModel implements ISettingsModel {

    /**
     * Shared by all four methods; subscriptions are appended and kept, finished or not.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // Cancels only what is still active, leaving completed or already cancelled calls alone.
        for (Subscription subscription : subscriptions){
            if (subscription != null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void checkVersion(CheckVersionRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().checkVersion(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckVersionBean>() {
                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Invoked on the caller's thread as part of subscribe, so prepareRequest
                        // always precedes the network result or error.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(CheckVersionBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        // Kept so unSubscribe can stop delivery if the version check is still pending.
        subscriptions.add(subscription);
    }

    @Override
    public void onlineNotify(OnlineNotifyRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().onlineNotify(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Fires before the request starts on its background thread.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void setFlutter(FlutterSettingRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().setFlutter(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs synchronously in subscribe, ahead of any callback from the main
                        // thread.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getFlutter(FlutterSettingRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getFlutter(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        // Added to the same list as the other calls, so unSubscribe cancels it together with them.
        subscriptions.add(subscription);
    }
}
