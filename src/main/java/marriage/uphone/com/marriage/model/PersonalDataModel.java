/*
 * Fetches personal data from the user service using a plain BaseRequest and hands the
 * PersonalDataBean to a presenter under the caller's requestTag. The full callback sequence is
 * used. prepareRequest runs at subscribe time, then requestSucceed and requestCompleted run on the
 * Android main thread, or requestError runs instead on failure. unSubscribe cancels any fetch
 * still running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.PersonalDataBean;
import marriage.uphone.com.marriage.model.inf.IPersonalDataModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalDataModel implements IPersonalDataModel {

    /**
     * One entry per getPersonalData call, kept for as long as the model exists.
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
    public void getPersonalData(BaseRequest request, final int requestTag, final IBasePresenter callback) {
        // Network work runs on a new thread for each call. Results switch back to the main thread
        // before every callback below except onStart, which stays on the caller's thread.
        Subscription subscription = UserServiceContext.getInstance().createService().getPersonalData(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonalDataBean>() {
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
                    public void onNext(PersonalDataBean personalDataBean) {
                        callback.requestSucceed(requestTag, personalDataBean);
                    }
                });
        subscriptions.add(subscription);
    }
}
