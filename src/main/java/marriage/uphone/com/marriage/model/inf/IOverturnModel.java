/*
 * Contract for overturn info, the online count and labels.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.OverturnRequest;

public interface IOverturnModel extends IBaseModel {
    void getOverturnInfo(OverturnRequest request, int requestCode, IBasePresenter iBasePresenter);
    /**
     * This method and getLabels take no request object and need only a request code and a
     * presenter.
     */
    void getOnLineNum( int requestCode, IBasePresenter iBasePresenter);
    void getLabels(int requestCode,IBasePresenter iBasePresenter);

}
