/*
 * Loads a list of videos through the cover-setting model, forwarding the request, the response
 * code and the presenter itself; unSubscribe releases that model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.CoverSettingModel;
import marriage.uphone.com.marriage.model.inf.ICoverSettingModel;
import marriage.uphone.com.marriage.request.VideoListRequest;
import marriage.uphone.com.marriage.view.inf.IVideoListView;

public class VideoListPresenter extends BasePresenterImpl<IVideoListView, BaseBean>{
    private ICoverSettingModel coverSettingModel;

    public VideoListPresenter(IVideoListView iView) {
        super(iView);
        coverSettingModel = new CoverSettingModel();
    }

    public void getVideoList(VideoListRequest request, int responseCode){
        // The list request goes to CoverSettingModel, not to a model of its own.
        coverSettingModel.getVideoList(request, responseCode, this);
    }

    @Override
    public void unSubscribe() {
        coverSettingModel.unSubscribe();
    }
}
