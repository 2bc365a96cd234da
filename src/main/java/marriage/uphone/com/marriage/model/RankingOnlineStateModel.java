/*
 * Sends a ranking online-state change to the user service and relays the BaseBean reply and its
 * lifecycle to an IBasePresenter, tagged with the caller's requestTag. The request runs on a new
 * background thread, and results arrive on the Android main thread.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.IRankingOnlineStateModel;
import marriage.uphone.com.marriage.request.RankingOnlineStateRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankingOnlineStateModel implements IRankingOnlineStateModel {
    /**
     * Collects the Subscription of every changeRankingState call; unSubscribe cancels those still
     * pending.
     */
    private List<Subscription> subscriptions = new ArrayList<>();


    /**
     * Each call fires a separate request with no deduplication, so two quick calls mean two server
     * requests and two sets of callbacks, distinguishable only by tag.
     */
    @Override
    public void changeRankingState(RankingOnlineStateRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService()
                .changeRankingState(request)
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
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Entries whose request already finished report isUnsubscribed and are skipped.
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
