/*
 * Declares one void call, reportVideo, taking a VideoRequest, a request code and a presenter;
 * sendGift in ISendGiftModel takes the same request type.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.VideoRequest;

/**
 * 首页视频Model
 */

public interface IVideoModel extends IBaseModel {
    public void reportVideo(VideoRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);
}
