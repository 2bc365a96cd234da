/*
 * Fetches ranking data from the user service through four requests: two ranking-project lists and
 * two ranking-detail lists, each in a plain and a new variant. Every method runs its call on a new
 * background thread and switches delivery to the Android main thread. Each reports to an
 * IBasePresenter via prepareRequest, requestSucceed, requestError and requestCompleted, keyed by
 * the caller's requestTag. The returned Subscriptions share one list that unSubscribe walks to
 * cancel whatever is still pending. Because pairs of methods share request types, and in one case
 * the result type too, the tag is the dependable way for a presenter to tell which call answered.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.NewRankingProjectBean;
import marriage.uphone.com.marriage.bean.RankingListDetailsBean;
import marriage.uphone.com.marriage.bean.RankingProjectBean;
import marriage.uphone.com.marriage.model.inf.IRankingListModel;
import marriage.uphone.com.marriage.request.RankingListDetailsRequest;
import marriage.uphone.com.marriage.request.RankingProjectRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankingListModel implements IRankingListModel {
    /**
     * Appended to by all four request methods and never trimmed, so its length equals the number
     * of requests this instance has started.
     */
    private List<Subscription> subscriptions = new ArrayList<>();


    /**
     * Cancels stored requests that are still running; ones that already ended report
     * isUnsubscribed and are left alone.
     */
    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Returns a RankingProjectBean; newRankingProject takes the same RankingProjectRequest type
     * but calls a different service method and yields a NewRankingProjectBean.
     */
    @Override
    public void rankingProject(RankingProjectRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService()
                .rankingProject(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RankingProjectBean>() {
                    // onStart runs on the calling thread before the request leaves, so
                    // prepareRequest happens synchronously inside this method.
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // Terminal: after requestError the presenter receives no requestCompleted for
                    // this tag.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(RankingProjectBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * For tag 2 the presenter sees prepareRequest(2), then requestSucceed(2, bean) with a
     * NewRankingProjectBean and requestCompleted(2), or requestError(2, e) on failure.
     */
    @Override
    public void newRankingProject(RankingProjectRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService()
                .newRankingProject(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewRankingProjectBean>() {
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
                    public void onNext(NewRankingProjectBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * rankingDetails and newRankingDetails both take a RankingListDetailsRequest and both deliver
     * a RankingListDetailsBean, so passing the same requestTag to both would make their replies
     * indistinguishable to the presenter.
     */
    @Override
    public void rankingDetails(RankingListDetailsRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService()
                .rankingDetails(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RankingListDetailsBean>() {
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
                    public void onNext(RankingListDetailsBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Differs from rankingDetails only in the service method it calls; the callback flow and bean
     * type are the same.
     */
    @Override
    public void newRankingDetails(RankingListDetailsRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService()
                .newRankingDetails(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RankingListDetailsBean>() {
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
                    public void onNext(RankingListDetailsBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        // Stored after subscribe has already started the request, so unSubscribe can reach it.
        subscriptions.add(subscription);
    }
}
