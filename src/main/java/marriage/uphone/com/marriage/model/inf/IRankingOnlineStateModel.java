/*
 * Declares one void call taking a RankingOnlineStateRequest, a request code and the active
 * presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.RankingOnlineStateRequest;

/**
 * 修改排行榜状态Model
 */
public interface IRankingOnlineStateModel extends IBaseModel {
    /**
     * Nothing is returned, so the call itself gives the caller no outcome.
     */
    public void changeRankingState(RankingOnlineStateRequest mRankingOnlineStateRequest, int requestCode, IBasePresenter activePresenter);
}
