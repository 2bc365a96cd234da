/*
 * Contract for fetching the gift list; note that it takes a VideoRequest rather than a
 * gift-specific request.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.VideoRequest;

public interface IGiftModel  extends IBaseModel {
    void getGiftList(VideoRequest request, int requestCode, IBasePresenter iBasePresenter);
}
