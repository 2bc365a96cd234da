/*
 * Loads the video list and album list and uploads albums for an ICoverSettingView, sending each
 * request with its requestCode and this presenter to one CoverSettingModel.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.CoverSettingModel;
import marriage.uphone.com.marriage.model.inf.ICoverSettingModel;
import marriage.uphone.com.marriage.request.AlbumListRequest;
import marriage.uphone.com.marriage.request.UploadAlbumsRequest;
import marriage.uphone.com.marriage.request.VideoListRequest;
import marriage.uphone.com.marriage.view.inf.ICoverSettingView;

/**
 * 封面设置
 */
public class CoverSettingPresenter extends BasePresenterImpl<ICoverSettingView, BaseBean> {

    private ICoverSettingModel coverSettingModel = new CoverSettingModel();

    public CoverSettingPresenter(ICoverSettingView iBaseView) {
        super(iBaseView);
    }

    public void getVideoList(VideoListRequest videoListRequest, int requestCode) {
        coverSettingModel.getVideoList(videoListRequest, requestCode, this);
    }

    public void getAlbumList(AlbumListRequest albumListRequest, int requestCode) {
        // Named getAlbumList here but calls the model's getAlbumsList, the same model call
        // AlbumListPresenter makes.
        coverSettingModel.getAlbumsList(albumListRequest, requestCode, this);
    }

    /**
     * Uploading goes through the same model as the list queries, so unSubscribe here covers
     * uploads and listings alike.
     */
    public void uploadAlbums(UploadAlbumsRequest uploadAlbumsRequest, int requestCode) {
        coverSettingModel.uploadAlbums(uploadAlbumsRequest, requestCode, this);
    }

    @Override
    public void unSubscribe() {
        coverSettingModel.unSubscribe();
    }

}
