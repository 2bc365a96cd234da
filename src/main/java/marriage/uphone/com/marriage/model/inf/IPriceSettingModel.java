/*
 * Contract for listing prices and audio prices and for setting a price.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.PriceSettingRequest;

public interface IPriceSettingModel extends IBaseModel {
    void getPriceList(BaseRequest request, int requestCode, IBasePresenter iBasePresenter);
    void getAudioPriceList(BaseRequest request, int requestCode, IBasePresenter iBasePresenter);
    /**
     * Unlike the two list calls, which accept a plain BaseRequest, setting a price needs a
     * PriceSettingRequest.
     */
    void setPrice(PriceSettingRequest request, int requestCode, IBasePresenter iBasePresenter);

}
