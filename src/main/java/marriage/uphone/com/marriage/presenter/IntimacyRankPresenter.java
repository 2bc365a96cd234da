/*
 * Forwards the intimacy-rank request from its view to one model, with the caller's code and this
 * presenter, and releases that model in unSubscribe.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.IntimacyRankBean;
import marriage.uphone.com.marriage.model.IntimacyRankModel;
import marriage.uphone.com.marriage.model.inf.IIntimacyRankModel;
import marriage.uphone.com.marriage.request.IntimacyRankRequest;
import marriage.uphone.com.marriage.view.inf.IIntimacyRankView;

/**
 * 最佳默契
 */
public class IntimacyRankPresenter extends BasePresenterImpl<IIntimacyRankView, IntimacyRankBean> {

    /**
     * Package-private, unlike the private model fields of the other presenters, so classes in this
     * package can reach it.
     */
    IIntimacyRankModel intimacyRankModel = new IntimacyRankModel();

    public IntimacyRankPresenter(IIntimacyRankView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        // This is the only model to release here.
        intimacyRankModel.unSubscribe();
    }

    /***
     * 用户视频通话匹配度列表
     * @param intimacyRankRequest
     * @param code
     */
    public void getIntimacyRank(IntimacyRankRequest intimacyRankRequest,int code){
        intimacyRankModel.getIntimacyRank(intimacyRankRequest,code,this);
    }
}
