/*
 * Contract for listing albums and videos and for uploading albums, each taking its own request
 * class plus a code and presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.AlbumListRequest;
import marriage.uphone.com.marriage.request.UploadAlbumsRequest;
import marriage.uphone.com.marriage.request.VideoListRequest;

public interface ICoverSettingModel extends IBaseModel {
    void getAlbumsList(AlbumListRequest request, int requestCode, IBasePresenter iBasePresenter);
    void getVideoList(VideoListRequest request, int requestCode, IBasePresenter iBasePresenter);
    /**
     * Upload is declared only for albums here; covers and deletions are declared in
     * ICoverOperatorModel.
     */
    void uploadAlbums(UploadAlbumsRequest request, int requestCode, IBasePresenter iBasePresenter);

}
