/*
 * Presenter for a ranking list screen (IRankingListView) with its own RankingListModel.
 * getRankingListProject and getNewRankingListProject send the same RankingProjectRequest and where
 * code to the model's rankingProject and newRankingProject calls, passing this presenter, and
 * unSubscribe releases the model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.RankingListModel;
import marriage.uphone.com.marriage.model.inf.IRankingListModel;
import marriage.uphone.com.marriage.request.RankingProjectRequest;
import marriage.uphone.com.marriage.view.inf.IRankingListView;

public class RankingListPresenter extends BasePresenterImpl<IRankingListView, BaseBean> {
    private IRankingListModel rankingListModel = new RankingListModel();

    public RankingListPresenter(IRankingListView iView) {
        super(iView);
    }

    @Override
    public void unSubscribe() {
        rankingListModel.unSubscribe();
    }

    public void getRankingListProject(RankingProjectRequest request, int where){
        rankingListModel.rankingProject(request, where, this);
    }
    /**
     * Differs from the method above only in which model call it makes.
     */
    public void getNewRankingListProject(RankingProjectRequest request, int where){
        rankingListModel.newRankingProject(request, where, this);
    }
}
