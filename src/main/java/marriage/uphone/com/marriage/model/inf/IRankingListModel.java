/*
 * Declares four ranking calls in two pairs: a details lookup and a project lookup. Each lookup has
 * a plain and a "new" variant, and both variants use one request type.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.RankingListDetailsRequest;
import marriage.uphone.com.marriage.request.RankingProjectRequest;

public interface IRankingListModel extends IBaseModel {
    /**
     * Both detail calls accept RankingListDetailsRequest, so the same request object fits either
     * variant.
     */
    public void newRankingDetails(RankingListDetailsRequest mRankingListDetailsRequest, int requestCode, IBasePresenter activePresenter);

    public void rankingDetails(RankingListDetailsRequest mRankingRequest, int requestCode, IBasePresenter activePresenter);

    /**
     * The project pair likewise shares RankingProjectRequest, and the caller picks the variant.
     */
    public void newRankingProject(RankingProjectRequest rankingProjectRequest, int requestCode, IBasePresenter activePresenter);

   public void rankingProject(RankingProjectRequest mRankingRequest, int requestCode, IBasePresenter activePresenter);

}
