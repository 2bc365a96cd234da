/*
 * Contract for VIP purchase data: the VIP list, VIP time and give-VIP data, all passed back
 * through a presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.BuyVIPRequset;

public interface IBuyVIPModel extends IBaseModel {
    void getVIPList(BuyVIPRequset request, int requestCode, IBasePresenter iBasePresenter);
    /**
     * Takes no request object, unlike its two siblings, so it needs only a code and a presenter.
     */
    void getVipTime(int requestCode, IBasePresenter iBasePresenter);
    /**
     * Accepts the plain BaseRequest rather than a dedicated request class.
     */
    void getGiveVip(BaseRequest request, int requestCode, IBasePresenter iBasePresenter);

}
