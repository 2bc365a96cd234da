/*
 * Contract for three call-count queries: recent calls, connected calls and missed connections,
 * each reporting through the presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.CallRecordsRequest;
import marriage.uphone.com.marriage.request.RecentlyCallRequest;

public interface ICallRecordsModel extends IBaseModel {
    void getRecentlyCallNum(RecentlyCallRequest request,int requestCode, IBasePresenter iBasePresenter);
    /**
     * The connected and missed counts share CallRecordsRequest, so only the method chosen tells
     * them apart, while recent counts use RecentlyCallRequest.
     */
    void getConnectCallNum(CallRecordsRequest request,int requestCode, IBasePresenter iBasePresenter);
    void getMissedConnectCallNum(CallRecordsRequest request,int requestCode, IBasePresenter iBasePresenter);
}
