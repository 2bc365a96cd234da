/*
 * Presenter for a ranking details screen (IRankingDetailsView) backed by its own RankingListModel.
 * Both fetches take the same RankingListDetailsRequest and where code but call different model
 * methods, rankingDetails and newRankingDetails. unSubscribe releases the model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.RankingListModel;
import marriage.uphone.com.marriage.model.inf.IRankingListModel;
import marriage.uphone.com.marriage.request.RankingListDetailsRequest;
import marriage.uphone.com.marriage.view.inf.IRankingDetailsView;

public class RankingDetailsPresenter extends BasePresenterImpl<IRankingDetailsView, BaseBean> {
    /**
     * Created per presenter with new, so it is not the instance that RankingListPresenter holds.
     */
    private IRankingListModel rankingListModel = new RankingListModel();
    public RankingDetailsPresenter(IRankingDetailsView iView) {
        super(iView);
    }

    @Override
    public void unSubscribe() {
        rankingListModel.unSubscribe();
    }
    public void getRankingDetails(RankingListDetailsRequest request, int where) {
        rankingListModel.rankingDetails(request, where, this);
    }
    public void getNewRankingDetails(RankingListDetailsRequest request, int where) {
        rankingListModel.newRankingDetails(request, where, this);
    }
}
