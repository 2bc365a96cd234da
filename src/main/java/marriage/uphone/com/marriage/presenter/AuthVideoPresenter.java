/*
 * Uploads a video for authentication on behalf of an IVideoAuthView, handing the request and its
 * requestCode to an AuthVideoModel together with this presenter.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.AuthVideoModel;
import marriage.uphone.com.marriage.model.inf.IAuthVideoModel;
import marriage.uphone.com.marriage.request.AuthVideoRequest;
import marriage.uphone.com.marriage.view.inf.IVideoAuthView;

/**
 * 视频认证
 */
public class AuthVideoPresenter  extends BasePresenterImpl<IVideoAuthView, BaseBean> {

    private IAuthVideoModel authVideoModel = new AuthVideoModel();

    public AuthVideoPresenter(IVideoAuthView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void unSubscribe() {
        authVideoModel.unSubscribe();
    }

    /**
     * The model method called is authVideo, not a method named like this one; the request and
     * requestCode pass through unchanged.
     */
    public void uploadAuthVideo(AuthVideoRequest request, int requestCode) {
        authVideoModel.authVideo(request, requestCode, this);
    }
}
