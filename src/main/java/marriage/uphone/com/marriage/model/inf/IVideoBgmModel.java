/*
 * Declares one void call, getVideoBGM, that takes a VideoBgmRequest, a request code and a
 * presenter, with no return value.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.VideoBgmRequest;

/**
 * 首页视频BGMModle
 */

public interface IVideoBgmModel extends IBaseModel {
    public void getVideoBGM(VideoBgmRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);
}
