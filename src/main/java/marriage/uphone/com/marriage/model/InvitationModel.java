/*
 * Sends an invitation-binding request to the user service and forwards its outcome to an
 * IBasePresenter, keyed by the caller's requestTag. Work runs on a new thread and callbacks return
 * on the Android main thread. Subscriptions collect in a shared list that unSubscribe walks to
 * cancel requests not yet finished.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.IInvitationModel;
import marriage.uphone.com.marriage.request.InvitationRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvitationModel implements IInvitationModel {

    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Skips null entries and ones already ended, so repeated calls do nothing more.
     */
    @Override
    public void unSubscribe() {
        for (Subscription sb : subscriptions) {
            if (sb != null && !sb.isUnsubscribed()) {
                sb.unsubscribe();
            }
        }
    }
    @Override
    public void bindInvitation(InvitationRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription sb = UserServiceContext.getInstance().createService().bindInvitation(request).subscribeOn(Schedulers.newThread())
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

                    // Errors reach the presenter without requestCompleted being called afterwards.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    // This code passes the BaseBean on without inspecting it.
                    @Override
                    public void onNext(BaseBean o) {
                        callback.requestSucceed(requestTag, o);
                    }
                });
        subscriptions.add(sb);
    }
}
