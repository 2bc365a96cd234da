/*
 * Runs three user-service calls for searching: a user search built from a SearchRequest, a label
 * list and a random anchor. Each call runs on a new background thread and delivers on the Android
 * main thread to an IBasePresenter. searchUser reports the whole lifecycle (prepare, success,
 * error, completion) under its requestTag, while getLabels and randomAnchor pass on only a
 * successful result through requestSucceed. All subscriptions share one list that unSubscribe
 * walks to cancel whatever is still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.AnchorBean;
import marriage.uphone.com.marriage.bean.LabelListBean;
import marriage.uphone.com.marriage.bean.SearchBean;
import marriage.uphone.com.marriage.model.inf.ISearchModel;
import marriage.uphone.com.marriage.request.SearchRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchModel implements ISearchModel {

    /**
     * Every subscription from the three methods is appended here and kept; unSubscribe reads the
     * list but never empties it.
     */
    private List<Subscription> subscriptions=new ArrayList<>();


    @Override
    public void unSubscribe() {
        // Entries already unsubscribed, or ended by completion or error, are skipped, so repeated
        // calls do nothing extra.
        for(Subscription subscription:subscriptions ){
            if(subscription!=null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void searchUser(SearchRequest searchRequest,final int requestTag,final IBasePresenter iBasePresenter) {
        Subscription subscription=UserServiceContext.getInstance().createService()
                .searchUser(searchRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchBean>() {
                    @Override
                    public void onCompleted() {
                        iBasePresenter.requestCompleted(requestTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iBasePresenter.requestError(requestTag,e);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Called synchronously from subscribe on the caller's thread, before the
                        // background thread starts the search.
                        iBasePresenter.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(SearchBean searchBean) {
                        iBasePresenter.requestSucceed(requestTag,searchBean);
                    }
                });
        // Stored so unSubscribe can stop delivery if the search is still running when the caller
        // is torn down.
        subscriptions.add(subscription);
    }

    @Override
    public void getLabels(final int requestTag, final IBasePresenter iBasePresenter) {
        Subscription subscription=UserServiceContext.getInstance().createService()
                .getLabels()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LabelListBean>() {
                    // For labels, completion and failure end inside this Subscriber, so the
                    // presenter gets no requestCompleted or requestError for this tag and no
                    // prepareRequest at start.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(LabelListBean labelListBean) {
                        iBasePresenter.requestSucceed(requestTag,labelListBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void randomAnchor(final int requestTag, final IBasePresenter iBasePresenter) {
        Subscription subscription=UserServiceContext.getInstance().createService()
                .randomAnchor()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AnchorBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(AnchorBean anchorBean) {
                        iBasePresenter.requestSucceed(requestTag,anchorBean);
                    }
                });
        // Kept in the same list as the other two calls, so one unSubscribe cancels all of them.
        subscriptions.add(subscription);
    }
}
