package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.ModelConfigBean;
import marriage.uphone.com.marriage.model.inf.IBaseModelConfigModel;
import marriage.uphone.com.marriage.request.BaseModelConfigRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the base model configuration as a ModelConfigBean and reports the request's start, result,
 * completion or failure to the presenter under the given requestTag. Work runs on a new thread
 * with delivery on the main thread, and each subscription is kept for unSubscribe.
 */
public class BaseModelConfigModel implements IBaseModelConfigModel {
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void getBaseModelConfig(BaseModelConfigRequest requestBean, final int requestTag, final IBasePresenter callback) {
        // Example: two calls with tags 1 and 2 add two subscriptions. The presenter sees
        // prepareRequest(1), then prepareRequest(2), then each result with its own tag in whatever
        // order the replies arrive.
        Subscription subscribe = UserServiceContext.getInstance().createService().getBaseModelConfig(requestBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModelConfigBean>() {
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
                        // onError ends the stream, so requestCompleted never follows an error.
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(ModelConfigBean modelConfigBean) {
                        callback.requestSucceed(requestTag, modelConfigBean);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void unSubscribe() {
        // Skips null subscriptions and ones that have already ended; the entries stay in the list.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
