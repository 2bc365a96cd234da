/*
 * Contract for fetching the intimacy ranking from an IntimacyRankRequest, reporting only through
 * the presenter argument.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.IntimacyRankRequest;

public interface IIntimacyRankModel extends IBaseModel {
    void getIntimacyRank(IntimacyRankRequest request, int requestCode, IBasePresenter iBasePresenter);
}
