/*
 * Declares one void call, getShareUrl, that takes a ShareRequest, a request code and a presenter,
 * and returns nothing.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.ShareRequest;

/**
 * 分享
 */

public interface IShareModel extends IBaseModel {
    public void getShareUrl(
        ShareRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);
}
