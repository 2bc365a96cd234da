/*
 * Serves a presenter with four requests: balance from the bill service, and user info, phone
 * binding and a second binding variant from the user service. Every request follows the same
 * pattern. It runs on a new background thread, delivers on the Android main thread, and reports
 * through prepareRequest, requestSucceed, then requestCompleted or requestError, each tagged with
 * the caller's requestTag. All four share one Subscription list, so a single unSubscribe cancels
 * whatever is still in flight, whichever service it went to.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.BalanceBean;
import marriage.uphone.com.marriage.bean.UserInfoBean;
import marriage.uphone.com.marriage.model.inf.IPersonalModel;
import marriage.uphone.com.marriage.request.BalanceRequest;
import marriage.uphone.com.marriage.request.BindPhoneRequest;
import marriage.uphone.com.marriage.request.UserInfoRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalModel implements IPersonalModel {
    /**
     * Shared by requests to both services; entries are appended on each call and never cleared.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // The isUnsubscribed check skips finished requests, so this can run at any point.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void getBalance(BalanceRequest request, final int requestTag, final IBasePresenter callback) {
        // Balance is the only call here that goes through BillServiceContext. The others use
        // UserServiceContext, but all results travel the same callback path.
        Subscription subscription = BillServiceContext.getInstance().createService().getBalance(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BalanceBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Called on the thread that invokes getBalance, before the request starts,
                        // because RxJava 1 runs onStart inside subscribe.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed balance call reaches the presenter only here; requestCompleted
                        // is not called after an error.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(BalanceBean balanceBean) {
                        callback.requestSucceed(requestTag, balanceBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void personalUserInfo(UserInfoRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().personalUserInfo(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoBean>() {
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
                    public void onNext(UserInfoBean userInfoBean) {
                        callback.requestSucceed(requestTag, userInfoBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void bindPhone(BindPhoneRequest request, final int requestTag, final IBasePresenter callback) {
        // bindPhone and bindPhoneOfCompel both send a BindPhoneRequest and get a BaseBean back.
        // They differ only in the service method called, so a presenter handling both needs
        // distinct requestTags to tell their replies apart.
        Subscription subscription = UserServiceContext.getInstance().createService().bindPhone(request)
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

                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(BaseBean  baseBean) {
                        // The BaseBean is passed on without being inspected; interpreting its
                        // contents is left to the presenter.
                        callback.requestSucceed(requestTag, baseBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void bindPhoneOfCompel(BindPhoneRequest request, final int requestTag, final IBasePresenter callback) {
        // Same flow as bindPhone against the other binding method. Calling both at once gives two
        // independent subscriptions and two sets of callbacks.
        Subscription subscription = UserServiceContext.getInstance().createService().bindPhoneOfCompel(request)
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
}
