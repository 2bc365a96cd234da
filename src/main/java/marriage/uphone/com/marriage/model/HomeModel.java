/*
 * Fetches home screen data from the user service: project lists, project details, the home and
 * suspend banner lists, and a random top list. Each getter builds an Rx pipeline that runs the
 * service call on a new thread and delivers results on the Android main thread. Every stage is
 * reported to the passed IBasePresenter under the caller's requestTag. Every returned Subscription
 * goes into one shared list, and unSubscribe cancels whichever are still active, so the owner
 * should call it when results are no longer wanted.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.BannerBean;
import marriage.uphone.com.marriage.bean.HomeProjectBean;
import marriage.uphone.com.marriage.bean.HomeProjectDetailsBean;
import marriage.uphone.com.marriage.model.inf.IHomeModel;
import marriage.uphone.com.marriage.request.BannerRequest;
import marriage.uphone.com.marriage.request.HomeProjectDetailsRequest;
import marriage.uphone.com.marriage.request.HomeProjectRequest;
import marriage.uphone.com.marriage.request.HomeTopListRequset;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主页
 */

public class HomeModel implements IHomeModel {
    /**
     * Holds one Subscription per request started on this instance. The list only grows, since
     * unSubscribe cancels entries but does not remove them.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Cancels each tracked request that has not yet ended. A cancelled request sends no further
     * callbacks, not even requestCompleted or requestError. Calling this again has no effect on
     * entries already unsubscribed.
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
    public void getHomeProjects(HomeProjectRequest homeProjectRequest, final int requestTag, final IBasePresenter callback) {
        // subscribeOn moves the service call onto a new thread, and observeOn hands every callback
        // back to the Android main thread.
        Subscription sb = UserServiceContext.getInstance().createService().homeProjects(homeProjectRequest).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HomeProjectBean>() {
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
            public void onNext(HomeProjectBean o) {
                callback.requestSucceed(requestTag, o);
            }
        });
        // Recording the subscription lets unSubscribe cancel this request later.
        subscriptions.add(sb);
    }

    @Override
    public void getHomeProjectDetails(HomeProjectDetailsRequest homeProjectDetailsRequest,
                                      final int requestTag, final IBasePresenter callback) {
        Subscription sb = UserServiceContext.getInstance().createService().homeProjectDetails(homeProjectDetailsRequest).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HomeProjectDetailsBean>() {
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
                    public void onNext(HomeProjectDetailsBean o) {
                        callback.requestSucceed(requestTag, o);
                    }
                });
        subscriptions.add(sb);
    }



    /**
     * Same flow as getHomeProjects, but for the home banner list.
     */
    @Override
    public void getHomeBannerList(BannerRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription sb = UserServiceContext.getInstance().createService().getBannerList(request).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BannerBean>() {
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
            public void onNext(BannerBean bannerBean) {
                callback.requestSucceed(requestTag,bannerBean);
            }
        });
        subscriptions.add(sb);
    }

    /**
     * Emits BannerBean just like getHomeBannerList, so if both run against one presenter, only the
     * tag separates them. With tags 1 and 2, a BannerBean arriving under tag 2 came from this
     * call.
     */
    @Override
    public void getSuspendBannerList(BannerRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription sb = UserServiceContext.getInstance().createService().getSuspendBannerList(request).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BannerBean>() {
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
            public void onNext(BannerBean bannerBean) {
                callback.requestSucceed(requestTag,bannerBean);
            }
        });
        subscriptions.add(sb);
    }

    /**
     * Emits HomeProjectDetailsBean, the same type as getHomeProjectDetails, so callers need
     * distinct tags for the two.
     */
    @Override
    public void getRandomTopList(HomeTopListRequset requset, final int requestTag, final IBasePresenter callback) {
        Subscription sb = UserServiceContext.getInstance().createService().getRandomTopList(requset).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HomeProjectDetailsBean>() {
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
            public void onNext(HomeProjectDetailsBean bannerBean) {
                callback.requestSucceed(requestTag,bannerBean);
            }
        });
        subscriptions.add(sb);
    }

}
