/*
 * Declares one void call, getGifts, that takes a ReceiveGiftRequest, a request code and a
 * presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.ReceiveGiftRequest;

/**
 * 收到礼物
 */

public interface IReceiveGiftModel extends IBaseModel {
    public void getGifts(ReceiveGiftRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);
}
