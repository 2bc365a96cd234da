/*
 * Runs the isPerfect service call and reports its stages to an IBasePresenter under the caller's
 * requestTag. Before passing on the IsPerfectBean, it stamps the bean with the item index taken
 * from the request, so the result says which item it answers. Calls run on a new thread with
 * callbacks on the Android main thread, and unSubscribe cancels any subscriptions still active.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.IsPerfectBean;
import marriage.uphone.com.marriage.model.inf.IIsPerfectModel;
import marriage.uphone.com.marriage.request.IsPerfectRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IsPerfectModel implements IIsPerfectModel {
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
    public void isPerfect(IsPerfectRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription sb = UserServiceContext.getInstance().createService().isPerfect(request).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<IsPerfectBean>() {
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
                    public void onNext(IsPerfectBean o) {
                        // The subscriber captures the request object, so the index is read from it
                        // when the reply arrives. For example, a request holding item index 3
                        // yields a bean whose itemIndex is 3.
                        o.itemIndex = request.getItemIndex();
                        callback.requestSucceed(requestTag, o);
                    }
                });
        subscriptions.add(sb);
    }

}
