/*
 * Uploads an address through the user service and reports progress and result to an IBasePresenter
 * under the caller's requestTag. The upload runs on a new thread, callbacks land on the Android
 * main thread, and every Subscription is stored for unSubscribe to cancel.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.ILbsModel;
import marriage.uphone.com.marriage.request.LbsRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LbsModel implements ILbsModel {

    /**
     * One entry per uploadAddress call; unSubscribe cancels entries but does not remove them.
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
    public void uploadAddress(LbsRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription sb = UserServiceContext.getInstance().createService().uploadAddress(request).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Fires on the caller's thread during subscribe, before the upload starts.
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only requestError is called; requestCompleted is skipped.
                        callback.requestError(requestTag, e);

                    }

                    @Override
                    public void onNext(BaseBean o) {
                        callback.requestSucceed(requestTag, o);
                    }
                });
        subscriptions.add(sb);
    }
}
