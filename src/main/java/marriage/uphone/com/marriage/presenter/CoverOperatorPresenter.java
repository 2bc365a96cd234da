/*
 * Performs cover and deletion operations on videos and albums for an ICoverOperatorView: setting a
 * video cover, deleting videos, setting an album cover and deleting albums. All four go through
 * one CoverOperatorModel, each passing its request, requestCode and this presenter, and
 * unSubscribe reaches only that model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.CoverOperatorModel;
import marriage.uphone.com.marriage.model.inf.ICoverOperatorModel;
import marriage.uphone.com.marriage.request.AlbumCoverRequest;
import marriage.uphone.com.marriage.request.DeleteAlbumsRequest;
import marriage.uphone.com.marriage.request.DeleteVideoRequest;
import marriage.uphone.com.marriage.request.VideoCoverRequest;
import marriage.uphone.com.marriage.view.inf.ICoverOperatorView;

/**
 * 封面操作
 */
public class CoverOperatorPresenter extends BasePresenterImpl<ICoverOperatorView,BaseBean> {

    /**
     * Shared by all four operations; because it is the only model, unSubscribe has nothing else to
     * stop.
     */
    private ICoverOperatorModel coverOperatorModel = new CoverOperatorModel();

    public CoverOperatorPresenter(ICoverOperatorView iBaseView) {
        super(iBaseView);
    }

    /**
     * 设置视频封面
     * @param request
     * @param requestCode
     */
    public void setVideoCover(VideoCoverRequest request, int requestCode) {
        coverOperatorModel.setVideoCover(request, requestCode, this);
    }
    /**
     * 删除视频
     * @param request
     * @param requestCode
     */
    public void deleteVideos(DeleteVideoRequest request, int requestCode) {
        // Video and album operations each take their own request types (VideoCoverRequest and
        // DeleteVideoRequest versus AlbumCoverRequest and DeleteAlbumsRequest), so the matching
        // pair must be used.
        coverOperatorModel.deleteVideos(request, requestCode,this);
    }
    /**
     * 设置相册封面
     * @param request
     * @param requestCode
     */
    public void setAlbumCover(AlbumCoverRequest request, int requestCode) {
        coverOperatorModel.setAlbumCover(request, requestCode, this);
    }
    /**
     * 删除相册
     * @param request
     * @param requestCode
     */
    public void deleteAlbums(DeleteAlbumsRequest request, int requestCode) {
        coverOperatorModel.deleteAlbums(request, requestCode, this);
    }

    @Override
    public void unSubscribe() {
        coverOperatorModel.unSubscribe();
    }
}
