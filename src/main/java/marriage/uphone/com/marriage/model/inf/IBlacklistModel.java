/*
 * Contract for reading the blacklist and for changing it, each call taking its own request type.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.BlacklistOperateRequest;
import marriage.uphone.com.marriage.request.BlacklistRequest;

public interface IBlacklistModel extends IBaseModel {
    void blacklist(BlacklistRequest request,int requestCode, IBasePresenter iBasePresenter);
    /**
     * Takes the same requestCode and presenter arguments as blacklist, so one presenter can drive
     * both calls by giving each its own code.
     */
    void blacklistOperate(BlacklistOperateRequest request,int requestCode, IBasePresenter iBasePresenter);
}
