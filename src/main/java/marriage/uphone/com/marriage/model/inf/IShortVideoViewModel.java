/*
 * Declares two void short video calls, one requesting a sign and one uploading a video, each with
 * its own request type.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.ShortVideoSignRequest;
import marriage.uphone.com.marriage.request.UploadShortVideoRequest;

/**
 * 短视频Model
 */

public interface IShortVideoViewModel extends IBaseModel{
    public void getShortVideoSign(
        ShortVideoSignRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);

    /**
     * Takes an UploadShortVideoRequest with the same code and presenter pair as the sign call.
     */
    public void uploadShortVideo(
        UploadShortVideoRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);
}
