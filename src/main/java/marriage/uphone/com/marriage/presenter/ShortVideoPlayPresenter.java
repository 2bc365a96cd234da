/*
 * Sends a like for a short video from the playback screen through one praise model, passing the
 * request, the response code and the presenter itself. It is typed on the generic base view and
 * BaseBean, so it needs no view interface of its own.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.base.IBaseView;
import marriage.uphone.com.marriage.model.VideoPraiseModel;
import marriage.uphone.com.marriage.model.inf.IVideoPraiseModel;
import marriage.uphone.com.marriage.request.VideoPraiseRequest;

public class ShortVideoPlayPresenter extends BasePresenterImpl<IBaseView, BaseBean>{
    private IVideoPraiseModel videoPraiseModel;

    public ShortVideoPlayPresenter(IBaseView iView) {
        super(iView);
        videoPraiseModel = new VideoPraiseModel();
    }

    @Override
    public void unSubscribe() {
        videoPraiseModel.unSubscribe();
    }

    public void praiseVideo(VideoPraiseRequest request, int responseCode){
        videoPraiseModel.praiseVideo(request, responseCode, this);
    }
}
