/*
 * Asks the user service for a share URL and passes the result to a presenter. getShareUrl runs the
 * call on a new background thread, delivers on the Android main thread and reports prepare,
 * success with a ShareBean, error and completion, each tagged with the caller's requestTag. The
 * subscription is stored so unSubscribe can cancel it while it is still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.ShareBean;
import marriage.uphone.com.marriage.model.inf.IShareModel;
import marriage.uphone.com.marriage.request.ShareRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareModel implements IShareModel {

    /**
     * Every getShareUrl call adds one entry; nothing removes them, so unSubscribe sees the whole
     * history.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // Entries already ended are skipped, so only live requests are cancelled.
        for (Subscription subscription : subscriptions){
            if (subscription != null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void getShareUrl(ShareRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getShareUrl(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShareBean>() {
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
                        // Called synchronously from subscribe on the caller's thread, before the
                        // background request starts.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(ShareBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }
}
