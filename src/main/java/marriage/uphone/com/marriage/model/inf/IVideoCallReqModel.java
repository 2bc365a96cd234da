/*
 * Declares one void call, videdoCallReq, that takes a VideoCallRequest, a request code and a
 * presenter, and returns nothing to the caller.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.VideoCallRequest;

/**
 * 视频聊天请求接口类
 */

public interface IVideoCallReqModel extends IBaseModel {
    public void videdoCallReq(VideoCallRequest videoCallRequest, int requestCode, IBasePresenter mIBasePresenter);
}
