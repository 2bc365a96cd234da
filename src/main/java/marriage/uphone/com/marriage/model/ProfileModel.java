/*
 * Loads a user profile and its record history, and sends a ModificationNameRequest, all through
 * the user service, passing each result to a presenter. All three calls have the same shape: a new
 * background thread for the request, delivery on the Android main thread, and the callbacks
 * prepareRequest, requestSucceed, then requestCompleted or requestError, each carrying the
 * caller's requestTag. Subscriptions from all three collect in one list so unSubscribe can stop
 * whatever is still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.ProfileBean;
import marriage.uphone.com.marriage.bean.ProfileRecordBean;
import marriage.uphone.com.marriage.model.inf.IProfileModel;
import marriage.uphone.com.marriage.request.ModificationNameRequest;
import marriage.uphone.com.marriage.request.ProfileRecordRequest;
import marriage.uphone.com.marriage.request.ProfileRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileModel implements IProfileModel {
    /**
     * Appended to on every call and read only by unSubscribe; nothing removes entries.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // Requests that already finished are skipped through isUnsubscribed, so calling this more
        // than once is harmless.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void userProfile(ProfileRequest request, final int requestTag, final IBasePresenter callback) {
        // subscribeOn gives each profile request its own new thread, and observeOn routes onNext,
        // onCompleted and onError to the main thread. onStart is not moved and runs on the
        // caller's thread.
        Subscription subscription = UserServiceContext.getInstance().createService().userProfile(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfileBean>() {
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
                    public void onNext(ProfileBean profileBean) {
                        // Nothing is cached in the model, so each userProfile call issues a fresh
                        // request and delivers a fresh ProfileBean.
                        callback.requestSucceed(requestTag, profileBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getUserOverHistory(ProfileRecordRequest request, final int requestTag, final IBasePresenter callback) {
        // Sends a ProfileRecordRequest and delivers a ProfileRecordBean. As with userProfile,
        // every call is a new request with its own subscription.
        Subscription subscription = UserServiceContext.getInstance().createService().getUserOverHistory(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfileRecordBean>() {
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
                    public void onNext(ProfileRecordBean pageBean) {
                        callback.requestSucceed(requestTag, pageBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void modificationRemarks(ModificationNameRequest request, final int requestTag, final IBasePresenter callback) {
        // Replies with a BaseBean, whose contents are passed on without inspection.
        Subscription subscription = UserServiceContext.getInstance().createService().modificationRemarks(request)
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
                        // A failed modificationRemarks call reaches the presenter only through
                        // requestError; no requestCompleted follows.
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
