/*
 * Contract for editing a user's media: setting an album or video cover and deleting albums or
 * videos, with one request type per action.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.AlbumCoverRequest;
import marriage.uphone.com.marriage.request.DeleteAlbumsRequest;
import marriage.uphone.com.marriage.request.DeleteVideoRequest;
import marriage.uphone.com.marriage.request.VideoCoverRequest;

public interface ICoverOperatorModel extends IBaseModel {
    void setAlbumCover(AlbumCoverRequest request, int requestCode, IBasePresenter iBasePresenter);
    void setVideoCover(VideoCoverRequest request, int requestCode, IBasePresenter iBasePresenter);
    /**
     * Each delete takes its own request class, so albums and videos go through separate calls and
     * cannot share one request.
     */
    void deleteAlbums(DeleteAlbumsRequest request, int requestCode, IBasePresenter iBasePresenter);
    void deleteVideos(DeleteVideoRequest request, int requestCode, IBasePresenter iBasePresenter);

}
