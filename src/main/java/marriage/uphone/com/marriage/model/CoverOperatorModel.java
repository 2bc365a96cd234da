/*
 * Performs four write operations on a user's media through the user service: setting a video
 * cover, deleting videos, setting an album cover and deleting albums. Each method sends its
 * request object unchanged, runs the network call on a new thread, delivers events on the main
 * thread and reports them to the presenter with the caller's request tag. All four return a plain
 * BaseBean, so the tag is what tells the presenter which operation answered. Their subscriptions
 * share one list, and unSubscribe cancels any that are still active.
 */
package marriage.uphone.com.marriage.model;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.api.domain.UserServiceContext;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.model.inf.ICoverOperatorModel;
import marriage.uphone.com.marriage.request.AlbumCoverRequest;
import marriage.uphone.com.marriage.request.DeleteAlbumsRequest;
import marriage.uphone.com.marriage.request.DeleteVideoRequest;
import marriage.uphone.com.marriage.request.VideoCoverRequest;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 封面操作
 */
public class CoverOperatorModel implements ICoverOperatorModel {
    /**
     * One list serves all four operations; nothing is ever removed from it.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Walks the whole list and unsubscribes only live entries. This stops the presenter from
     * hearing about a result; it does not undo anything the server may already have done for a
     * delete or cover change.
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
    public void setVideoCover(VideoCoverRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().setVideoCover(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    // prepareRequest is called from subscribe itself, on the calling thread, so it
                    // reaches the presenter before setVideoCover returns.
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.prepareRequest(requestTag);
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestCompleted(requestTag);
                    }

                    // On error the presenter gets requestError and no requestCompleted for this
                    // tag.
                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);

    }

    /**
     * The request is named videoRequest here and carries whatever selection the presenter built;
     * it is not checked for emptiness before it is sent.
     */
    @Override
    public void deleteVideos(DeleteVideoRequest videoRequest, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().deleteVideos(videoRequest)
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
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Mirrors setVideoCover for albums, with the same threading and the same BaseBean result; only
     * the service method and the request type differ.
     */
    @Override
    public void setAlbumCover(AlbumCoverRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().setAlbumCover(request)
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
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Every event of the album deletion is forwarded without inspection; reading from the BaseBean
     * whether the server accepted the deletion is left to the presenter.
     */
    @Override
    public void deleteAlbums(DeleteAlbumsRequest request, final int requestTag, final IBasePresenter callback) {
        Subscription subscription = UserServiceContext.getInstance().createService().deleteAlbums(request)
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
                        callback.requestError(requestTag, e);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        callback.requestSucceed(requestTag, bean);
                    }
                });
        // Saved for unSubscribe in the same way as the other three operations.
        subscriptions.add(subscription);
    }
}
