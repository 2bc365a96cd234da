/*
 * Fetches a short-video signature and uploads a short video through the user service, passing each
 * outcome to a presenter. Both methods run their call on a new background thread, deliver on the
 * Android main thread and forward prepare, success, error and completion under the caller's
 * requestTag. Neither method calls the other, so whatever the caller does with the signature
 * before uploading is its own affair. Both subscriptions go into one list that unSubscribe walks
 * to cancel calls still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.ShortVideoSignBean;
import marriage.uphone.com.marriage.bean.UploadShortVideoBean;
import marriage.uphone.com.marriage.model.inf.IShortVideoViewModel;
import marriage.uphone.com.marriage.request.ShortVideoSignRequest;
import marriage.uphone.com.marriage.request.UploadShortVideoRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShortVideoViewModel implements IShortVideoViewModel {

    /**
     * Shared by both methods; subscriptions are added and never removed.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // Only active subscriptions are cancelled; those already completed, failed or cancelled
        // are passed over.
        for (Subscription subscription : subscriptions){
            if (subscription != null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void getShortVideoSign(ShortVideoSignRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getShortVideoSign(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShortVideoSignBean>() {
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
                        // Runs on the caller's thread inside subscribe, so prepareRequest is
                        // reported before the signature request leaves.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(ShortVideoSignBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        // Stored so unSubscribe can stop delivery if the signature call is still pending.
        subscriptions.add(subscription);
    }

    @Override
    public void uploadShortVideo(UploadShortVideoRequest _request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().uploadShortVideo(_request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadShortVideoBean>() {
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
                        // Fires before the upload starts on its background thread.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onNext(UploadShortVideoBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        // Added beside the signature subscription, so one unSubscribe stops both.
        subscriptions.add(subscription);
    }
}
