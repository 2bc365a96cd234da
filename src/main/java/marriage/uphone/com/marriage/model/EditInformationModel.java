/*
 * Submits edited user data for a presenter. editData sends the request through the user service's
 * editData call on a new background thread and relays the result on the Android main thread. Each
 * call's Subscription goes into a shared list, and unSubscribe cancels those still active so no
 * callback reaches a presenter that has stopped listening.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.EditInformationBean;
import marriage.uphone.com.marriage.model.inf.IEditInformationModel;
import marriage.uphone.com.marriage.request.EditInformationRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：编辑用户信息
 */

public class EditInformationModel implements IEditInformationModel{

    /**
     * Holds every editData subscription made by this instance; entries are not removed after they
     * finish or are cancelled.
     */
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
    public void editData(EditInformationRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().editData(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EditInformationBean>() {
                    // prepareRequest fires synchronously inside subscribe, on the caller's thread,
                    // before any network work.
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // A failed request ends here; requestCompleted is not called afterwards.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag,e);
                    }
                    @Override
                    public void onNext(EditInformationBean editInformationBean) {
                        callback.requestSucceed(requestTag,editInformationBean);
                    }

                });
        subscriptions.add(subscription);
    }
}
