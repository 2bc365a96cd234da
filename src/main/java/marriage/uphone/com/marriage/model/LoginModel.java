/*
 * Handles login and SMS-code calls, using two different service calls for codes: sendSms and
 * getSmsCodeCfcompel. Each method subscribes on a new thread and observes on the Android main
 * thread. Every stage is forwarded to the given IBasePresenter with the caller's requestTag. The
 * three methods share one list of Subscriptions, and unSubscribe cancels those still active, so no
 * further callbacks are delivered for them.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.LoginBean;
import marriage.uphone.com.marriage.bean.SmsBean;
import marriage.uphone.com.marriage.model.inf.ILoginModel;
import marriage.uphone.com.marriage.request.LoginRequest;
import marriage.uphone.com.marriage.request.SmsRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModel implements ILoginModel {
    /**
     * Filled by doLogin, getSmsCode and getSmsCodeCfcompel alike; entries are cancelled, never
     * removed.
     */
    private List<Subscription> subscriptions = new ArrayList<>();


    /**
     * Cancels only subscriptions that have not already ended or been cancelled.
     */
    @Override
    public void unSubscribe() {
        for (Subscription sb : subscriptions) {
            if (sb != null && !sb.isUnsubscribed()) {
                sb.unsubscribe();
            }
        }
    }

    @Override
    public void doLogin(LoginRequest loginRequest, final int requestTag, final IBasePresenter callback) {
        // Without subscribeOn the subscription work would run on whichever thread called doLogin.
        // Without observeOn the callbacks would run on the worker thread.
        Subscription subscription = UserServiceContext.getInstance()
                .createService().doLogin(loginRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Called during subscribe on the caller's thread, before any result, so
                        // the presenter sees prepareRequest before doLogin returns.
                        callback.prepareRequest(requestTag);
                    }

                    // Only reached on success; an error goes to onError instead and this method is
                    // skipped.
                    @Override
                    public void onCompleted() {
                        /****
                         * 结束加载圈
                         */
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        /****
                         * 请求错误
                         */
                        callback.requestError(requestTag, e);
                    }

                    // The LoginBean is handed over as-is; this class keeps no login state of its
                    // own.
                    @Override
                    public void onNext(LoginBean loginBean) {
                        callback.requestSucceed(requestTag, loginBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getSmsCode(SmsRequest smsRequest, final int requestTag, final IBasePresenter callback) {
        // Uses the same service method, sendSms, as LoginAccountModel.sendSms, so both classes'
        // SMS requests go through one call.
        Subscription subscription = UserServiceContext.getInstance()
                .createService().sendSms(smsRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        /****
                         * 加载圈  一般传的数值表示布局中点击的按钮
                         *  如果在页面初始化一启动，不需要点击事件便可实现请求json数据加载圆圈， 只需创建一个常量
                         */
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        /****
                         * 结束加载圈
                         */
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        /****
                         * 请求错误
                         */
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(SmsBean smsBean) {
                        /****
                         * 请求成功 解析SmsBean
                         */
                        callback.requestSucceed(requestTag, smsBean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Same flow as getSmsCode but through the service's getSmsCodeCfcompel call. Results are still
     * SmsBean, so give this call a different tag from getSmsCode if one presenter uses both, for
     * example 1 for getSmsCode and 2 here.
     */
    @Override
    public void getSmsCodeCfcompel(SmsRequest smsRequest, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance()
                .createService().getSmsCodeCfcompel(smsRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        /****
                         * 加载圈  一般传的数值表示布局中点击的按钮
                         *  如果在页面初始化一启动，不需要点击事件便可实现请求json数据加载圆圈， 只需创建一个常量
                         */
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        /****
                         * 结束加载圈
                         */
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        /****
                         * 请求错误
                         */
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(SmsBean smsBean) {
                        /****
                         * 请求成功 解析SmsBean
                         */
                        callback.requestSucceed(requestTag, smsBean);
                    }
                });
        // Recording the subscription here puts it under the same unSubscribe as the login request.
        subscriptions.add(subscription);

    }

}
