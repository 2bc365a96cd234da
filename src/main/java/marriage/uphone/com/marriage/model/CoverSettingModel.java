/*
 * Loads a user's video list and album list from the user service, and uploads album data,
 * reporting each outcome to a presenter. The three methods differ only in service method, request
 * type and result bean. Each runs its call on a new background thread, delivers onNext,
 * onCompleted and onError on the main thread, and tags every callback with the caller's
 * requestTag. Subscriptions collect in one list so unSubscribe can cancel any that are still
 * running.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.bean.AlbumListBean;
import marriage.uphone.com.marriage.bean.UploadAlbumsBean;
import marriage.uphone.com.marriage.bean.VideoListBean;
import marriage.uphone.com.marriage.model.inf.ICoverSettingModel;
import marriage.uphone.com.marriage.request.AlbumListRequest;
import marriage.uphone.com.marriage.request.UploadAlbumsRequest;
import marriage.uphone.com.marriage.request.VideoListRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 封面设置
 */
public class CoverSettingModel implements ICoverSettingModel {
    /**
     * Collects the subscriptions of all three methods in the order they were started.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Only subscriptions not yet unsubscribed are cancelled; finished loads and uploads were
     * already unsubscribed by RxJava when they terminated and are skipped. Entries stay in the
     * list, so repeating this call has no further effect.
     */
    @Override
    public void unSubscribe() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void getVideoList(VideoListRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getVideoList(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoListBean>() {
                    // Called from subscribe on the caller's thread before the request runs, so
                    // prepareRequest comes before any result for this tag.
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // A failed load reaches only requestError; requestCompleted is then not
                    // called.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(VideoListBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The interface method is getAlbumsList while the service method is getAlbumList; the request
     * is forwarded exactly as given.
     */
    @Override
    public void getAlbumsList(AlbumListRequest albumListRequest, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().getAlbumList(albumListRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AlbumListBean>() {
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
                    public void onNext(AlbumListBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Unlike the two list loads, the upload yields an UploadAlbumsBean, which is forwarded to the
     * presenter without being read.
     */
    @Override
    public void uploadAlbums(UploadAlbumsRequest uploadAlbumsRequest, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().uploadAlbums(uploadAlbumsRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadAlbumsBean>() {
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
                    public void onNext(UploadAlbumsBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        // Cancelling this through unSubscribe stops delivery of the upload result; it cannot take
        // back data the server has already received.
        subscriptions.add(subscription);
    }
}
