/*
 * Requests policy data from the bill service and reports it to a presenter, tagged with the
 * caller's requestTag. The presenter gets prepareRequest when subscribing, then requestSucceed
 * with the PolicyBean and requestCompleted on the Android main thread, or requestError on failure.
 * The request runs on a fresh background thread, and its Subscription is kept so unSubscribe can
 * cancel it.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.PolicyBean;
import marriage.uphone.com.marriage.model.inf.IPolicyModel;
import marriage.uphone.com.marriage.request.PolicyRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PolicyModel implements IPolicyModel {

    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void getpolicy(PolicyRequest request, final int requestTag, final IBasePresenter callback) {

        // Goes through BillServiceContext rather than the user service. Each call starts a new
        // thread through Schedulers.newThread.
        Subscription subscription = BillServiceContext.getInstance().createService().getpolicy(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PolicyBean>() {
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
                        // An error ends the request here; no requestCompleted follows.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(PolicyBean lvPolicyBean) {
                        callback.requestSucceed(requestTag, lvPolicyBean);
                    }
                });
        subscriptions.add(subscription);
    }
}
