/*
 * Declares one void call, sendGift, taking a VideoRequest, the same request type that
 * IVideoModel.reportVideo takes.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.VideoRequest;

/**
 * 发送礼物Model
 */

public interface ISendGiftModel extends IBaseModel {
    public void sendGift(VideoRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);
}
