/*
 * Declares one void call, praiseVideo, that takes a VideoPraiseRequest, a request code and a
 * presenter, and returns nothing to its caller.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.VideoPraiseRequest;

/**
 * 首页视频点赞Model
 */

public interface IVideoPraiseModel extends IBaseModel {
    public void praiseVideo(
        VideoPraiseRequest mVideoPraiseRequest, int requestCode, IBasePresenter mIBasePresenter);
}
