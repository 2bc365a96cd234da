/*
 * Wraps the user service's account calls: sending an SMS, WeChat authorization, WeChat user info
 * and QQ user info. Every method subscribes to the service's Observable on a new thread and
 * observes on the Android main thread. Each forwards start, result, error and completion to the
 * given IBasePresenter, tagged with requestTag. All four methods add their Subscription to one
 * list, so a single unSubscribe call cancels whatever is still running across them. No method here
 * calls another, so any ordering between them rests with the caller.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.QQUserInfoBean;
import marriage.uphone.com.marriage.bean.SmsBean;
import marriage.uphone.com.marriage.bean.WeChatAuthBean;
import marriage.uphone.com.marriage.bean.WeChatUserInfoBean;
import marriage.uphone.com.marriage.model.inf.ILoginAccountModel;
import marriage.uphone.com.marriage.request.QQUserInfoRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.WeChatAuthRequest;
import marriage.uphone.com.marriage.request.WeChatUserInfoRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginAccountModel implements ILoginAccountModel {
    /**
     * Shared by sendSms, wechatAuth, wechatUserInfo and qqUserInfo, so cancelling covers all of
     * them together.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Leaves entries in the list. The isUnsubscribed check skips entries that have ended, so
     * calling this twice has no extra effect.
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
    public void sendSms(SmsRequest smsRequest, final int requestTag, final IBasePresenter callback) {
        // The chain starts the SMS request as soon as subscribe is called; the returned
        // Subscription is the handle for cancelling it.
        Subscription subscription = UserServiceContext.getInstance().createService().sendSms(smsRequest).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<SmsBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs synchronously on the caller's thread, so the presenter's
                        // preparation happens before sendSms returns.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error Rx sends no onCompleted, so the presenter must treat
                        // requestError as the end of this request.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(SmsBean o) {
                        callback.requestSucceed(requestTag, o);
                    }
                });

        subscriptions.add(subscription);
    }
    @Override
    public void wechatAuth(WeChatAuthRequest request, final int requestTag, final IBasePresenter callback) {
        // Same pattern as sendSms with a WeChatAuthBean result. Since all four methods report to
        // one callback type, give each call its own tag so the presenter can tell the responses
        // apart.
        Subscription subscription = UserServiceContext.getInstance().createService().wechatAuth(request).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<WeChatAuthBean>() {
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
            public void onNext(WeChatAuthBean o) {
                callback.requestSucceed(requestTag, o);
            }
        });
        subscriptions.add(subscription);
    }
    @Override
    public void wechatUserInfo(WeChatUserInfoRequest request, final int requestTag, final IBasePresenter callback) {
        // Each call starts its own request, so calling this twice sends two requests and stores
        // two subscriptions.
        Subscription subscription =  UserServiceContext.getInstance().createService().wechatUserInfo(request).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeChatUserInfoBean>() {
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
                    public void onNext(WeChatUserInfoBean o) {
                        callback.requestSucceed(requestTag, o);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void qqUserInfo(QQUserInfoRequest qqUserInfoRequest, final int requestTag, final IBasePresenter callback) {
            // The result arrives as a QQUserInfoBean on the main thread and is passed on
            // unchanged.
            Subscription subscription =  UserServiceContext.getInstance().createService().qqUserInfo(qqUserInfoRequest).subscribeOn(Schedulers.newThread()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<QQUserInfoBean>() {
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
                        public void onNext(QQUserInfoBean o) {

                            callback.requestSucceed(requestTag, o);

                        }
                    });
        // Without this line unSubscribe could not cancel the QQ request.
        subscriptions.add(subscription);
    }


}
