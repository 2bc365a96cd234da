/*
 * Loads three things from the user service for a presenter: the label list, overturn info for a
 * request, and an online count. These requests report only success. prepareRequest,
 * requestCompleted and requestError are never called, so the presenter gets requestSucceed with
 * the bean and nothing at all when a call fails or ends. Each request runs on a new thread,
 * delivers on the Android main thread, and is kept in a list that unSubscribe cancels.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.LabelListBean;
import marriage.uphone.com.marriage.bean.OnLineNumBean;
import marriage.uphone.com.marriage.bean.OverturnBean;
import marriage.uphone.com.marriage.model.inf.IOverturnModel;
import marriage.uphone.com.marriage.request.OverturnRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OverturnModel implements IOverturnModel {
    /**
     * Grows by one Subscription per fetch and is read only by unSubscribe.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void unSubscribe() {
        // Skips nulls and finished subscriptions, so repeated calls are harmless.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void getLabels(final int requestTag, final IBasePresenter callback) {
        // getLabels and getOnLineNum take no request object, so only requestTag identifies their
        // reply to the presenter.
        Subscription subscription = UserServiceContext.getInstance().createService().getLabels()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LabelListBean>() {
                    @Override
                    public void onStart() {
                        // Only the base onStart runs here; the presenter gets no prepareRequest.
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // A failure ends here silently. The Throwable is dropped, no callback reaches
                    // the presenter, and onNext does not run afterwards.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LabelListBean labelsBean) {
                        callback.requestSucceed(requestTag, labelsBean);
                    }
                });
       subscriptions.add(subscription);
    }

    @Override
    public void getOverturnInfo(OverturnRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getOverturnInfo(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OverturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    // Empty as in getLabels, so the presenter can only tell this request has
                    // finished by receiving the OverturnBean.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OverturnBean overturnBean) {
                        callback.requestSucceed(requestTag, overturnBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getOnLineNum(final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getOnLineNum()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OnLineNumBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OnLineNumBean onLineNumBean) {
                        // The OnLineNumBean reaches the presenter on the main thread with the tag
                        // that was passed to getOnLineNum.
                        callback.requestSucceed(requestTag, onLineNumBean);
                    }
                });
        subscriptions.add(subscription);
    }
}
