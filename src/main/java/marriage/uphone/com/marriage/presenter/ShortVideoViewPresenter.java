/*
 * Drives short-video upload from the preview screen through one model: getShortVideoSign requests
 * a signature and uploadShortVideo sends the upload request. Both pass the response code and the
 * presenter itself, and unSubscribe releases the model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.ShortVideoSignBean;
import marriage.uphone.com.marriage.model.ShortVideoViewModel;
import marriage.uphone.com.marriage.model.inf.IShortVideoViewModel;
import marriage.uphone.com.marriage.request.ShortVideoSignRequest;
import marriage.uphone.com.marriage.request.UploadShortVideoRequest;
import marriage.uphone.com.marriage.view.inf.IShortVideoPreviewView;

public class ShortVideoViewPresenter extends BasePresenterImpl<IShortVideoPreviewView, ShortVideoSignBean>{
    private IShortVideoViewModel shortVideoViewModel;

    public ShortVideoViewPresenter(IShortVideoPreviewView iView) {
        super(iView);
        shortVideoViewModel = new ShortVideoViewModel();
    }

    @Override
    public void unSubscribe() {
        shortVideoViewModel.unSubscribe();
    }

    /**
     * Nothing here links the two calls; if the upload request uses the signature result, the
     * caller must pass it in.
     */
    public void getShortVideoSign(ShortVideoSignRequest request, int responseCode){
        shortVideoViewModel.getShortVideoSign(request, responseCode, this);
    }

    public void uploadShortVideo(UploadShortVideoRequest request, int responseCode){
        shortVideoViewModel.uploadShortVideo(request, responseCode, this);
    }
}
