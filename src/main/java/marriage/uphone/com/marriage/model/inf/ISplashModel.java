/*
 * Declares one void call, getSplash, that takes a SplashRequest, a request code and a presenter,
 * and returns nothing.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.SplashRequest;

/**
 * 闪屏图Model
 */

public interface ISplashModel extends IBaseModel {
    public void getSplash(SplashRequest mSplashRequest, int requestCode, IBasePresenter mIBasePresenter);
}
