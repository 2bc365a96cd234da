/*
 * Requests an album list for an IAlbumListView by handing the request and its requestCode to its
 * own CoverSettingModel, passing itself along as the third argument; the model type is the same
 * one CoverSettingPresenter uses.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.CoverSettingModel;
import marriage.uphone.com.marriage.model.inf.ICoverSettingModel;
import marriage.uphone.com.marriage.request.AlbumListRequest;
import marriage.uphone.com.marriage.view.inf.IAlbumListView;

/**
 * 封面设置
 */
public class AlbumListPresenter extends BasePresenterImpl<IAlbumListView,BaseBean> {

    /**
     * Created with each presenter, so unSubscribe here acts only on this presenter's own model
     * instance.
     */
    private ICoverSettingModel coverSettingModel = new CoverSettingModel();

    public AlbumListPresenter(IAlbumListView iBaseView) {
        super(iBaseView);
    }

    public void getAlbumsList(AlbumListRequest albumListRequest, int requestCode) {
        coverSettingModel.getAlbumsList(albumListRequest, requestCode, this);
    }

    @Override
    public void unSubscribe() {
        coverSettingModel.unSubscribe();
    }

}
