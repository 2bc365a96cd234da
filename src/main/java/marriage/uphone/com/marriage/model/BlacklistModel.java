package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.BlackListBean;
import marriage.uphone.com.marriage.model.inf.IBlacklistModel;
import marriage.uphone.com.marriage.request.BlacklistOperateRequest;
import marriage.uphone.com.marriage.request.BlacklistRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Two blacklist calls share one subscription list. blacklist fetches the list as a BlackListBean,
 * and blacklistOperate sends a change and gets a plain BaseBean back. Both run on a new thread,
 * deliver on the main thread, and report start, result, completion or error to the presenter
 * tagged with requestTag. unSubscribe cancels whichever requests are still running.
 */
public class BlacklistModel implements IBlacklistModel {
    /**
     * Holds one subscription per call from both methods, so a single unSubscribe cancels fetches
     * and operations alike.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // Active subscriptions from either method are stopped; null or finished ones are skipped.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void blacklist(BlacklistRequest request, final int requestTag, final IBasePresenter callback) {
        // The presenter gets prepareRequest synchronously here, before the request leaves the
        // device, then requestSucceed with the list, then requestCompleted.
        Subscription subscription = UserServiceContext.getInstance().createService().blackList(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BlackListBean>() {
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
                    public void onNext(BlackListBean blackListBean) {
                        callback.requestSucceed(requestTag, blackListBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void blacklistOperate(BlacklistOperateRequest request, final int requestTag, final IBasePresenter callback) {
        // Follows the same callback order as blacklist. When both share a presenter, the
        // requestTag is how it tells an operation result from a list fetch.
        Subscription subscription = UserServiceContext.getInstance().createService().blacklistOperate(request)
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
                        // A failed operation reaches only requestError, with no completion call
                        // afterwards.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        callback.requestSucceed(requestTag, baseBean);
                    }
                });
        subscriptions.add(subscription);
    }
}
