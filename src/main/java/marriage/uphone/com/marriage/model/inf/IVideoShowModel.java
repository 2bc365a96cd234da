/*
 * Declares two void calls, getVideoShowList and getVideoShowNew. Both take a VideoShowRequest plus
 * a request code and presenter, so one request object fits either call.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.VideoShowRequest;

/**
 * 首页视频列表(新)
 */

public interface IVideoShowModel extends IBaseModel {
    public void getVideoShowList(
        VideoShowRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);

    public void getVideoShowNew(
        VideoShowRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);
}
