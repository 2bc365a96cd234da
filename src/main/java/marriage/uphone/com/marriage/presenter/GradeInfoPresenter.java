/*
 * Forwards a ranking online-state change from a plain IBaseView to one model, passing the request,
 * the caller's code and this presenter, and releases that model in unSubscribe.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.base.IBaseView;
import marriage.uphone.com.marriage.model.RankingOnlineStateModel;
import marriage.uphone.com.marriage.model.inf.IRankingOnlineStateModel;
import marriage.uphone.com.marriage.request.RankingOnlineStateRequest;

/**
 * 星级规则
 */
public class GradeInfoPresenter extends BasePresenterImpl<IBaseView, BaseBean> {

    /**
     * The sole model, so unSubscribe below releases only this one.
     */
    private IRankingOnlineStateModel rankingOnlineStateModel = new RankingOnlineStateModel();

    public GradeInfoPresenter(IBaseView baseView) {
        super(baseView);
    }

    public void changeRankingState(RankingOnlineStateRequest rankingOnlineStateRequest, int code) {
        // The method returns nothing, and the request and code go through unchanged.
        rankingOnlineStateModel.changeRankingState(rankingOnlineStateRequest, code, this);
    }

    @Override
    public void unSubscribe() {
        rankingOnlineStateModel.unSubscribe();
    }
}
