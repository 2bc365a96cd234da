/*
 * Contract for fetching a popup advert, taking an isPlatform flag where the sibling models take a
 * request code.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.AdvertRequest;

public interface IAdvertModel extends IBaseModel {
    void getPopupAdvert(AdvertRequest request,int isPlatform, IBasePresenter iBasePresenter);
}
