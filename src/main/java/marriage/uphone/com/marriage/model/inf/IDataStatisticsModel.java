/*
 * Contract for submitting a DataStatisticsRequest; the void return leaves the presenter as the
 * only channel for a reply.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.DataStatisticsRequest;

public interface IDataStatisticsModel extends IBaseModel {
    void dataStatistic(DataStatisticsRequest request, int requestCode, IBasePresenter iBasePresenter);

}
