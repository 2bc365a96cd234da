/*
 * Reports a user profile and fetches the list of report reasons through the user service, handing
 * each outcome to a presenter. Each method builds its call from UserServiceContext, runs it on a
 * fresh background thread and switches delivery to the Android main thread. Start, result, error
 * and completion are forwarded to IBasePresenter under the caller's requestTag. Each returned
 * Subscription is stored in one shared list, so unSubscribe can cancel calls still in flight, for
 * example when the owning screen closes.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.ReportReasonBean;
import marriage.uphone.com.marriage.model.inf.IReportModel;
import marriage.uphone.com.marriage.request.ReportProfileRequest;
import marriage.uphone.com.marriage.request.ReportReasonListRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportModel implements IReportModel {

    /**
     * Collects every subscription this model starts; nothing is ever removed, so finished calls
     * stay in the list beside live ones.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // Only subscriptions still active are cancelled; finished or already cancelled ones are
        // skipped, so a second call changes nothing.
        for (Subscription subscription : subscriptions){
            if (subscription != null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void reportProfile(ReportProfileRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().reportProfile(_request)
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
                        // onStart runs as soon as subscribe is called, on the caller's thread, so
                        // prepareRequest always comes before any result; success then gives
                        // requestSucceed followed by requestCompleted, failure gives only
                        // requestError.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        // subscribe returns at once because the work runs on another thread, so the call may still
        // be pending when its handle is stored here.
        subscriptions.add(subscription);
    }

    @Override
    public void reportReasonList(ReportReasonListRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().reportReasonList(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportReasonBean>() {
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
                    public void onNext(ReportReasonBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }
}
