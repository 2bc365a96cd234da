/*
 * Requests the intimacy rank from the user service and relays each stage of the call to an
 * IBasePresenter under the caller's requestTag. The call runs on a new thread and its callbacks
 * arrive on the Android main thread. Each Subscription is kept in a list so unSubscribe can cancel
 * any request still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.IntimacyRankBean;
import marriage.uphone.com.marriage.model.inf.IIntimacyRankModel;
import marriage.uphone.com.marriage.request.IntimacyRankRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntimacyRankModel implements IIntimacyRankModel {
    /**
     * Every request's Subscription, kept so unSubscribe can stop delivery to the presenter.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        for (Subscription sb : subscriptions) {
            if (sb != null && !sb.isUnsubscribed()) {
                sb.unsubscribe();
            }
        }
    }
    @Override
    public void getIntimacyRank(IntimacyRankRequest request, final int requestTag, final IBasePresenter callback) {

        Subscription sb = UserServiceContext.getInstance().createService().getIntimacyRank(request).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<IntimacyRankBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs inside subscribe on the caller's thread, before the request is
                        // sent.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        // Not reached when the request fails; only requestError is called then.
                        callback.requestCompleted(requestTag);

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(IntimacyRankBean o) {
                        callback.requestSucceed(requestTag, o);
                    }
                });
        subscriptions.add(sb);
    }

}
