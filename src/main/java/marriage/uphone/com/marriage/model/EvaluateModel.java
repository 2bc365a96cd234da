/*
 * Sends two requests for a presenter: clearingVideo goes through the bill service and userToScore
 * through the user service. Both follow the same pattern. Each runs its call on a new background
 * thread, delivers callbacks on the Android main thread and appends its Subscription to one shared
 * list. unSubscribe then cancels whatever requests from either method are still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.BillServiceContext;
import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.ClearingVideoBean;
import marriage.uphone.com.marriage.model.inf.IEvaluateModel;
import marriage.uphone.com.marriage.request.AddLabelAndScoreRequest;
import marriage.uphone.com.marriage.request.ClearingVideoRequst;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：点评
 */

public class EvaluateModel implements IEvaluateModel
{
    /**
     * Shared by clearingVideo and userToScore, so one unSubscribe call cancels requests from both;
     * entries are never removed.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * The reply is a ClearingVideoBean; the presenter sees prepareRequest, then either
     * requestSucceed and requestCompleted, or requestError alone.
     */
    @Override
    public void clearingVideo(ClearingVideoRequst requst, final int requestTag, final IBasePresenter callback)
    {
        Subscription subscription = BillServiceContext.getInstance().createService().clearingVideo(requst)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClearingVideoBean>()
                {
                    // Runs on the calling thread during subscribe, before the request is sent.
                    @Override
                    public void onStart()
                    {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted()
                    {
                        callback.requestCompleted(requestTag);
                    }

                    // Terminal event: onCompleted does not follow an error.
                    @Override
                    public void onError(Throwable e)
                    {
                        callback.requestError(requestTag,e);
                    }

                    // Called once per emitted item, before onCompleted.
                    @Override
                    public void onNext(ClearingVideoBean clearingVideoBean)
                    {
                        callback.requestSucceed(requestTag,clearingVideoBean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Same flow as clearingVideo but on the user service, replying with a plain BaseBean;
     * requestTag lets the presenter tell the two replies apart.
     */
    @Override
    public void userToScore(AddLabelAndScoreRequest requst, final int requestTag, final IBasePresenter callback)
    {
        Subscription subscription = UserServiceContext.getInstance().createService().userToScore(requst)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>()
                {
                    @Override
                    public void onStart()
                    {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted()
                    {
                        callback.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        callback.requestError(requestTag,e);
                    }

                    @Override
                    public void onNext(BaseBean baseBean)
                    {
                        callback.requestSucceed(requestTag,baseBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe()
    {

        // Unsubscribing stops pending callbacks to the presenter; subscriptions that have already
        // ended are skipped by the isUnsubscribed check.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

    }
}
